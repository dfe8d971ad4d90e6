package com.welsalia.base.util

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * Inflates the binding named by the first ViewBinding type argument of the owner's class or of
 * one of its superclasses, through the binding's static inflate(LayoutInflater, ViewGroup, boolean).
 */
object ViewBindingUtil {

    @JvmStatic
    fun <VB : ViewBinding> inflate(owner: Any, inflater: LayoutInflater, container: ViewGroup?): VB {
        @Suppress("UNCHECKED_CAST")
        val type = bindingClass(owner.javaClass) as Class<VB>
        val inflate = type.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
        @Suppress("UNCHECKED_CAST")
        return inflate.invoke(null, inflater, container, false) as VB
    }

    private fun bindingClass(start: Class<*>): Class<*> {
        var type: Class<*>? = start
        while (type != null) {
            val generic = type.genericSuperclass
            if (generic is ParameterizedType) {
                generic.actualTypeArguments.firstOrNull {
                    it is Class<*> && ViewBinding::class.java.isAssignableFrom(it)
                }?.let { return it as Class<*> }
            }
            type = type.superclass
        }
        throw IllegalArgumentException("No ViewBinding type argument on ${start.name}")
    }
}
