package com.welsalia.common.widget

import android.app.Dialog
import android.view.View
import action.ReduceNoiseAction
import com.huawei.hms.audioeditor.sdk.asset.AudioAsset
import com.huawei.hms.audioeditor.ui.R
import com.huawei.hms.audioeditor.ui.editor.panel.fragments.AudioReduceNoisePanelFragment

/**
 * Click dispatcher, by kind. 3: the noise reduction panel's sure writes the chosen style (noise reduction on or
 * off) into the selected clip, or into every clip when "all tracks" is checked (one edit undo takes back), and returns to the edit menu.
 * Any other kind dismisses the dialog it holds.
 */
class DismissClickListener(private val target: Any?, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (kind == 3) {
            val f = target as AudioReduceNoisePanelFragment
            val timeline = f.sharedViewModel
            val clips = if (f.allTrack.isChecked) timeline.l() else listOfNotNull(timeline.o())
            ReduceNoiseAction(clips.filterIsInstance<AudioAsset>(), f.allTrackOnclick).execute()
            f.k(timeline)
            f.q.navigate(R.id.audioEditMenuFragment)
        } else {
            (target as Dialog?)?.dismiss()
        }
    }
}
