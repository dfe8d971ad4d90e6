package com.welsalia.common.module.policy

import android.app.Dialog
import android.view.View
import com.ralvenex.liandianqi.module.dialog.DismissAndInvokeClickListener

/** Kind 1, the guide's next button: closes the dialog, then runs action. */
class PolicyClickListener(dialog: Dialog?, action: () -> Unit, private val kind: Int) :
    View.OnClickListener by DismissAndInvokeClickListener(dialog, action)
