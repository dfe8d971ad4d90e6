/*
 * Carries what resolving a view model of kClass needs: an optional qualifier, a lazy supplier of
 * definition parameters, an optional bundle, the store that holds it, and an optional saved-state
 * owner.
 */
package app.viewmodel2

import android.os.Bundle
import androidx.lifecycle.ViewModelStore
import androidx.savedstate.SavedStateRegistryOwner
import kotlin.reflect.KClass
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class ViewModelParams<T : Any>(
    val kClass: KClass<T>,
    val qualifier: Qualifier?,
    val params: (() -> DefinitionParameters)?,
    val bundle: Bundle?,
    val store: ViewModelStore,
    val owner: SavedStateRegistryOwner?,
)
