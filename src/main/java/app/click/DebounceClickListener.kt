package app.click

typealias DebounceClickListener = app.binding3.DebouncedClickListener
