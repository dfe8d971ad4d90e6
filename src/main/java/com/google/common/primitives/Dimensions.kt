package com.google.common.primitives

/** dp to px for the binding adapters: radius.A() and strokeWidth.B(). */
fun Float.A(): Float = a_2.A(this)

fun Int.B(): Int = a_2.B(this)
