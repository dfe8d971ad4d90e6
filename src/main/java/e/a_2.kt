package e

import org.koin.core.module.Module

object a_2 {
    /** ConnectionUtils.buildModule (Koin's module { } builder) under the name AppModules uses. */
    @JvmStatic
    fun A(declaration: (Module) -> Unit): Module = ConnectionUtils.buildModule(declaration)
}
