/*
 * Routes a click to one of several screen actions, chosen by an integer code and applied to a
 * target object given at construction. Each case casts the target to the class it expects, so
 * whoever builds the listener must pair the code with a matching target; a non-null target of the
 * wrong class throws ClassCastException on click. Codes 0 to 12 each have their own case, and any
 * other value falls to the gallery case. Beyond its two final fields the listener holds no state;
 * each case reads and changes its target's fields directly.
 */
package com.welsalia.stop.watch.fragment;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.AndroidViewModel;

import app.audio.edit.VolumeChangeAction;
import audio.AudioSettings;
import com.google.android.exoplayer2.ui.R;
import com.huawei.hms.audioeditor.sdk.asset.HAEAsset;
import com.huawei.hms.audioeditor.ui.common.BaseFragment;
import com.huawei.hms.audioeditor.ui.editor.clip.AudioClipsActivity;
import com.huawei.hms.audioeditor.ui.editor.export.AudioExportActivity;
import com.huawei.hms.audioeditor.ui.editor.panel.fragments.AudioReduceNoisePanelFragment;
import com.huawei.hms.audioeditor.ui.editor.panel.fragments.AudioVolumePanelFragment;
import com.huawei.hms.videoeditor.sdk.HVETimeLine;
import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.huawei.hms.videoeditor.sdk.asset.HVEAsset;
import com.huawei.hms.videoeditor.sdk.bean.HVECut;
import com.huawei.hms.videoeditor.sdk.lane.HVELane;
import com.huawei.hms.videoeditor.ui.mediacrop.MediaCropActivity;
import com.huawei.hms.videoeditor.ui.mediacrop.fragment.MediaCropVideoFragment;
import com.huawei.hms.videoeditor.ui.mediaeditor.audio.activity.AudioExtractActivity;
import com.huawei.hms.videoeditor.ui.mediaeditor.audio.fragment.MusicLocalFragment;
import com.huawei.hms.videoeditor.ui.mediaeditor.cover.CoverImageFragment;
import com.huawei.hms.videoeditor.ui.mediaeditor.filter.FilterPanelFragment;
import com.huawei.hms.videoeditor.ui.mediaeditor.fragment.GeneralSpeedFragment;
import com.huawei.hms.videoeditor.ui.mediaeditor.texts.fragment.EditTextBubblesFragment;
import com.huawei.hms.videoeditor.ui.mediapick.activity.MediaPreviewActivity;
import com.huawei.hms.videoeditor.ui.mediapick.fragment.GalleryFragment;
import app.edit.ConfigManager;
import cover.CoverSaveCallback;
import display.DisplaySize;
import manager.EditorManager;
import app.media.MediaInfo;
import player.ControlLayoutManager;
import render.CanvasInfo;
import app.log.BitmapUtil;
import app.log.LogUtil;

import java.io.File;

public final class ScreenActionListener implements View.OnClickListener {
    /**
     * Codes 0 to 12 map to their own cases; every other value, negative ones included, takes the
     * default case.
     */
    public final int action;
    /**
     * Its class must match the action, for example a Dialog for 0 or a ControlLayoutManager for 1.
     */
    public final Object target;

    public ScreenActionListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            default: {
                GalleryFragment fragment = (GalleryFragment) this.target;
                // K(1) and L() run only when D is not already 1, so a click while D is 1 does
                // nothing.
                if (fragment.D != 1) {
                    fragment.K(1);
                    fragment.L();
                }
                break;
            }
            case 12: {
                MediaPreviewActivity activity = (MediaPreviewActivity) this.target;
                if ((activity.I != 2 || activity.u.isSelected()) && activity.s != null) {
                    if (activity.D) {
                        activity.K();
                    }
                    Intent intent = new Intent(activity, MediaCropActivity.class);
                    intent.putExtra("media_data", activity.s);
                    intent.putExtra("bus_type", activity.I);
                    intent.putExtra("media_duration", activity.s.duration);
                    activity.startActivityForResult(intent, 1003);
                }
                break;
            }
            case 11: {
                EditTextBubblesFragment fragment = (EditTextBubblesFragment) this.target;
                fragment.F.setVisibility(0);
                if (fragment.I == 0) {
                    fragment.B.setVisibility(8);
                    fragment.D.setVisibility(0);
                    fragment.E.setVisibility(0);
                }
                fragment.A.e(fragment.I);
                break;
            }
            case 10: {
                ((GeneralSpeedFragment) this.target).O();
                break;
            }
            case 9: {
                FilterPanelFragment fragment = (FilterPanelFragment) this.target;
                // onBackPressed on s runs first; G.X() follows only when the first element of e0
                // is non-null.
                fragment.s.onBackPressed();
                if (fragment.e0.get(0) != null) {
                    fragment.G.X();
                }
                break;
            }
            case 8: {
                CoverImageFragment fragment = (CoverImageFragment) this.target;
                // j0 is set before the null checks, so it stays true even when a missing editor or
                // timeline ends the case before O.M.
                fragment.j0 = true;
                EditorManager manager = EditorManager.Holder.INSTANCE;
                HuaweiVideoEditor huaweiVideoEditor = manager.getEditor();
                HVETimeLine timeLine = manager.getTimeLine();
                if (huaweiVideoEditor == null || timeLine == null) break;
                // With i0 set, picture files are removed and P.b is called; otherwise the editor's
                // j is called with a time and a CoverSaveCallback.
                if (fragment.i0) {
                    HVELane lane = timeLine.v;
                    if (lane != null) {
                        lane.o();
                    }
                    AndroidViewModel model = fragment.P;
                    String projectId = huaweiVideoEditor.t;
                    // delete the project's cover and source pictures
                    if (TextUtils.isEmpty(projectId)) {
                        LogUtil.log("projectId is empty");
                    } else {
                        try {
                            // The folder is filesDir, a separator, the ConfigManager root path,
                            // "project/" and projectId; init runs before getRootPath is read.
                            StringBuilder builder = new StringBuilder()
                                    .append(model.getApplication().getFilesDir().getAbsolutePath())
                                    .append(File.separator);
                            ConfigManager.init();
                            String path = builder.append(ConfigManager.getRootPath())
                                    .append("project/").append(projectId).toString();
                            // listFiles returns null when the path is not a directory or cannot be
                            // read, which skips the loop.
                            File[] files = new File(path).listFiles();
                            if (files != null) {
                                for (File file : files) {
                                    // Matching uses contains, so any name holding cover.png or
                                    // source.png, even with a prefix, is deleted; a failed delete
                                    // is only logged and the loop goes on.
                                    if ((file.getName().contains("cover.png")
                                            || file.getName().contains("source.png")) && !file.delete()) {
                                        LogUtil.log("removeSourcePicture false");
                                    }
                                }
                            }
                        } catch (NullPointerException | SecurityException e) {
                            // The exception is logged and swallowed, so P.b and O.M still run.
                            LogUtil.log("removeSourcePictureByProjectId error");
                        }
                    }
                    // Called even when projectId is empty or the cleanup failed.
                    fragment.P.b(-2L, null, projectId);
                } else {
                    // The time passed to j is e0 when Z is set and 0 when not.
                    manager.getEditor().j(fragment.Z ? fragment.e0 : 0L, new CoverSaveCallback(fragment));
                }
                fragment.O.M("");
                break;
            }
            case 7: {
                // The same guard as the default case: a(1) and x() run only when D is not already
                // 1.
                if (((MusicLocalFragment) this.target).D != 1) {
                    ((MusicLocalFragment) this.target).a(1);
                    ((MusicLocalFragment) this.target).x();
                }
                break;
            }
            case 6: {
                ((AudioExtractActivity) this.target).finish();
                break;
            }
            case 5: {
                MediaCropVideoFragment fragment = (MediaCropVideoFragment) this.target;
                Intent intent = new Intent();
                // P equal to 1 refits the asset to the display; any other P marks the result with
                // CROP_VIDEO instead.
                if (fragment.P == 1) {
                    if (fragment.y != null) {
                        com.huawei.hms.videoeditor.sdk.asset.HVEEffectAsset videoAsset = fragment.z;
                        if (videoAsset != null) {
                            CanvasInfo canvas = videoAsset.transform;
                            // Nothing is copied into M unless y, z, z.transform and its size are
                            // all non-null, yet the result is still sent with M as it was.
                            if (canvas != null && canvas.getSize() != null) {
                                fragment.M.sharpness = fragment.z.getSize().width;
                                fragment.M.temperature = fragment.z.getSize().height;
                                fragment.M.brightness = fragment.z.p0().pointX;
                                fragment.M.contrast = fragment.z.p0().pointY;
                                DisplaySize displaySize = fragment.y.e;
                                float width = displaySize.width;
                                float height = displaySize.height;
                                com.huawei.hms.videoeditor.sdk.asset.HVEEffectAsset asset = fragment.z;
                                // fitSize takes the width and height from y.e plus z's E and F,
                                // and its two returned values are passed to z.o0 after Q and R_2.
                                float[] fitted = BitmapUtil.fitSize(width, height, asset.E, asset.F);
                                fragment.z.o0(fragment.Q, fragment.R_2, fitted[0], fitted[1]);
                                HVECut cut = fragment.z.getCut();
                                if (cut != null) {
                                    // The cut's GL corners fill M's scale and translate fields:
                                    // left-bottom X and Y first, then right-top X and Y.
                                    fragment.M.scaleX = cut.getGlLeftBottomX();
                                    fragment.M.scaleY = cut.getGlLeftBottomY();
                                    fragment.M.translateX = cut.getGlRightTopX();
                                    fragment.M.translateY = cut.getGlRightTopY();
                                    fragment.M.rotationAngle = fragment.z.transform.getSize().width;
                                    // The transform height is truncated for alpha, so 0.9 becomes
                                    // 0.
                                    fragment.M.alpha = (int) fragment.z.transform.getSize().height;
                                }
                                MediaInfo info = fragment.M;
                                // This branch takes the trims from x0 and y0. The other branch
                                // takes them from the asset's trimIn and trimOut.
                                info.trimEnd = fragment.x0;
                                info.trimStart = fragment.y0;
                                info.pitch = fragment.z.getSize().width;
                                fragment.M.saturation = fragment.z.getSize().height;
                            }
                        }
                    }
                } else {
                    // This branch does not refit z; it copies only the cut, size and trims.
                    intent.putExtra("CROP_VIDEO", true);
                    com.huawei.hms.videoeditor.sdk.asset.HVEEffectAsset videoAsset = fragment.z;
                    if (videoAsset != null) {
                        CanvasInfo canvas = videoAsset.transform;
                        if (canvas != null && canvas.getSize() != null) {
                            HVECut cut = fragment.z.getCut();
                            if (cut != null) {
                                fragment.M.scaleX = cut.getGlLeftBottomX();
                                fragment.M.scaleY = cut.getGlLeftBottomY();
                                fragment.M.translateX = cut.getGlRightTopX();
                                fragment.M.translateY = cut.getGlRightTopY();
                                fragment.M.rotationAngle = fragment.z.transform.getSize().width;
                                fragment.M.alpha = (int) fragment.z.transform.getSize().height;
                            }
                            fragment.M.pitch = fragment.z.getSize().width;
                            fragment.M.saturation = fragment.z.getSize().height;
                            MediaInfo info = fragment.M;
                            HVEAsset asset = fragment.z;
                            info.trimEnd = asset.trimIn;
                            info.trimStart = asset.trimOut;
                        }
                    }
                }
                // Whichever branch ran, the result goes out with code -1, Activity.RESULT_OK,
                // carrying M and position N.
                intent.putExtra("crop_result_data", fragment.M);
                intent.putExtra("position", fragment.N);
                fragment.s.setResult(-1, intent);
                // E's views are removed and y.r() and y.D() run before s finishes, so the result
                // is set before the activity closes.
                fragment.E.removeAllViews();
                fragment.y.r();
                fragment.y.D();
                fragment.s.finish();
                break;
            }
            case 4: {
                AudioVolumePanelFragment fragment = (AudioVolumePanelFragment) this.target;
                int volume = fragment.C;
                float scale;
                // Volumes above 100 are divided by 20 and the rest scaled by 0.01: 50 gives 0.5,
                // 200 gives 10.0, and 300 gives 15.0.
                if (volume > 100) {
                    scale = volume / 20.0f;
                } else {
                    scale = volume * 0.01f;
                }
                // When D is set, the raw volume rather than the scale goes to setStreamVolume, and
                // no asset is touched.
                if (fragment.D) {
                    fragment.E.setStreamVolume(3, volume, 12);
                } else {
                    HAEAsset asset = fragment.B.o();
                    // Only an AUDIO-type asset that is an AudioAsset is changed; for anything
                    // else, null included, no asset name is posted either.
                    if (asset != null && asset.getType() == HAEAsset.HAEAssetType.AUDIO
                            && asset instanceof com.huawei.hms.audioeditor.sdk.asset.AudioAsset) {
                        com.huawei.hms.audioeditor.sdk.asset.AudioAsset audioAsset = (com.huawei.hms.audioeditor.sdk.asset.AudioAsset) asset;
                        // The change applies only to scales from 0 to 10 inclusive, so a volume of
                        // 300 leaves the asset unchanged, though its name is still posted.
                        if (!(scale < 0.0f) && !(scale > 10.0f)) {
                            int mode = AudioSettings.mode;
                            new VolumeChangeAction(audioAsset, scale).apply();
                        }
                        int mode = AudioSettings.mode;
                        com.huawei.hms.audioeditor.ui.viewmodel.t_2 viewModel = fragment.B;
                        String assetName = asset.y;
                        viewModel.assetName.postValue(assetName);
                    }
                }
                // k(B) needs both t and s to be non-null, while navigation to the audio edit menu
                // happens regardless.
                if (fragment.t != null && fragment.s != null) {
                    fragment.k(fragment.B);
                }
                fragment.q.navigate(com.huawei.hms.audioeditor.ui.R.id.audioEditMenuFragment);
                break;
            }
            case 3: {
                BaseFragment fragment = (AudioReduceNoisePanelFragment) this.target;
                fragment.q.popBackStack();
                break;
            }
            case 2: {
                AudioClipsActivity activity = (AudioClipsActivity) this.target;
                // Without N the click does nothing; with it the export screen starts without
                // waiting for a result.
                if (!activity.N) break;
                Intent intent = new Intent(activity, AudioExportActivity.class);
                activity.startActivity(intent);
                break;
            }
            case 1: {
                ControlLayoutManager manager = (ControlLayoutManager) this.target;
                // The hide timer is reset on every click, even for a view that is neither overflow
                // button.
                manager.resetHideTimer();
                ValueAnimator animator;
                if (view.getId() == R.id.exo_overflow_show) {
                    animator = manager.showAnimator;
                } else {
                    // Any other view id stops here, with only the timer reset.
                    if (view.getId() != R.id.exo_overflow_hide) break;
                    animator = manager.hideAnimator;
                }
                animator.start();
                break;
            }
            case 0: {
                Dialog dialog = (Dialog) this.target;
                // Unlike the other cases, which dereference their target, a null target here just
                // ends the click.
                if (dialog == null) return;
                dialog.dismiss();
                break;
            }
        }
    }
}
