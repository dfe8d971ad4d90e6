/*
 * Runs one of seventeen click actions, chosen by the actionType given at construction, on a target
 * object that must be the type that action casts it to. A mismatched pair throws
 * ClassCastException on the first click. The listener keeps no state of its own. Every flag, view
 * and player it touches belongs to the target. Some targets are shared with PanelClickListener,
 * such as CoverImageFragment and CanvasBackgroundFragment, so the two listeners read and write the
 * same fields. The actions range from asking the system to uninstall the app and closing screens
 * to cycling the export preview through its playback states.
 */
package com.welsalia.common.module.mine.shortcut

import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.View

import app.dialog.BottomConfirmDialog
import app.log.LogUtil

import com.welsalia.stop.watch.act.SettingAct
import com.welsalia.stop.watch.fragment.KillFragment
import com.huawei.hms.audioeditor.ui.R
import com.huawei.hms.audioeditor.ui.editor.menu.AudioEditMenuFragment
import com.huawei.hms.audioeditor.ui.editor.panel.fragments.AudioVolumePanelFragment
import com.huawei.hms.audioeditor.ui.editor.panel.fragments.SoundEffectPanelFragment
import com.huawei.hms.videoeditor.ui.mediaeditor.audio.activity.AudioExtractActivity
import com.huawei.hms.videoeditor.ui.mediaeditor.audio.fragment.MusicLocalFragment
import com.huawei.hms.videoeditor.ui.mediaeditor.audio.fragment.SoundEffectItemFragment
import com.huawei.hms.videoeditor.ui.mediaeditor.cover.CoverImageFragment
import com.huawei.hms.videoeditor.ui.mediaeditor.fragment.CanvasBackgroundFragment
import com.huawei.hms.videoeditor.ui.mediaeditor.fragment.GeneralSpeedFragment
import com.huawei.hms.videoeditor.ui.mediaeditor.menu.DefaultPlayControlView
import com.huawei.hms.videoeditor.ui.mediaeditor.menu.VideoClipsPlayFragment
import com.huawei.hms.videoeditor.ui.mediaeditor.trackview.fragment.EditPreviewFragment
import com.huawei.hms.videoeditor.ui.mediaexport.VideoExportActivity

import player.OverflowMenuController

import util.FileUtils

/**
 * Click listener shared by several screens; [actionType] selects the target type and the action run on click.
 */
class FragmentClickListener(val target: Any, val actionType: Int) :
    View.OnClickListener {
    /**
     * The when is re-evaluated on every click, but actionType never changes, so a given instance
     * always runs the same branch. Any value outside 0 to 15 lands in the VideoExportActivity
     * branch.
     */
    override fun onClick(v: View) {
        when (actionType) {
            0 -> {

                // Each branch shadows the property with a cast local, so a wrong target type fails
                // here before any side effect happens.
                val target = target as AhzyShortcutUninstallActivity

                // runCatching discards any exception from building or starting the intent, for
                // example when no app handles ACTION_DELETE, so the click then has no visible
                // effect.
                runCatching {
                    // The package scheme with the app's own package name makes ACTION_DELETE ask
                    // the system to uninstall this app.
                    val packageURI = Uri.parse("package:" + target.packageName)
                    val intent = Intent(Intent.ACTION_DELETE, packageURI)
                    target.startActivity(intent)
                }
            }

            1 -> {

                val target = target as SettingAct

                target.finish()
            }

            2 -> {

                val target = target as KillFragment

                // When the fragment is detached, activity is null and the click does nothing.
                target.activity?.finish()
            }

            3 -> {

                val target = target as OverflowMenuController

                // onUserInteraction runs on every click, even when the view id matches neither
                // overflow button.
                target.onUserInteraction()
                when (v.id) {
                    com.google.android.exoplayer2.ui.R.id.exo_overflow_show ->
                        target.showAnimator.start()
                    com.google.android.exoplayer2.ui.R.id.exo_overflow_hide ->
                        target.hideAnimator.start()
                }
            }

            4 -> {

                val target = target as AudioEditMenuFragment

                target.z.m("");
                target.y.b(com.huawei.hms.audioeditor.ui.editor.menu.MenuState.MenuPage.FIRST_MAIN);
                target.w.setVisibility(View.GONE);
            }

            5 -> {

                val target = target as AudioVolumePanelFragment

                target.q.navigate(R.id.audioEditMenuFragment);
            }

            6 -> {

                val target = target as SoundEffectPanelFragment

                target.G.setVisibility(View.GONE);
                target.H.setVisibility(View.VISIBLE);
                target.y.play();
                target.B.searchMaterials("sound_effect");
            }

            7 -> {
                val target = target as BottomConfirmDialog
                // The confirm callback runs before the dialog is dismissed, and a null listener
                // just dismisses it. PanelClickListener action 3 is the cancel counterpart.
                target.confirmListener?.onConfirm()
                if (target.isShowing) {
                    target.dismiss()
                }
            }

            8 -> {

                val target = target as AudioExtractActivity

                // J runs while the activity is still alive, before finish.
                target.J()
                target.finish()
            }

            9 -> {

                val target = target as MusicLocalFragment

                // When D already equals 2 the click is ignored, so repeated clicks don't rerun
                // a(2) and x().
                if (target.D!=2){
                    target.a(2)
                    target.x()
                }
            }

            10 -> {

                val target = target as SoundEffectItemFragment

                target.B.setVisibility(View.GONE)
                target.y.setVisibility(View.VISIBLE)
                target.E.d(target.G, target.I)
            }

            11 -> {

                val target = target as CoverImageFragment

                // Setting i0 to true here is what lets PanelClickListener action 4 on the same
                // fragment run its branch, which clears i0 again.
                target.i0 = true
                target.O()
                target.Q.c()
                target.P()
            }

            12 -> {

                val target = target as CanvasBackgroundFragment

                if (target.I != null) {
                    target.s0 = false
                    target.N()
                    target.o0 = 0
                    target.M()
                    // The selected state is toggled, so two clicks restore the original value.
                    target.k0.setSelected(!target.k0.isSelected())
                    target.F.setVisibility(View.VISIBLE)
                    target.m0.setVisibility(View.INVISIBLE)
                    target.m0.setAnchorProgress(0)
                    target.L(false)


                    // The old selected position is saved and cleared before the refresh, so only
                    // that row is redrawn. For example, x = 3 redraws row 3, while x = -1 redraws
                    // nothing.
                    val i = target.I?.x ?: -1
                    target.I?.x = -1
                    if (i != -1) {
                        target.I?.notifyItemChanged(i)
                    }


                    target.z.y.postValue("")
                    target.A.f(null, false)
                }
            }

            13 -> {

                val target = target as GeneralSpeedFragment

                target.N()
            }

            14 -> {

                val target = target as DefaultPlayControlView

                // The event is reported first. If w is null, the safe call skips a(false), but a
                // non-null w of another type throws at the cast.
                FileUtils.reportEvent(" Preview area", "Recovery", null, null);
                (target.w as VideoClipsPlayFragment.f?)?.a(false);
            }

            15 -> {
                val target = target as EditPreviewFragment
                // U is flipped before M runs, so both M and q.Q see the new value.
                target.U = !target.U
                target.M()
                target.q.Q(target.U)
            }

            else -> {
                // The visibility of y and x selects one of three steps. When both are visible,
                // everything is hidden and the player is reloaded. When y is invisible, the
                // controls are shown and playback pauses. When y is visible and x is invisible,
                // the controls hide and playback resumes. Any other combination, such as y being
                // GONE, does nothing.
                val target = target as VideoExportActivity
                if (target.y.getVisibility() == View.VISIBLE && target.x.getVisibility() == View.VISIBLE) {
                    target.K(false)
                    // Hides playback controls and buttons.
                    target.y.setVisibility(View.INVISIBLE)
                    target.x.setVisibility(View.INVISIBLE)
                    target.A.setVisibility(View.GONE)
                    target.u.setVisibility(View.GONE)
                    // re_player
                    if (!TextUtils.isEmpty(VideoExportActivity.T)) {
                        try {
                            if (target.t != null) {
                                // reset comes first so a new data source can be set on a player
                                // that already had one. prepareAsync returns immediately, so the
                                // player is not ready when onClick returns.
                                target.t.reset()
                                target.t.setDataSource(target, Uri.parse(VideoExportActivity.T))
                                target.t.prepareAsync()
                            }
                        } catch (e: RuntimeException) {
                            LogUtil.logInfo("prepare fail RuntimeException")
                        } catch (e: Exception) {
                            LogUtil.logInfo("prepare fail Exception")
                        }
                    }
                } else if (target.y.getVisibility() == View.INVISIBLE) {
                    target.K(true)
                    // The playback control layout is displayed.
                    target.y.setVisibility(View.VISIBLE)
                    target.t.pause()
                } else if (target.y.getVisibility() == View.VISIBLE && target.x.getVisibility() == View.INVISIBLE) {
                    target.K(false)
                    // Hides playback controls.
                    target.y.setVisibility(View.INVISIBLE)
                    target.t.start()
                }
            }
        }
    }
}
