/*
 * Wires the add-channel dialog once its root view exists. It rounds the confirm button and
 * container, hooks up the close and clear-text icons, and connects the save and icon-pick
 * listeners. The icon path ref created here is handed to both the icon listener and the save
 * listener, so the path stored through one is the path the other checks. On a valid save the
 * callback receives the icon path first and the name second.
 */
package com.welsalia.stop.watch.dialog

import android.app.Dialog
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.welsalia.stop.watch.R
import com.rainy.dialog.CommonDialog
import kotlin.jvm.internal.Ref
import app.binding2.setRadius

class ChannelDialogInitAction(
    private val context: FragmentActivity,
    private val action: (String, String) -> Unit,
    private val commonDialog: CommonDialog,
    private val placeholder: DialogPlaceholder
) : (View, Dialog) -> Unit {
    override fun invoke(rootView: View, dialog: Dialog) {
        // The ref starts with a null element, so saving before an icon is chosen fails the save
        // listener's empty check.
        val selectImage = Ref.ObjectRef<String>()
        val text = rootView.findViewById<EditText>(R.id.et)
        val sureView = rootView.findViewById<View>(R.id.tv_sure).apply {
            setRadius(30f)
        }
        rootView.findViewById<View>(R.id.ll).apply {
            setRadius(16f)
        }
        rootView.findViewById<View>(R.id.img_delete)
            .setOnClickListener(DismissClickListener(dialog, 0))
        val imgDeleteEt = rootView.findViewById<View>(R.id.img_delete_et)
            .apply {
                setOnClickListener(androidx.navigation.b(text, 1))
            }

        sureView
            .apply {
                // The clear icon shows only while the name field has text.
                text.addTextChangedListener(ClearIconTextWatcher(imgDeleteEt))

                setOnClickListener(
                    ChannelSaveClickListener(
                        text,
                        this@ChannelDialogInitAction.context,
                        selectImage,
                        dialog,
                        action
                    )
                )
            }

        val imgSelect = rootView.findViewById<ImageView>(R.id.img_select_icon)

        rootView.findViewById<View>(R.id.img_add)
            .setOnClickListener(
                ChannelIconClickListener(
                    commonDialog,
                    placeholder,
                    context,
                    selectImage,
                    imgSelect,
                    0
                )
            )

    }
}
