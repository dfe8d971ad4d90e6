/*
 * Handles one click by picking a branch with the clickId fixed at construction. Each branch casts
 * target to the one type it expects, so a target of another type throws ClassCastException. The
 * branches toggle playback of a recorded file or a clip, retry or request material loading, reset
 * filter adjustments, open a picture picker, or navigate back. Any id outside 0 to 10 falls
 * through to the MediaPickActivity branch. The clicked view is never read, so two listeners with
 * the same target and id behave the same on any view.
 */
package com.welsalia.stop.watch.vm

import column.AiRequest
import column.AiTask
import android.app.Dialog
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.viewModelScope
import app.audio3.PcmPlayer
import ui.callbacks.RecorderPanelListener
import ui.callbacks.RecorderWaveformRefresher
import com.google.gson.internal.d_2
import com.huawei.hms.audioeditor.sdk.asset.AudioAsset
import com.huawei.hms.audioeditor.ui.R
import com.huawei.hms.audioeditor.ui.editor.clip.DefaultPlayControlView
import com.huawei.hms.audioeditor.ui.editor.panel.fragments.AudioRecorderPanelFragment
import com.huawei.hms.audioeditor.ui.editor.panel.fragments.SoundEffectItemFragment
import com.huawei.hms.videoeditor.ui.mediaeditor.animation.videoanimation.AnimationPanelFragment
import com.huawei.hms.videoeditor.ui.mediaeditor.filter.FilterAdjustPanelView
import com.huawei.hms.videoeditor.ui.mediaeditor.fragment.CanvasBackgroundFragment
import com.huawei.hms.videoeditor.ui.mediaeditor.fragment.GeneralSpeedFragment
import com.huawei.hms.videoeditor.ui.mediaeditor.fragment.MaskEffectFragment
import com.huawei.hms.videoeditor.ui.mediaeditor.fragment.TransitionPanelFragment
import com.huawei.hms.videoeditor.ui.mediapick.activity.MediaPickActivity
import com.huawei.hms.videoeditor.ui.mediapick.activity.PicturePickActivity
import com.huawei.hms.videoeditor.ui.material.Oa
import kotlinx.coroutines.launch
import app.materials.listeners.MaterialsCallbackQ
import material.MaterialItem
import app.materials2.MaterialsManager
import app.materials2.ColumnListCallback
import media.FilterAdjustment
import app.log.LogUtil
import text.TextBuilder
import e.ConnectionUtils
import wave.WaveDrawer

// Shared click listener; clickId selects which screen's action runs on target.
class ClickDispatchListener(
    val target: Any?,
    val clickId: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (clickId) {
            0 -> {
                val vm = target as KillVm
                // deleteItemCoroutine is a suspend function, so it runs in the view model's scope
                // and onClick returns before the deletion finishes.
                vm.viewModelScope.launch { vm.deleteItemCoroutine() }
            }
            3 -> {
                val f = target as AudioRecorderPanelFragment
                // With an empty mergedFilePath the click does nothing.
                if (!TextUtils.isEmpty(f.mergedFilePath)) {
                    // The flag is flipped first so both setWaveFullWidth and updatePlayIcon receive the new state.
                    f.recording = !f.recording
                    // Both calls receive the flag after it has been flipped, so a click that
                    // starts playback passes true to each.
                    f.setWaveFullWidth(f.recording)
                    f.updatePlayIcon(f.recording)
                    if (f.recording) {
                        TextBuilder.start("play audio path--->").append(f.mergedFilePath)
                        val mode = WaveDrawer.mode
                        f.waveView.b()
                        f.waveView.w = false
                        // The player is built once and reused, so denoiseEnabled is taken from
                        // noiseReduceEnabled only at creation.
                        if (f.recordEngine == null) {
                            f.recordEngine = PcmPlayer().apply {
                                denoiseEnabled = f.noiseReduceEnabled
                            }
                        }
                        // The non-null assertion relies on the branch just above, which creates
                        // recordEngine whenever it is missing.
                        val engine = f.recordEngine!!
                        // The listener and file path are set again on every play, so a reused
                        // engine always plays the current mergedFilePath.
                        engine.playbackListener = RecorderPanelListener(f)
                        engine.filePath = f.mergedFilePath
                        // A thread is created only while playThread is null, so a later play click
                        // does not start a second thread on the same engine.
                        if (engine.playThread == null) {
                            engine.playThread = Thread(engine)
                            engine.playThread.start()
                        }
                    } else {
                        // If no engine was ever created, the stop call is skipped, but the delayed
                        // refresh is still posted.
                        f.recordEngine?.stopPlayback()
                        f.playButton.postDelayed(RecorderWaveformRefresher(f), 100L)
                    }
                }
            }
            4 -> {
                val f = target as SoundEffectItemFragment
                val column = SoundEffectItemFragment.NO_VALUE
                // The retry runs only when the error text differs from the filter_no_result
                // string; while the no-result message shows, the click leaves the error layout
                // visible.
                if (!f.resources.getString(R.string.filter_no_result).equals(f.errorText.text.toString())) {
                    f.errorLayout.visibility = View.GONE
                    f.loadingLayout.visibility = View.VISIBLE
                    // The reload uses the fragment's current column and page.
                    f.viewModel.c(f.column, f.page)
                }
            }
            6 -> {
                val f = target as FilterAdjustPanelView
                // Twelve fields are set to 0f first, so both the f.K call and the FilterAdjustment
                // built below receive only zeros for them.
                f.N = 0f
                f.O = 0f
                f.P = 0f
                f.Q = 0f
                f.R_2 = 0f
                f.S = 0f
                f.T = 0f
                f.U = 0f
                f.V = 0f
                f.W = 0f
                f.X = 0f
                f.Y = 0f
                // Index 1 is written below, so f.M must have at least two slots.
                val adjustments = f.M
                if (adjustments != null) {
                    val adjustment = adjustments[0] as FilterAdjustment?
                    if (adjustment != null) {
                        // Progress becomes 50 if any value in this first group is nonzero.
                        if (adjustment.adjustG != 0f || adjustment.adjustH != 0f || adjustment.adjustI != 0f ||
                            adjustment.adjustJ != 0f || adjustment.adjustK != 0f ||
                            adjustment.adjustM != 0f || adjustment.adjustN != 0f) {
                            f.A.progress = 50
                        }
                        // This check runs after the first, so it wins when both groups have a
                        // nonzero value. For example, adjustG = 0.3 with adjustL = 0.1 sets
                        // progress to 50 and then to 0.
                        if (adjustment.adjustL != 0f || adjustment.adjustO != 0f || adjustment.adjustP != 0f ||
                            adjustment.adjustQ != 0f || adjustment.adjustR != 0f) {
                            f.A.progress = 0
                        }
                        val effect = adjustment.effect
                        // The effect's own start and end times are passed along with the zeroed
                        // fields.
                        f.K(
                            effect, effect.getStartTime(), effect.getEndTime(),
                            f.N, f.O, f.P, f.Q, f.R_2, f.S,
                            f.T, f.U, f.V, f.W, f.X, f.Y
                        )
                        val newItem = FilterAdjustment(
                            f.G, f.H, f.I, effect, f.J, f.K,
                            f.N, f.O, f.P, f.Q, f.R_2, f.S,
                            f.T, f.U, f.V, f.W, f.X, f.Y
                        )
                        // The same new object is stored in both slots.
                        adjustments[0] = newItem
                        adjustments[1] = newItem
                    }
                }
            }
            7 -> {
                val f = target as CanvasBackgroundFragment
                // f.L(false) and s0 = true are both applied before the picker opens.
                f.L(false)
                f.s0 = true
                // The picker's result comes back under request code 1006.
                f.s.startActivityForResult(
                    Intent(f.s, PicturePickActivity::class.java),
                    1006
                )
            }
            8 -> {
                val f = target as GeneralSpeedFragment
                // The content description is set whether or not the selection below changes.
                f.P.contentDescription =
                    f.getString(com.huawei.hms.videoeditor.ui.R.string.no_filter)
                f.P.isSelected = true
                if (f.P.isSelected) {
                    // The old index is saved before being reset to -1, so the previously selected
                    // row can be redrawn. For example, lastPos = 3 leads to notifyItemChanged(3),
                    // while -1 means no row was selected and nothing is notified.
                    val lastPos = f.O.v
                    f.O.v = -1
                    if (lastPos != -1) {
                        f.O.notifyItemChanged(lastPos)
                    }
                    // The clearing steps run in this order: T is set to null, M is emptied, then L
                    // is called with two nulls.
                    f.T = null
                    f.M.clear()
                    f.L(null, null)
                }
            }
            9 -> {
                val f = target as MaskEffectFragment
                // The visibility changes happen only when N is 0, and they come before the load
                // decision below.
                if (f.N == 0) {
                    f.I.visibility = View.GONE
                    f.y.visibility = View.GONE
                    f.F.visibility = View.GONE
                    f.H.visibility = View.VISIBLE
                    f.H.visibility = View.VISIBLE
                }
                // When items exist, the first one is applied with index 0 and N is reset to 0.
                if (f.K.size > 0) {
                    val item = f.K[0] as MaterialItem
                    f.N = 0
                    f.C.e(item, 0)
                } else {
                    // No items yet: request the material column and deliver the result to the view model.
                    val q = f.C
                    val list = ArrayList<String>()
                    list.add("110000000000000031")
                    val callback = MaterialsCallbackQ(q)
                    val level = LogUtil.level
                    val request = AiRequest()
                    // Only the single id in the list becomes the columnId.
                    request.columnId = list[0]
                    request.requestType = 1001
                    // counts starts as two zeros and done as false; because they are arrays,
                    // ColumnListCallback can change them in place.
                    val counts = intArrayOf(0, 0)
                    val key = d_2.b(request.toString())
                    val done = booleanArrayOf(false)
                    val task = AiTask(ColumnListCallback(counts, callback, request, key, done))
                    // The task is stored in MaterialsManager.columnClient before it is submitted.
                    MaterialsManager.columnClient = task
                    // The result of submit is handed to reportPermissionError together with the
                    // same callback.
                    MaterialsManager.reportPermissionError(task.submit(request), callback)
                }
            }
            10 -> {
                val f = target as TransitionPanelFragment
                // Back navigation happens first, whether or not f.Y is set.
                f.s.onBackPressed()
                // The steps below run only when Y is true, and only if N is non-null and not
                // empty.
                if (f.Y) {
                    val tl = f.N
                    if (tl != null && tl.size > 0) {
                        // Only emptiness is checked; f.J must already be a valid index
                        // into tl.
                        f.K(tl[f.J] as MaterialItem, false)
                        f.D.V()
                        f.D.W()
                        f.D.b()
                        // The call on b_3 is skipped when Oa.R() returns null, and D.U() still
                        // runs afterwards.
                        val editor = Oa.R()
                        if (editor != null) {
                            editor.b_3.b()
                        }
                        f.D.U()
                    }
                }
            }
            5 -> {
                val f = target as AnimationPanelFragment
                // This branch only navigates back.
                f.s.onBackPressed()
            }
            1 -> {
                // The cast allows null, so a null target makes the click do nothing.
                val d = target as Dialog?
                d?.dismiss()
            }
            2 -> {
                val cp = target as DefaultPlayControlView
                // Nothing happens while y is false.
                if (!cp.y) return
                cp.a()
                if (cp.n != null) {
                    // p's selected state follows the new t. When t becomes true, o is deselected
                    // and b(false) is called on the listener.
                    cp.t = !cp.t
                    val state = cp.t
                    cp.p.isSelected = state
                    if (cp.t) {
                        cp.o.isSelected = false
                        (cp.n as com.huawei.hms.audioeditor.ui.editor.clip.a_2).b(false)
                    }
                    val clipListener = cp.n
                    val playNow = cp.t
                    // n must be an a_2, otherwise this cast throws.
                    val editor = (clipListener as com.huawei.hms.audioeditor.ui.editor.clip.a_2)
                        .a
                    // All of the range setup and playback control below is skipped when editor.f
                    // is null.
                    if (editor.f != null) {
                        editor.i = playNow
                        editor.j = playNow
                        var j = 0
                        // The loop scans l() for the first asset whose y equals the selected asset
                        // id. On a match, h and l take its endTime, k takes its startTime, and g
                        // is raised to startTime if it is lower. For example, startTime 500 with g
                        // 300 gives g 500.
                        while (j < editor.e.l().size) {
                            val asset = editor.e.l()[j] as AudioAsset
                            if (asset.y.equals(editor.e.selectedAssetId.value)) {
                                editor.h = (editor.e.l()[j] as AudioAsset).endTime
                                editor.k = (editor.e.l()[j] as AudioAsset).startTime
                                editor.l = (editor.e.l()[j] as AudioAsset).endTime
                                if (editor.g < (editor.e.l()[j] as AudioAsset).startTime) {
                                    editor.g = (editor.e.l()[j] as AudioAsset).startTime
                                }
                                break
                            }
                            j++
                        }
                        // A null or blank selection replaces k and l with f.e's bounds, but h
                        // keeps any value set earlier.
                        if (editor.e.selectedAssetId.value == null || ConnectionUtils.isBlank(
                                editor.e.selectedAssetId.value
                            )
                        ) {
                            editor.k = editor.f.e.startTime
                            editor.l = editor.f.e.endTime
                        }
                        // j holds the new t, so this branch runs when the click turned t on.
                        if (editor.j) {
                            // A gap under 40 restarts from 0, e.g. h = 1000, g = 970 gives g = 0;
                            // the next check then lifts g to f.e.startTime, e.g. 200, and calls g(200).
                            if (editor.h - editor.g < 40L) {
                                editor.g = 0L
                            }
                            if (editor.g < editor.f.e.startTime) {
                                editor.g = editor.f.e.startTime
                                editor.f.g(editor.g)
                            }
                            // f.d receives g and h after both adjustments above.
                            editor.f.d(editor.g, editor.h)
                        } else {
                            editor.f.c()
                        }
                        // playNow is posted in both branches.
                        editor.c.r.postValue(playNow)
                    }
                }
            }
            else -> {
                val act = target as MediaPickActivity
                // The flag is flipped, and z's selected state follows it.
                act.J = !act.J
                act.z.isSelected = act.J
            }
        }
    }
}
