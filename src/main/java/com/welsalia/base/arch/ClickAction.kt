package com.welsalia.base.arch

import android.app.Dialog
import android.view.View
import com.huawei.hms.audioeditor.ui.editor.panel.fragments.AudioMaterialPanelFragment
import com.huawei.hms.videoeditor.ui.mediaeditor.effect.fragment.EffectPanelFragment

/**
 * kind 1 runs target, a () -> Unit; kind 2 closes target, a dialog (the guide's skip button); kind 3 asks the sound
 * effect panel's columns again (its error view); kind 7, the video effect panel's "none" tab icon, takes the chosen
 * effect off its lane.
 */
class ClickAction(private val target: Any?, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        @Suppress("UNCHECKED_CAST")
        when (kind) {
            1 -> (target as () -> Unit).invoke()
            2 -> (target as Dialog?)?.dismiss()
            3 -> (target as AudioMaterialPanelFragment).run {
                errorLayout.visibility = View.GONE
                loadingLayout.visibility = View.VISIBLE
                loadingIndicator.play()
                searchViewModel.searchMaterials("sound_section")
            }
            7 -> (target as EffectPanelFragment).clearChosen()
        }
    }
}
