// Bridge for koin-android-viewmodel 2.x's `viewModel` delegates: the served build of that artifact
// targets the pre-AndroidX lifecycle classes, so these hand on to koin-androidx-viewmodel 2.2.3.
package org.koin.android.viewmodel.ext.android

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier
import org.koin.androidx.viewmodel.ext.android.viewModel as androidxViewModel

inline fun <reified T : ViewModel> ViewModelStoreOwner.viewModel(
    qualifier: Qualifier? = null,
    noinline parameters: (() -> DefinitionParameters)? = null
): Lazy<T> = androidxViewModel(qualifier, parameters = parameters)

inline fun <reified T : ViewModel> Fragment.viewModel(
    qualifier: Qualifier? = null,
    noinline parameters: (() -> DefinitionParameters)? = null
): Lazy<T> = androidxViewModel(qualifier, parameters = parameters)
