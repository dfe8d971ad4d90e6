package com.welsalia.kjzl.apis.module.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import app.common.ToastUtils
import com.welsalia.kjzl.apis.R

/**
 * Edits a name, starting from [name]. Confirm hands a non-empty text to [callback] and closes;
 * empty text keeps the dialog open with a toast, as the script rename does. Rebuilt by the system
 * (a rotation), it has no [callback] and closes.
 */
class EditDialogFragment(private val name: String = "", private val callback: Callback? = null) : DialogFragment() {

    interface Callback {
        fun onConfirm(name: String)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (callback == null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.kjzl_dialog_edit, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val input = view.findViewById<EditText>(R.id.et_input)!!
        input.setText(name)
        view.findViewById<View>(R.id.tv_cancel)!!.setOnClickListener { dismiss() }
        view.findViewById<View>(R.id.tv_confirm)!!.setOnClickListener {
            val text = input.text.toString()
            if (text.isEmpty()) {
                ToastUtils.show(requireContext(), "请输入有效内容")
            } else {
                callback?.onConfirm(text)
                dismiss()
            }
        }
    }
}
