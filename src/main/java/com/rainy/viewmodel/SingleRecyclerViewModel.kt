/*
 * Builds an ItemCallback for Any items from the subclass's layout and variable ids, passing an
 * empty lambda.
 */
package com.rainy.viewmodel

import adapter.ItemCallback
import adapter.ItemSource

abstract class SingleRecyclerViewModel : RecyclerAndroidViewModel<Any>() {

  abstract fun getLayoutId(): Int
  abstract fun getVariableId(): Int

  fun createItemDiffer(): ItemSource<Any>{
    return  ItemCallback<Any>(getLayoutId(), getVariableId()) { _, _ -> }
  }
}
