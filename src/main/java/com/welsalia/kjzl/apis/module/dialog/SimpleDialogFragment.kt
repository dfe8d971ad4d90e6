package com.welsalia.kjzl.apis.module.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.welsalia.kjzl.apis.R

/**
 * Asks to confirm a deletion; confirm runs [onConfirm] and closes, cancel only closes. Rebuilt by
 * the system (a rotation), it has no [onConfirm] and closes.
 */
class SimpleDialogFragment(private val onConfirm: (() -> Unit)? = null) : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (onConfirm == null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.kjzl_dialog_simple, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<View>(R.id.tv_cancel)!!.setOnClickListener { dismiss() }
        view.findViewById<View>(R.id.tv_confirm)!!.setOnClickListener {
            onConfirm?.invoke()
            dismiss()
        }
    }
}
