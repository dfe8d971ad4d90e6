package com.welsalia.stop.watch.dialog

import android.view.View
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.rainy.dialog.CommonDialog
import kotlin.jvm.internal.Ref

/**
 * The new-platform dialog's "pick an icon" button: opens the picture selector; the picked path
 * goes into selectImage and shows in imgSelect. type tells the caller apart (0: this dialog).
 */
class ChannelIconClickListener(
    private val commonDialog: CommonDialog,
    private val placeholder: DialogPlaceholder,
    private val context: FragmentActivity,
    private val selectImage: Ref.ObjectRef<String>,
    private val imgSelect: ImageView,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        OpenPictureSelectorAction(placeholder, context, selectImage, imgSelect).invoke()
    }
}
