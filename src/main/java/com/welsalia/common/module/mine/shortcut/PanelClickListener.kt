/*
 * Runs one of fourteen click actions, chosen by the actionType given at construction, on a target
 * that is cast to the type that action expects, so a mismatched pair throws on click. The shared
 * editor manager singleton is fetched on every click, though only the cover and keyframe actions
 * use it. Several actions mirror FragmentClickListener on the same targets. Cancel here pairs with
 * confirm there, and the cover reset here runs only after the cover action there has set its flag.
 * Other actions apply audio speed and pitch, clear a filter, pass a picked color to the canvas
 * background, add or remove keyframes, request a material column list and step a camera counter.
 */
package com.welsalia.common.module.mine.shortcut

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout

import action.ChangeSpeedAction

import column.AiRequest
import column.AiTask

import app.materials2.MaterialsManager

import app.dialog.BottomConfirmDialog

import app.log.LogUtil

import callbacks.MusicColumnCallback

import com.huawei.hms.audioeditor.sdk.asset.HAEAsset
import com.huawei.hms.audioeditor.ui.R
import com.huawei.hms.audioeditor.ui.editor.panel.fragments.AudioVolumeSpeedPanelFragment
import com.huawei.hms.audioeditor.ui.editor.panel.fragments.SoundEffectPanelFragment
import com.huawei.hms.videoeditor.sdk.effect.HVEEffect
import com.huawei.hms.videoeditor.ui.mediaeditor.VideoClipsActivity
import com.huawei.hms.videoeditor.ui.mediaeditor.cover.CoverImageFragment
import com.huawei.hms.videoeditor.ui.mediaeditor.filter.FilterPanelFragment
import com.huawei.hms.videoeditor.ui.mediaeditor.fragment.CanvasBackgroundFragment
import com.huawei.hms.videoeditor.ui.mediaeditor.fragment.ColorPickerFragment
import com.huawei.hms.videoeditor.ui.mediaeditor.fragment.ObjectFragment
import com.huawei.hms.videoeditor.ui.mediaeditor.menu.DefaultPlayControlView
import com.huawei.hms.videoeditor.ui.mediaeditor.menu.VideoClipsPlayFragment
import com.huawei.hms.videoeditor.ui.mediaeditor.texts.texttemplate.fragment.TextTemplateItemFragment
import com.huawei.hms.videoeditor.ui.mediaeditor.trackview.fragment.EditPreviewFragment
import com.huawei.hms.videoeditor.ui.mediapick.fragment.MaterialFragment
import com.huawei.hms.videoeditor.ui.material.Oa
import com.luck.lib.camerax.CustomCameraView

import manager.EditorManager

import geom.ColorValue

import media.AppliedFilter

import report.FeatureReporter


import toast.ToastMaker

import util.FileUtils

/**
 * Click listener shared by several panels; [actionType] selects the target type and the action run on click.
 */
class PanelClickListener(val target: Any, val actionType: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        val manager = EditorManager.Holder.INSTANCE;
        when (actionType) {
            // Unlike FragmentClickListener action 0, this only goes back and does not start an
            // uninstall.
            0 -> {
                val target = target as AhzyShortcutUninstallActivity

                target.onBackPressed()
            }

            1 -> {

                val target = target as AudioVolumeSpeedPanelFragment

                // setvoicespeedandtone
                val newSpeed = target.D
                val newPitch = target.E
                val laneViewModel = target.C
                val asset = laneViewModel.o()
                var ret = false
                // Only audio assets qualify. For any other asset, or a null one, ret stays false,
                // so the failure toast shows and the panel still exits.
                if (asset != null && asset.type == HAEAsset.HAEAssetType.AUDIO) {
                    val curLane = laneViewModel.b()
                    val index = laneViewModel.o().index
                    // The bounds are inclusive: index in 0 until size, speed 0.5 to 10 and pitch
                    // 0.1 to 5. So speed 0.5 with pitch 5.0 passes, while speed 0.4 is logged and
                    // reported as a failed TempoPitch result.
                    if (index < curLane.assets.size && index >= 0 && !(newSpeed < 0.5f || newSpeed > 10.0f || newPitch < 0.1f || newPitch > 5.0f)) {
                        ret = ChangeSpeedAction(curLane, index, newSpeed, newPitch).execute()
                    } else {
                        LogUtil.error("changeAssetSpeed invalid param: $index")
                        FeatureReporter.reportResult("TempoPitch", false);
                    }
                }
                LogUtil.info("set voice speed and tone \uff1a" + ret);
                if (ret) {
                    // e() runs only when the action succeeded. On failure a toast uses n as its
                    // context.
                    laneViewModel.e();
                } else {
                    ToastMaker.makeText(target.n, 0, target.n.getString(R.string.set_seeped_fail)).show();
                }
                // exit
                target.k(target.C);
                target.q.navigate(R.id.audioEditMenuFragment);
            }

            2 -> {
                val target = target as SoundEffectPanelFragment

                target.q.navigate(R.id.audioEditMenuFragment);
            }

            3 -> {
                val target = target as BottomConfirmDialog
                // Cancel is reported before dismissal, and the isShowing check avoids dismissing a
                // dialog that is not on screen.
                target.confirmListener?.onCancel()
                if (target.isShowing) {
                    target.dismiss()
                }
            }

            4 -> {

                val target = target as CoverImageFragment

                // The branch runs only if i0 is set or Z is false. Afterwards i0 is false and Z is
                // true, so a repeat click does nothing until one of them changes again.
                if (target.i0 || !target.Z) {
                    target.i0 = false
                    target.Z = true
                    if (manager.getEditor() != null) {
                        manager.getEditor()?.g()
                    }
                    // After O, the host activity must be a VideoClipsActivity, or the cast that
                    // follows throws.
                    target.O()
                    (target.s as VideoClipsActivity).L(false, 0, 0)
                }
            }

            5 -> {

                val target = target as FilterPanelFragment

                target.Q.setContentDescription(target.getString(com.huawei.hms.videoeditor.ui.R.string.no_filter));
                target.Q.setSelected(true);
                if (!target.Q.isSelected()) {
                    return
                }
                // The first entry of e0 is cast to AppliedFilter. When Z is true, its effect index
                // goes to f0.L. Otherwise it goes to the lane found by v on the Oa.l() timeline,
                // after which the editor seeks to G.Z and X runs.
                if (target.e0[0] != null) {
                    val currentMaxFxAsset: HVEEffect? = (target.e0[0] as AppliedFilter).effect
                    if (currentMaxFxAsset != null) {
                        val timeLineViewModel = target.G
                        val editor = target.I
                        val selectedAsset = target.f0
                        if (target.Z) {
                            selectedAsset?.L(currentMaxFxAsset.index)
                        } else {
                            val timeLine = Oa.l()
                            if (editor != null && timeLine != null) {
                                val lane = timeLine.t(currentMaxFxAsset.v)
                                if (lane != null) {
                                    lane.i(currentMaxFxAsset.index)
                                    editor.seekTimeLine(timeLineViewModel.Z)
                                    timeLineViewModel.X()
                                }
                            }
                        }
                    }
                    target.e0.clear();
                    target.B.setProgress(80);
                    target.B.invalidate();
                    // This is the same save, clear and refresh of the old selected row as in
                    // FragmentClickListener action 12, with -1 meaning nothing is selected.
                    val i: Int = target.P.v
                    target.P.v = -1
                    if (i != -1) {
                        // Update the status of the original item.
                        target.P.notifyItemChanged(i)
                    }
                }
                // These steps run even when e0's first entry is null. The current time is read
                // from m() and passed straight back to t.
                target.L(false);
                val editPreviewViewModel = target.I;
                if (editPreviewViewModel != null && editPreviewViewModel.m() != null) {
                    val currentTime = editPreviewViewModel.m().currentTime;
                    editPreviewViewModel.t(currentTime);
                }
            }

            6 -> {

                val target = target as CanvasBackgroundFragment

                target.V = "";
                target.P.setVisibility(View.VISIBLE);
                target.Q.setVisibility(View.GONE);
                target.R_2.setVisibility(View.VISIBLE);
                target.S.setVisibility(View.GONE);
                target.X = Int.MIN_VALUE;
                target.T.setVisibility(View.GONE);
                target.z.y.postValue("");
                // id stays null unless the asset is a video or image asset. TextUtils.equals
                // treats two nulls as equal, so h also runs when both id and Y are null.
                val asset = Oa.g()
                var id: String? = null
                if (asset != null) {
                    if (asset is com.huawei.hms.videoeditor.sdk.asset.VideoAsset) {
                        id = asset.M.c
                    } else if (asset is com.huawei.hms.videoeditor.sdk.asset.ImageAsset) {
                        id = asset.M.c
                    }
                }
                if (TextUtils.equals(id, target.Y)) {
                    target.A.h(null, null, target.i0)
                }
            }

            7 -> {

                val target = target as ColorPickerFragment

                // With no listener only dismiss runs. Otherwise the picked color and layout values
                // are copied into the canvas fragment before dismissal.
                val listener = target.w
                if (listener != null) {
                    val color: Int = target.s
                    val firstLayoutParams: RelativeLayout.LayoutParams? = target.t
                    val secondLayoutParams: RelativeLayout.LayoutParams? = target.u
                    val ratio: Float = target.v
                    // The listener is the canvas background screen's color callback.
                    val canvasFragment = (listener as androidx.camera.core.d_2).target as CanvasBackgroundFragment
                    canvasFragment.B.setBackgroundColor(color)
                    // Color.red and the related calls return channel values from 0 to 255, so
                    // 0xFF336699 becomes ColorValue(51, 102, 153, 255).
                    val colorValue = ColorValue(Color.red(color).toFloat(), Color.green(color).toFloat(), Color.blue(color).toFloat(), Color.alpha(color).toFloat())
                    // x0 is static, so the last picked color stays on the class across fragment
                    // instances.
                    CanvasBackgroundFragment.x0 = colorValue
                    canvasFragment.A.f(colorValue, canvasFragment.i0)
                    canvasFragment.p0 = firstLayoutParams
                    canvasFragment.q0 = secondLayoutParams
                    canvasFragment.r0 = ratio
                }
                target.dismiss()
            }

            8 -> {

                val target = target as ObjectFragment

                target.s.onBackPressed()
            }

            9 -> {

                val target = target as DefaultPlayControlView

                // The event is reported before the null check on x, so it is logged even when the
                // click does nothing else.
                FileUtils.reportEvent(" Preview area", "Keyframe", null, null)
                if (target.x == null) {
                    return
                }
                val q = target.q
                // Ordinal 0 removes a keyframe and ordinal 1 adds one. Both then pass Oa.o(e0) to
                // g.I, signal g.w with DELETE or ADD, and seek the editor to g.Z. When e0 is null
                // only the content description changes, and any other ordinal just logs.
                when (target.z.ordinal) {
                    0 -> {
                        q.setContentDescription(
                            target.getResources().getString(com.huawei.hms.videoeditor.ui.R.string.action_44)
                        )
                        val g = (target.x as VideoClipsPlayFragment.h).`this$0`.G
                        val keyFrames = g.e0
                        if (keyFrames != null) {
                            keyFrames.removeKeyFrame()
                            g.I(Oa.o(g.e0))
                            g.w(DefaultPlayControlView.b.DELETE);
                            if (manager.getEditor() != null) {
                                manager.getEditor()?.seekTimeLine(g.Z);
                            }
                        }
                    }
                    1 -> {
                        q.setContentDescription(
                            target.getResources().getString(com.huawei.hms.videoeditor.ui.R.string.reset_add_framekey)
                        )
                        val g = (target.x as VideoClipsPlayFragment.h).`this$0`.G
                        val keyFrames = g.e0
                        if (keyFrames != null) {
                            keyFrames.addKeyFrame()
                            g.I(Oa.o(g.e0))
                            g.w(DefaultPlayControlView.b.ADD);
                            if (manager.getEditor() != null) {
                                manager.getEditor()?.seekTimeLine(g.Z);
                            }
                        }
                    }
                    else -> LogUtil.logDebug("KeyFrame run in default case")
                }
            }

            10 -> {

                val target = target as TextTemplateItemFragment

                // The visibility change happens only when J is 0, but F.d runs with H and J on
                // every click.
                if (target.J == 0) {
                    target.y.setVisibility(View.GONE);
                    target.A.setVisibility(View.VISIBLE);
                    target.B.setVisibility(View.VISIBLE);
                }
                target.F.d(target.H, target.J);
            }

            11 -> {

                val target = target as EditPreviewFragment

                target.q.E(0L)
            }

            12 -> {

                val target = target as MaterialFragment

                // The loading text is shown before the request is built, so it appears even if
                // submission fails.
                target.B.setText(com.huawei.hms.videoeditor.ui.R.string.loading);
                val viewModel = target.D;
                val colmnIds = ArrayList<String>()
                // One fixed column id per request, sent with requestType 1001.
                colmnIds.add("110000000000000011")
                val callback = MusicColumnCallback(viewModel)

                val request = AiRequest();
                request.columnIds = colmnIds
                request.requestType = 1001
                // New arrays are created on each click, so this request shares no arrays with
                // earlier ones.
                val requests = intArrayOf(0, 0);
                // The digest is taken from request.toString() after columnIds and requestType are
                // set, so it reflects both.
                val requestDigest = com.google.gson.internal.d_2.b(request.toString())
                val columnClient = AiTask(
                    app.materials2.ColumnListCallback(
                        requests,
                        callback,
                        request,
                        requestDigest,
                        booleanArrayOf(false)
                    )
                )
                // The client is stored globally, replacing any earlier one, before submit runs.
                // A non-zero submit result goes to the same callback as an error.
                MaterialsManager.columnClient = columnClient
                MaterialsManager.reportPermissionError(columnClient.submit(request), callback)
            }
            else -> {
                val target = target as CustomCameraView

                // n steps by one and wraps from 35 back to 33, so it cycles 33, 34, 35. For
                // example, 35 becomes 36, which is reset to 33. A value below 33 climbs one per
                // click until it reaches that cycle.
                target.n += 1
                if (target.n > 35) {
                    target.n = 33
                }
                target.o()
            }
        }
    }
}
