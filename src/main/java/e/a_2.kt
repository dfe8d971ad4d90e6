package e

import org.koin.core.module.Module

object a_2 {
    /** Koin's module { } builder under the name AppModules uses. */
    @JvmStatic
    fun A(declaration: (Module) -> Unit): Module = Module(false, false).also(declaration)
}
