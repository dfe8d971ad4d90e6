package binder

/** The row source a bound list takes, under the name the list adapters use. */
typealias ItemCallback = adapter.ItemSource<*>
