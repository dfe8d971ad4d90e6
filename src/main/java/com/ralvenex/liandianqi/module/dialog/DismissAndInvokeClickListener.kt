/*
 * Guide steps 3 to 8 each attach this listener to tvNext, passing that step's own action.
 */
package com.ralvenex.liandianqi.module.dialog

import android.app.Dialog
import android.view.View

/** 先将对话框关闭，再执行自定义操作的点击监听器 */
class DismissAndInvokeClickListener(val dialog: Dialog?, val action: () -> Unit) : View.OnClickListener {

    override fun onClick(v: View?) {
        // With a null dialog nothing is dismissed, but the action still runs.
        dialog?.dismiss()
        action.invoke()
    }
}
