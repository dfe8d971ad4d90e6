package bindingadapter

typealias ViewBindingAdapters = app.binding3.ViewBindingAdapters
