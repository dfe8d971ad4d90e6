package om

import org.koin.core.definition.BeanDefinition
import org.koin.core.module.addDefinition

object b {
    /** Adds a definition to a module's set; a second definition of the same type throws. */
    @JvmStatic
    fun a(definitions: HashSet<BeanDefinition<*>>, definition: BeanDefinition<*>) = definitions.addDefinition(definition)
}
