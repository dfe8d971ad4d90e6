package dialogkey

import android.content.DialogInterface
import android.view.KeyEvent

/** Key listener of MYBaseDialogFragment's dialog: kind 1 consumes the back key, so back never closes it. */
class DialogKeyListener(private val owner: Any, private val kind: Int) : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean =
        kind == 1 && keyCode == KeyEvent.KEYCODE_BACK
}
