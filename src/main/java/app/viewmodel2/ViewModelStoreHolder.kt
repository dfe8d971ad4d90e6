/*
 * Pairs a view model store with an optional saved-state registry owner.
 */
package app.viewmodel2

import androidx.lifecycle.ViewModelStore
import androidx.savedstate.SavedStateRegistryOwner

class ViewModelStoreHolder(
    val store: ViewModelStore,
    val owner: SavedStateRegistryOwner?
)
