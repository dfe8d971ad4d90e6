/*
 * Sets each received string as the text, then passes the view to SkinState.colorSeparators, so
 * that styling reruns after every change.
 */
package com.welsalia.stop.watch.service

import android.widget.TextView
import com.welsalia.stop.watch.vm.SkinState

class TextUpdater(private val textView: TextView) :
    (String) -> Unit {
    override fun invoke(value: String) {
        textView.text = value

        SkinState.colorSeparators(textView)
    }
}
