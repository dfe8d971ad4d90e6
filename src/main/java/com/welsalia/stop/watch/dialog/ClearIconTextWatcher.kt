/*
 * Shows the clear icon while the edited text is non-empty and hides it once the text is empty.
 */
package com.welsalia.stop.watch.dialog

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import app.binding2.setVisible

class ClearIconTextWatcher(private val imgDelete: View) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(editable: Editable?) {
        // A null Editable leaves the icon's visibility as it was.
        if (editable != null) {
            val showClose = !TextUtils.isEmpty(editable.toString())
            imgDelete.setVisible(showClose)
        }
    }
}
