package image

typealias ViewBindingAdapters = app.binding3.ViewBindingAdapters
