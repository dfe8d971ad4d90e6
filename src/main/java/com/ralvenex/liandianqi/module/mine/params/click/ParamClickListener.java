/*
 * Routes many unrelated click events through a single OnClickListener class. Each instance is
 * built with a target object and an integer action code. onClick switches on that code, casts the
 * target to the type the branch expects, and runs a short routine on it, such as dismissing a
 * dialog, navigating or pressing back. Other branches start a text-to-speech task, start or cancel
 * audio separation, remove an audio asset from the timeline, or swap panel visibility. Both values
 * are final, so an instance always performs the same branch. A target whose type does not match
 * its code fails with ClassCastException only when clicked.
 */
package com.ralvenex.liandianqi.module.mine.params.click;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.StyledPlayerControlView;
import com.huawei.hms.audioeditor.sdk.bean.SeparationBean;
import com.huawei.hms.audioeditor.sdk.engine.audio.HmcAudioEncoder;
import com.huawei.hms.audioeditor.ui.R;
import com.huawei.hms.audioeditor.ui.editor.panel.fragments.AudioCopyPanelFragment;
import com.huawei.hms.audioeditor.ui.editor.panel.fragments.AudioTextToSpeechPanelFragment;
import com.huawei.hms.audioeditor.ui.editor.panel.fragments.BaseSeparationPanelFragment;
import com.huawei.hms.videoeditor.sdk.HVETimeLine;
import com.huawei.hms.videoeditor.sdk.asset.HVEAsset;
import com.huawei.hms.videoeditor.sdk.lane.HVELane;
import com.huawei.hms.videoeditor.ui.mediaeditor.audio.activity.AudioPickActivity;
import com.huawei.hms.videoeditor.ui.mediaeditor.audio.fragment.RecordAudioEffectFragment2;
import com.huawei.hms.videoeditor.ui.mediaeditor.cover.CoverImageFragment;
import com.huawei.hms.videoeditor.ui.mediaeditor.effect.fragment.EffectPanelFragment;
import com.huawei.hms.videoeditor.ui.mediaeditor.fragment.GraffitiFragment;
import com.huawei.hms.videoeditor.ui.mediaeditor.fragment.VideoProportionFragment;
import com.huawei.hms.videoeditor.ui.mediaeditor.graffiti.g_2;
import com.huawei.hms.videoeditor.ui.material.A;
import com.huawei.hms.videoeditor.ui.material.Oa;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.log.LogUtil;
import prefs.PreferenceStore;
import settings.TipsSettings;
import toast.ToastMaker;
import cloud.SeparationTask;

/**
 * 所有无强关联性点击的，点击监听适配
 */
public final class ParamClickListener implements View.OnClickListener {

    /**
     * This is the object the chosen branch works on, and its runtime type must match what that
     * branch casts to. Only action 0 checks it for null before use.
     */
    public final Object target;
    /**
     * Codes 0 through 9 each select their own branch. Any other value, for example 10 or -1, falls
     * to the default branch.
     */
    public final int action;

    public ParamClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                Dialog dialog = ((Dialog) this.target);
                if (dialog != null) {
                    dialog.dismiss();
                }
                break;
            }
            case 1: {
                StyledPlayerControlView target1 = ((StyledPlayerControlView) this.target);
                StyledPlayerControlView.a(target1);
                break;
            }
            case 2: {
                AudioCopyPanelFragment target2 = (AudioCopyPanelFragment) this.target;
                target2.q.navigate(R.id.audioEditMenuFragment);
                break;
            }
            case 3: {
                AudioTextToSpeechPanelFragment target3 = (AudioTextToSpeechPanelFragment) this.target;
                // A sessionId of -1 shows the select_ai_style toast and returns. Nothing else
                // changes in that case: the engine is not stopped and the flags are not set.
                if (target3.sessionId == -1) {
                    ToastMaker toast = ToastMaker.makeText(target3.getActivity(), target3.getResources().getString(R.string.select_ai_style));
                    toast.show();
                } else {
                    // ttsEngine is stopped and pauseEnabled and previewEnabled are set before the text is checked, so
                    // they change even when the text turns out empty.
                    if (target3.ttsEngine != null) {
                        target3.ttsEngine.stop();
                    }
                    target3.pauseEnabled = true;
                    target3.previewEnabled = true;
                    // A new config is built and applied before speaking, so the speech task below
                    // uses the current settings.
                    target3.updateConfig(target3.buildConfig());
                    String text = target3.contentEdit.getText().toString();
                    // TextUtils.isEmpty is true for null or zero length. Text made only of spaces
                    // is not treated as empty and is still sent to the engine.
                    if (TextUtils.isEmpty(text)) {
                        ToastMaker toast = ToastMaker.makeText(target3.getContext(), 0, target3.requireContext().getResources().getString(R.string.text_to_speech_toast_1));
                        toast.show();
                    } else {
                        PreferenceStore.getInstance().getClass();
                        PreferenceStore.putFlag(target3.getContext(), Boolean.TRUE);
                        // speak returns a task id. The cache maps that id to the text so the text
                        // can be found later by the task id.
                        String taskId = target3.ttsEngine.speak(target3.DEFAULT_CODE, text);
                        target3.cache.put(taskId, text);
                        target3.q.navigate(R.id.audioEditMenuFragment);
                        // The input is cleared after the task is queued. A second click with no
                        // new text then takes the empty-text branch and shows the toast instead of
                        // queuing a repeat.
                        target3.contentEdit.setText("");
                        target3.viewModel.h(1, false);
                    }
                }
                break;
            }
            case 4: {
                BaseSeparationPanelFragment target4 = (BaseSeparationPanelFragment) this.target;
                target4.getClass();
                ArrayList<SeparationBean> selected = target4.selectedBeans;
                // One listener serves both the begin and cancel buttons, and the clicked view's id
                // picks the path. Clicks from any other view id do nothing.
                if (v.getId() == R.id.begin_extract) {
                    // Separation starts only when at least one bean is selected. A null or empty
                    // selection leaves everything unchanged.
                    if (selected != null && !selected.isEmpty()) {
                        TipsSettings.getInstance().getClass();
                        // The flag is read from the "reminder_sp" preferences and defaults to true
                        // when the key is absent. startSeparation below runs whether the flag is
                        // true or false.
                        if (target4.getContext().getSharedPreferences("reminder_sp", 0).getBoolean("SEPARATION_TOO_LONG", true)) {
                            HmcAudioEncoder.getAudioInfo(target4.audioPath).getClass();
                        }
                        target4.startSeparation();
                    }
                } else if (v.getId() == R.id.cancel_extract) {
                    // Cancel acts only while a separation task exists. With no task, the click has
                    // no effect.
                    SeparationTask task = target4.separationTask;
                    if (task != null) {
                        task.cancel();
                        // reset beans that were queued or running, uncheck everything not finished
                        Iterator iterator = ((ArrayList<SeparationBean>) target4.instrumentBeans).iterator();
                        while (iterator.hasNext()) {
                            SeparationBean next = ((SeparationBean) iterator.next());
                            // Worked case: statuses [1, 2, 3, 0] become [0, 2, 0, 0]. Only the
                            // bean with status 2 keeps its checked state.
                            if (next.getStatus() == 1 || next.getStatus() == 3) {
                                next.setStatus(0);
                            }
                            if (next.getStatus() != 2) {
                                next.setChecked(false);
                            }
                        }
                        // The same list the begin branch reads is emptied here, so starting again
                        // needs a fresh selection.
                        selected.clear();
                        target4.resetStatus(target4.audioPath);
                        RecyclerView.Adapter adapter = target4.instrumentAdapter;
                        if (adapter != null) {
                            // A full refresh is used because any row's status or checked flag may
                            // have changed in the loop above.
                            adapter.notifyDataSetChanged();
                        }
                        target4.updateButtonVisibility();
                        target4.updateInstrumentState();
                    }
                }
                break;
            }
            case 5: {
                AudioPickActivity target5 = (AudioPickActivity) this.target;
                target5.r.setText("");
                break;
            }
            case 6: {
                RecordAudioEffectFragment2 target6 = (RecordAudioEffectFragment2) this.target;
                target6.N = null;
                HVEAsset asset = target6.O;
                // Removal is attempted only when the asset exists and has a non-empty id. The
                // reset steps after this block run in every case.
                if (asset != null && !TextUtils.isEmpty(asset.assetId)) {
                    A editor = target6.G;
                    String uuid = target6.O.assetId;
                    editor.getClass();
                    if (TextUtils.isEmpty(uuid)) {
                        LogUtil.logInfo("audio Uuid is empty");
                    } else {
                        editor.n.getClass();
                        HVETimeLine timeLine = Oa.l();
                        if (timeLine != null) {
                            List<com.huawei.hms.videoeditor.sdk.lane.a_2> lanes = timeLine.audioLanes;
                            // With no audio lanes, both the lane search and the trailing call on
                            // editor.n are skipped.
                            if (!lanes.isEmpty()) {
                                // delete the asset from the first lane that holds it
                                boolean deleted = false;
                                // Lanes are searched in order, and the search stops at the first
                                // lane whose lookup returns the asset. Worked case: if lanes 1 and
                                // 2 both hold it, only lane 1 is changed, at the found asset's
                                // index.
                                Iterator<com.huawei.hms.videoeditor.sdk.lane.a_2> laneIterator = lanes.iterator();
                                while (laneIterator.hasNext()) {
                                    HVELane lane = laneIterator.next();
                                    HVEAsset found = lane.j(uuid);
                                    if (found != null) {
                                        deleted = new app.edit.AssetRemoveAction(lane, found.index).perform();
                                        break;
                                    }
                                }
                                // deleted stays false when no lane holds the asset or when the
                                // remove action reports failure. In both cases only a log line
                                // records it.
                                if (!deleted) {
                                    LogUtil.logInfo("deleteAudio fail, please check");
                                }
                                editor.n.X();
                            }
                        }
                    }
                }
                // These four steps run whether or not anything was removed, including when the
                // asset was null.
                target6.F.T.postValue("");
                target6.K(true);
                target6.L = true;
                target6.N();
                break;
            }
            case 7: {
                // The cast requires a CoverImageFragment, even though only BaseFragment members
                // are used after it.
                com.huawei.hms.videoeditor.ui.common.BaseFragment target7 = ((CoverImageFragment) this.target);
                target7.s.onBackPressed();
                break;
            }
            case 8: {
                EffectPanelFragment target8 = (EffectPanelFragment) this.target;
                // 8 is View.GONE and 0 is View.VISIBLE, so the first view is hidden and removed
                // from layout while the second is shown.
                target8.F.setVisibility(8);
                target8.H.setVisibility(0);
                target8.z.n.a("110000000000000017");
                break;
            }
            case 9: {
                GraffitiFragment target9 = (GraffitiFragment) this.target;
                // The SAVE event is sent only when A is not null. The back press below happens
                // either way.
                if (target9.A != null) {
                    g_2 graffitiEvent = new g_2();
                    graffitiEvent.e = g_2.b.SAVE;
                    target9.A.v(graffitiEvent);
                }
                target9.s.onBackPressed();
                break;
            }
            default: {
                // This branch handles every code outside 0 through 9, so a target passed with such
                // a code must be a VideoProportionFragment.
                com.huawei.hms.videoeditor.ui.common.BaseFragment target88 = ((VideoProportionFragment) this.target);
                target88.s.onBackPressed();
                break;
            }
        }
    }
}
