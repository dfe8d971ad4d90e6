/*
 * Checks the channel dialog on save, testing the name before the icon. Only when both are
 * non-empty does it dismiss the dialog and pass the icon path and the name to the callback. A
 * toast reports the outcome in every case, either the success text or the first missing field.
 */
package com.welsalia.stop.watch.dialog

import android.app.Dialog
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import kotlin.jvm.internal.Ref

class ChannelSaveClickListener(
    private val editText: EditText,
    private val activity: FragmentActivity,
    private val selectImage: Ref.ObjectRef<String>,
    private val dialog: Dialog?,
    private val action: (String, String) -> Unit,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        var tip = "保存渠道成功"
        if (TextUtils.isEmpty(editText.text)) {
            tip = "请输入平台名称"
        } else if (TextUtils.isEmpty(selectImage.element)) {
            tip = "请选择平台图标"
        } else {
            dialog?.dismiss()
            // TextUtils.isEmpty treats null as empty, so the element is non-null here.
            action(selectImage.element!!, editText.text.toString())
        }
        Toast.makeText(activity, tip, Toast.LENGTH_SHORT).show()
    }
}
