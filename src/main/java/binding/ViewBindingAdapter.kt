package binding

typealias ViewBindingAdapter = app.binding3.ViewBindingAdapters
