/*
 * This class groups one view model request: its class, an optional qualifier, lazy parameters and
 * the owning store.
 */
package app.viewmodel

import androidx.lifecycle.ViewModelStore
import kotlin.reflect.KClass

class ViewModelParams<T : Any>(
    val clazz: KClass<T>,
    val qualifier: qm.a_2?,
    val parameters: (() -> pm.a_2)?,
    val viewModelStore: ViewModelStore
)
