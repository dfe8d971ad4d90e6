/*
 * Opens the picture selector so the user can choose a single channel icon. The selector is driven
 * by a shared config singleton and by static engine and listener fields, so every setting is
 * written before the selector activity starts. A picked list goes through FirstElementAction to
 * ImageSelectedAction, which stores the first path in the shared ref and shows it in the
 * ImageView.
 */
package com.welsalia.stop.watch.dialog

import android.app.Activity
import android.content.Intent
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.luck.picture.lib.R
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import kotlin.jvm.internal.Ref
import picker.PictureFragmentHelper
import pickerconfig.PictureSelectorConfig
import pickerengine.PickerCropEngine
import pickerengine.PickerImageLoader
import pickerrequest.PictureRequest
import pickerresult.PictureSelectionParams

class OpenPictureSelectorAction(
    private val placeholder: DialogPlaceholder,
    private val context: FragmentActivity,
    private val selectImage: Ref.ObjectRef<String>,
    private val imgSelect: ImageView,
) : () -> Unit {
    override fun invoke() {
        val activity = context
        val imageAction = ImageSelectedAction(selectImage, imgSelect)
        val request = PictureRequest(true, true, 58)
        val selectAction = FirstElementAction(imageAction)
        val helper = PictureFragmentHelper(activity)
        val config = PictureSelectorConfig.getInstance()
        // The reset runs before any field is set, so it cannot undo the values assigned below.
        config.resetDefaults()
        // 1 picks images only
        config.chooseMode = 1
        config.maxVideoSelectNum = config.maxVideoSelectNum
        PictureSelectorConfig.imageEngine = PickerImageLoader.Holder.instance
        if (request.isCrop) {
            PictureSelectorConfig.cropEngine = PickerCropEngine(request)
        }
        // Single selection mode always allows exactly one item
        config.maxSelectNum = if (config.selectionMode == 1) 1 else request.maxSelectNum
        val resultListener = PictureSelectionParams(null, selectAction)
        if (!com.google.common.primitives.a_2.F()) {
            val hostActivity: Activity = helper.activity
                ?: throw NullPointerException("Activity cannot be null")
            // These flags and the static listener are written before startActivity because the
            // Intent below carries no extras, which leaves the launched activity only this shared
            // state to read.
            config.resultByListener = true
            config.resultByActivity = false
            PictureSelectorConfig.resultListener = resultListener
            // The engine was assigned just above, so this throws only if the loader holder's
            // instance is null.
            if (PictureSelectorConfig.imageEngine == null && config.chooseMode != 3) {
                throw NullPointerException("imageEngine is null,Please implement ImageEngine")
            }
            hostActivity.startActivity(Intent(hostActivity, PictureSelectorSupporterActivity::class.java))
            hostActivity.overridePendingTransition(
                PictureSelectorConfig.selectorStyle.windowAnimation().enterAnimation,
                R.anim.ps_anim_fade_in
            )
        }
    }
}
