// Stand-in for the data-binding mapper of the library module com.welsalia.statistics, which is not in this
// repository and not served: none of its layouts is here, so it maps none.
package com.welsalia.statistics;

public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
