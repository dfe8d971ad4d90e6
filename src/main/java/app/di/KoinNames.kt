@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.di

import org.koin.core.definition.Options
import org.koin.core.module.Module
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import kotlin.reflect.KClass

/* The Koin members that AppModules and the definitions call by their shortened names; Koin 2.2
   keeps the module's root scope and definitions internal to Kotlin callers. */

internal val Module.a: Qualifier get() = rootScope

internal val Module.d get() = definitions

internal fun Module.a(override: Boolean): Options = makeOptions(override, false)

internal fun <T : Any> Scope.c(qualifier: Qualifier?, clazz: KClass<T>, parameters: (() -> DefinitionParameters)?): T =
    get(clazz, qualifier, parameters)
