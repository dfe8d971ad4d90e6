package app.binding3

/** The debounced click wrapper under the name setViewClickListener uses. */
typealias ItemClickListener = DebouncedClickListener
