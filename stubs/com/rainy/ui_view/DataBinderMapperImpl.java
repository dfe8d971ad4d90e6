// Stand-in for the data-binding mapper of the library module com.rainy.ui_view, which is not in this
// repository and not served: none of its layouts is here, so it maps none.
package com.rainy.ui_view;

public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
