// Stand-in for the data-binding mapper of the library module com.welsalia.qqlogin, which is not in this
// repository and not served: none of its layouts is here, so it maps none.
package com.welsalia.qqlogin;

public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
