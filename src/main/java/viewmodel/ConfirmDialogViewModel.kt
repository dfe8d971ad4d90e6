package viewmodel

import android.view.View

/**
 * The floating window's confirm dialog (window_common_confirm_dialog): a title, a message and two
 * buttons. A null label or color leaves the layout's default. Either button closes the dialog
 * first, then runs its action.
 */
class ConfirmDialogViewModel(
    val title: String? = null,
    val massage: String? = null,
    val negativeLabel: String? = null,
    val positiveLabel: String? = null,
    val negativeColor: Int? = null,
    val positiveColor: Int? = null,
    private val onNegative: () -> Unit = {},
    private val onPositive: () -> Unit = {},
) {
    /** Closes the dialog; set by the window that shows it. */
    var dismiss: () -> Unit = {}

    fun onClickNegative(view: View?) {
        dismiss()
        onNegative()
    }

    fun onClickPositive(view: View?) {
        dismiss()
        onPositive()
    }
}
