package com.welsalia.common.widget

import android.app.Dialog
import android.view.View
import com.ralvenex.liandianqi.module.dialog.DismissAndInvokeClickListener

/** Kind 1, the guide's next button: closes the dialog, then runs action. */
class WidgetClickListener(private val kind: Int, dialog: Dialog?, action: () -> Unit) :
    View.OnClickListener by DismissAndInvokeClickListener(dialog, action)
