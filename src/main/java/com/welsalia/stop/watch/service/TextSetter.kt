/*
 * Copies each received string into the TextView unchanged, with no further styling.
 */
package com.welsalia.stop.watch.service

import android.widget.TextView

class TextSetter(private val textView: TextView) :
    (String) -> Unit {
    override fun invoke(value: String) {
        textView.text = value
    }
}
