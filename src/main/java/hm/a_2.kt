package hm

import org.koin.androidx.viewmodel.dsl.setIsViewModel
import org.koin.core.definition.BeanDefinition

object a_2 {
    /** Marks a definition as a view model's, as Koin's viewModel { } does. */
    @JvmStatic
    fun a(definition: BeanDefinition<*>) = definition.setIsViewModel()
}
