package com.rainy.viewmodel

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

abstract class MultipleRecyclerViewModel<T> : RecyclerAndroidViewModel<T>() {

  /**
   * Declared final, so subclasses cannot replace this binding step.
   */
  final override fun bindItem(
    dataBinding: ViewDataBinding,
    position: Int,
    item: T,
    viewHolder: RecyclerView.ViewHolder
  ) {
    // The base hook runs first, so its effects happen before the exception.
    super.bindItem(dataBinding, position, item, viewHolder)
    // The item list is never assigned, so binding always fails here.
    throw UninitializedPropertyAccessException("lateinit property list has not been initialized")
  }
}
