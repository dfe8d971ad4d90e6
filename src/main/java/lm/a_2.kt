package lm

import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.Options
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import kotlin.reflect.KClass

/** Koin's BeanDefinition, built with no qualifier, as AppModules calls it. */
fun <T> a_2(
    scopeQualifier: Qualifier, primaryType: KClass<*>, definition: (Scope, pm.a_2) -> T,
    kind: Kind, secondaryTypes: List<KClass<*>>, options: Options
): BeanDefinition<T> = BeanDefinition(scopeQualifier, primaryType, null, definition, kind, secondaryTypes, options)
