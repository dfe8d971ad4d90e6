// Stand-in for the data-binding mapper of the library module com.zhihu.matisse, which is not in this
// repository and not served: none of its layouts is here, so it maps none.
package com.zhihu.matisse;

public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
