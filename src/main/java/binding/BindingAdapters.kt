package binding

typealias BindingAdapters = app.binding3.ViewBindingAdapters
