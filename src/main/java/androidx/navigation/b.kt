package androidx.navigation

import android.view.View
import android.widget.EditText

/**
 * A compiler-outlined click lambda of the app's own code (not androidx navigation). kind 1
 * empties the EditText target: the clear icon of the new-platform dialog; kind 7 closes a dialog.
 */
class b(private val target: Any?, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            1 -> (target as EditText).setText("")
            // The stop icon of the download progress dialog.
            7 -> (target as android.app.Dialog).dismiss()
        }
    }
}
