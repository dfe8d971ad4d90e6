/*
 * Keeps a list's items in LiveData and exposes the subclass's sameness checks and row hooks as
 * function values that forward to overridable methods. updateItem changes one entry by publishing
 * a copied list.
 */
package com.rainy.viewmodel

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.rainy.base.BaseViewModel

abstract class RecyclerAndroidViewModel<T> : BaseViewModel() {

  val maxSize = 500

  val items = MutableLiveData<List<T>>()
  /**
   * Uses LiveData.setValue, so this must be called on the main thread.
   */
  fun setItems(data: List<T>) {
    this.items.value = data
  }

  /**
   * Wraps the abstract check so it can be passed as a plain function while the subclass decides
   * equality.
   */
  val itemsTheSame: (T, T) -> Boolean = { oldItem, newItem -> areItemsTheSame(oldItem, newItem) }
  abstract fun areItemsTheSame(oldItem: T, newItem: T): Boolean

  val contentsTheSame: (T, T) -> Boolean =
    { oldItem, newItem -> areContentsTheSame(oldItem, newItem) }

  abstract fun areContentsTheSame(oldItem: T, newItem: T): Boolean

  // The click and long-click hooks of a row.
  open fun onItemClick(position: Int, item: T) {}
  open fun onItemLongClick(position: Int, item: T) {}

  open fun bindItem(
    dataBinding: ViewDataBinding,
    position: Int,
    item: T,
    viewHolder: RecyclerView.ViewHolder
  ) {
  }

  val onItemChangedCallback: (Int, T) -> Unit = { position, newItem -> onItemClick(position, newItem) }
  val onItemInsertedCallback: (Int, T) -> Unit = { position, newItem ->
    onItemLongClick(
      position,
      newItem
    )
  }

  val bindItemCallback: (ViewDataBinding, Int, T, RecyclerView.ViewHolder) -> Unit =
    { dataBinding, position, item, holder -> bindItem(dataBinding, position, item, holder) }

  /**
   * Does nothing while items is null, and a position outside the list throws from ArrayList.set.
   * For example, [a,b,c] with updateItem(1,x) publishes [a,x,c] and leaves the old list untouched.
   */
  fun updateItem(position: Int, item: T) {
    items.value?.let {
      val items = ArrayList(it)
      items[position] = item
      setItems(items)
    }
  }
}
