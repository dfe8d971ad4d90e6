package adapter

import androidx.databinding.ViewDataBinding

/** What the rows of a bound list are made of: a layout, and the BR id its item is set under. */
interface ItemSource<T> {
    val layoutId: Int
    val variableId: Int

    /** Runs on a row's binding after its item is set. */
    fun onBind(binding: ViewDataBinding, item: T) {}
}

/** An ItemSource for one layout; bind is extra work per row. */
open class ItemCallback<T>(
    override val layoutId: Int,
    override val variableId: Int,
    private val bind: (ViewDataBinding, T) -> Unit
) : ItemSource<T> {
    override fun onBind(binding: ViewDataBinding, item: T) = bind(binding, item)
}
