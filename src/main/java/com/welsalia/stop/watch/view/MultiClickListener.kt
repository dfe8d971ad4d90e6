/*
 * Sends a click to one of three actions chosen by kind: selecting the left half of a checkbox,
 * dismissing a dialog and launching a screen, or toggling the fragment's M flag with matching view
 * and player updates. target and arg are cast inside each branch, so each kind needs arguments of
 * the matching types or the cast throws.
 */
package com.welsalia.stop.watch.view

import android.app.Dialog
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.audio2.VolumeDispatcher
import app.materials.listeners.AudioRecorder
import com.ralvenex.liandianqi.module.mine.vip.VipFragment
import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor
import com.huawei.hms.videoeditor.ui.mediaeditor.audio.fragment.RecordAudioEffectFragment2
import app.log.LogUtil

// Shared click handler; kind selects which action runs on target and arg.
class MultiClickListener(
    private val kind: Int,
    private val target: Any?,
    private val arg: Any?
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            // Same steps as CheckBoxSelectTrueListener: the left half becomes selected, the right
            // half normal, and the callback gets true.
            0 -> {
                val view = target as CheckBoxView
                val action = arg as (Boolean) -> Unit
                CheckBoxView.applyNormal(view.binding.tvRight, view.binding.imgRight)
                CheckBoxView.applySelected(view.binding.tvLeft, view.binding.imgLeft)
                action.invoke(true)
            }
            1 -> {
                // A null dialog is accepted and just skips the dismiss, but the activity must not
                // be null.
                val dialog = target as Dialog?
                val act = arg as FragmentActivity
                dialog?.dismiss()
                VipFragment.VipLauncher.launch(act)
            }
            else -> {
                val frag0 = target as RecordAudioEffectFragment2
                val editor = arg as HuaweiVideoEditor?
                val player = frag0.F
                // When F is null the click does nothing, and M stays unchanged.
                if (player != null) {
                    frag0.M = !frag0.M
                    // When M becomes true, C is selected, E is disabled and dimmed to 0.6 alpha,
                    // and the editor's v is set to true; when M becomes false, these are reversed.
                    if (frag0.M) {
                        frag0.C.isSelected = true
                        frag0.E.isEnabled = false
                        frag0.E.alpha = 0.6f
                        player.p(frag0.R_2, frag0.S)
                        editor?.v = true
                        player.X()
                        LogUtil.logInfo("播放录音文件地址--->" + frag0.N)
                        if (frag0.I == null) {
                            frag0.I = AudioRecorder()
                        }
                        val recorder = frag0.I!!
                        recorder.o = VolumeDispatcher(frag0)
                        recorder.q = frag0.N
                        // A thread is started only when the recorder has none, so repeated clicks
                        // reuse the same recorder and never start a second thread.
                        if (recorder.u == null) {
                            val thread = Thread(recorder)
                            recorder.u = thread
                            thread.start()
                        }
                    } else {
                        frag0.C.isSelected = false
                        frag0.E.isEnabled = true
                        frag0.E.alpha = 1f
                        frag0.P()
                        editor?.v = false
                        player.U()
                        val vt = player.v
                        if (vt != null) {
                            // value must be a Long or null; a null value keeps the previous R_2.
                            val t = vt.value as Long?
                            if (t != null) frag0.R_2 = t
                        }
                    }
                }
            }
        }
    }
}
