package com.rainy.viewmodel

import adapter.ItemCallback
import adapter.ItemSource

abstract class SingleRecyclerViewModel<T> : RecyclerAndroidViewModel<T>() {

  abstract val layoutId: Int
  abstract val variableId: Int

  /**
   * The trailing lambda ignores both of its arguments.
   */
  fun createItemDiffer(): ItemSource<T>{
    return  ItemCallback<T>(layoutId, variableId) { _, _ -> }
  }
}
