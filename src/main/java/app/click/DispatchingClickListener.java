/*
 * Routes a view click to one of sixteen numbered behaviours or a default, chosen by the integer
 * kind fixed at construction, each acting on a single target object. The switch in onClick casts
 * target to the type its case expects, then reads and mutates that object's fields or calls its
 * methods: playback toggles, panel navigation, permission requests, filter loading and foot-print
 * editing. The listener keeps no state of its own beyond its two final fields. A kind whose case
 * does not match the target's type fails only when the click happens, with a ClassCastException.
 */
package app.click;

import android.app.Dialog;
import android.view.View;

import androidx.constraintlayout.core.state.c_2;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;

import com.welsalia.base.arch.list.adapter.PageAdapter;
import com.ralvenex.liandianqi.module.history.list.AutoScriptListFragment;
import com.ralvenex.liandianqi.module.main.MainActivity;
import com.ralvenex.liandianqi.module.main.home.HomeFragment;
import com.google.android.exoplayer2.ui.StyledPlayerControlView;
import com.google.gson.internal.d_2;
import com.huawei.hms.audioeditor.ui.common.BaseFragment;
import com.huawei.hms.audioeditor.ui.editor.panel.adapter.VoiceChangeAdapter;
import com.huawei.hms.audioeditor.ui.editor.panel.fragments.AudioCopyPanelFragment;
import com.huawei.hms.audioeditor.ui.editor.panel.fragments.BaseSeparationPanelFragment;
import com.huawei.hms.videoeditor.ui.mediaeditor.VideoClipsActivity;
import com.huawei.hms.videoeditor.ui.mediaeditor.audio.fragment.RecordAudioEffectFragment2;
import com.huawei.hms.videoeditor.ui.mediaeditor.cover.CoverImageFragment;
import com.huawei.hms.videoeditor.ui.mediaeditor.menu.MenuFragment;
import com.huawei.hms.videoeditor.ui.mediaeditor.menu.k_2;
import com.huawei.hms.videoeditor.ui.mediaeditor.texts.fragment.EditPanelFragment;
import com.huawei.hms.videoeditor.ui.mediaeditor.trackview.view.WaveTrackWithFootPrintsView;
import com.huawei.hms.videoeditor.ui.mediaexport.VideoExportSettingFragment;
import com.huawei.hms.videoeditor.ui.mediapick.activity.MediaPreviewActivity;
import com.huawei.hms.videoeditor.ui.material.Oa;
import com.huawei.videoeditor.cameraclippreview.minimovie.utils.permission.request.PermissionFragment;

import callback.FilterCallback;
import util.StringUtils;
import app.log.LogUtil;
import app.dialog.TipsDialog;
import app.edit.FootPrintAction;
import app.edit.RemoveFootPrintTask;
import footprint.FootPrintObject;
import listener.OnItemClickListener;
import material.MaterialItem;
import app.materials2.MaterialsManager;
import navigation.FragmentNavigator;
import permission.PermissionBuilder;
import column.AiRequest;
import runnable.DispatchingRunnable;
import app.utils.AppUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Click listener that runs one of several click actions on {@link #target},
 * selected by {@link #kind}.
 */
public final class DispatchingClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: values 0 to 15 have their own cases, and any other value,
     * negatives included, falls to the default branch, which treats target as a media preview
     * activity.
     */
    public final int kind;
    /**
     * Must be an instance of the type that the chosen kind casts to. The listener holds a strong
     * reference to it for as long as the view keeps this listener.
     */
    public final Object target;

    /**
     * Arguments come target first, then kind, and neither is checked here, so a wrong pairing
     * surfaces only on the first click.
     */
    public DispatchingClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        // Each case casts target, acts and breaks. Case 14 can return early, and case 11 can leave
        // through a break nested inside its ifs.
        switch (kind) {
            case 0: {
                // Passes the adapter itself as the first argument of its static helper, together
                // with the clicked view.
                PageAdapter.b((PageAdapter) target, v);
                break;
            }
            case 1: {
                // Forwards to the home tab's fragment when hosted by MainActivity
                AutoScriptListFragment f = (AutoScriptListFragment) target;
                androidx.fragment.app.FragmentActivity act = f.requireActivity();
                // When the host activity is not a MainActivity, the click does nothing.
                MainActivity mainActivity = act instanceof MainActivity ? (MainActivity) act : null;
                if (mainActivity != null) {
                    HomeFragment homeFragment = null;
                    FragmentNavigator navigator = mainActivity.fragmentNavigator;
                    if (navigator != null) {
                        // Looks up the fragment tagged "0", which is what String.valueOf(0) gives;
                        // if that tag is missing or holds another fragment type, the click is
                        // ignored.
                        Fragment fragment = navigator.fragmentManager.findFragmentByTag(String.valueOf(0));
                        if (fragment instanceof HomeFragment) homeFragment = (HomeFragment) fragment;
                        if (homeFragment != null) {
                            homeFragment.requireLoginAndVip();
                        }
                    }
                }
                break;
            }
            case 2: {
                StyledPlayerControlView.a((StyledPlayerControlView) target);
                break;
            }
            case 3: {
                // Toggles audio playback
                com.huawei.hms.audioeditor.ui.editor.export.AudioExportActivity ep = (com.huawei.hms.audioeditor.ui.editor.export.AudioExportActivity) target;
                // With a player C, flag M picks between toggling the player and starting through
                // J(G). Without one, playback goes through the SDK's static o object.
                if (ep.C != null) {
                    if (ep.M) {
                        if (ep.C.isPlaying()) {
                            ep.C.pause();
                            ep.v.setSelected(false);
                            // Removing the pending what-1000 messages stops the handler's periodic
                            // work while paused. The play branch below removes before sending, so
                            // this path leaves at most one such message queued.
                            if (ep.W != null) ep.W.removeMessages(1000);
                        } else {
                            ep.C.start();
                            ep.v.setSelected(true);
                            if (ep.W != null) {
                                ep.W.removeMessages(1000);
                                ep.W.sendEmptyMessage(1000);
                            }
                        }
                    } else {
                        // When M is false, playback starts through J with G and the button is
                        // marked selected, whatever the player's current state.
                        ep.J(ep.G);
                        ep.v.setSelected(true);
                    }
                } else {
                    int level = LogUtil.level;
                    // With no player C, J and K track SDK playback: J and not K pauses; J and K
                    // resumes from N.currentTime. Otherwise the run starts fresh from o.e at N.startTime.
                    if (ep.J && !ep.K) {
                        com.huawei.hms.audioeditor.sdk.HuaweiAudioEditor.o.c();
                        ep.v.setSelected(false);
                        // Setting K records the paused state, so the next click takes the resume
                        // branch. Trace from J=false, K=false: fresh start (J=true, K=false), then
                        // pause (K=true), then resume (K=false).
                        ep.K = true;
                    } else {
                        if (ep.J && ep.K) {
                            com.huawei.hms.audioeditor.sdk.HuaweiAudioEditor.o.d(ep.N.currentTime, ep.N.endTime);
                            ep.v.setSelected(true);
                        } else {
                            ep.N = com.huawei.hms.audioeditor.sdk.HuaweiAudioEditor.o.e;
                            com.huawei.hms.audioeditor.sdk.HuaweiAudioEditor.o.d(ep.N.startTime, ep.N.endTime);
                            ep.v.setSelected(true);
                            ep.J = true;
                        }
                        // Cleared after both a resume and a fresh start, so the next click pauses.
                        ep.K = false;
                    }
                }
                break;
            }
            case 4: {
                // Voice-change item click, invokes the adapter's item listener
                VoiceChangeAdapter.a_2 vh = (VoiceChangeAdapter.a_2) target;
                VoiceChangeAdapter adapter = vh.this$0;
                // Runs only when a listener is set and the position lies in 0..size-1.
                // RecyclerView reports -1 for a holder that is not bound, and the check skips that
                // case.
                if (adapter.p != null && adapter.o.size() > vh.getAdapterPosition() && vh.getAdapterPosition() >= 0) {
                    int _adapterPosition = vh.getAdapterPosition();
                    // The position is read again here, so the index passed and the data fetched
                    // refer to the same entry.
                    java.lang.Object _data = adapter.o.get(vh.getAdapterPosition());
                    ((OnItemClickListener) adapter.p).onItemClick(_adapterPosition, _data);
                }
                break;
            }
            case 5: {
                // Returns to the audio edit menu
                BaseFragment f = (AudioCopyPanelFragment) target;
                // Navigates through the fragment's q controller without changing any other panel
                // state.
                f.q.navigate(com.huawei.hms.audioeditor.ui.R.id.audioEditMenuFragment);
                break;
            }
            case 6: {
                // Searches with the entered text
                ((com.huawei.hms.audioeditor.ui.editor.panel.fragments.AudioMaterialSearchPanelFragment) target).H(((com.huawei.hms.audioeditor.ui.editor.panel.fragments.AudioMaterialSearchPanelFragment) target).C.getText().toString());
                break;
            }
            case 7: {
                // Clears the text and returns to the audio edit menu
                com.huawei.hms.audioeditor.ui.editor.panel.fragments.AudioTextToSpeechPanelFragment f = (com.huawei.hms.audioeditor.ui.editor.panel.fragments.AudioTextToSpeechPanelFragment) target;
                f.contentEdit.setText("");
                f.q.navigate(com.huawei.hms.audioeditor.ui.R.id.audioEditMenuFragment);
                // shutdown is called only after the field is cleared and navigation is requested.
                f.shutdown();
                break;
            }
            case 8: {
                // Returns to the audio edit menu
                BaseFragment f = (BaseSeparationPanelFragment) target;
                f.q.navigate(com.huawei.hms.audioeditor.ui.R.id.audioEditMenuFragment);
                break;
            }
            case 9: {
                // Only dismisses the dialog; the dialog object itself is kept.
                Dialog tipsDialog = (TipsDialog) target;
                tipsDialog.dismiss();
                break;
            }
            case 10: {
                ((com.huawei.hms.videoeditor.ui.mediaeditor.audio.activity.AudioPickActivity) target).r.clearFocus();
                break;
            }
            case 11: {
                // Permission-gated recording start/stop
                com.huawei.hms.videoeditor.ui.mediaeditor.audio.fragment.RecordAudioEffectFragment2 f = (com.huawei.hms.videoeditor.ui.mediaeditor.audio.fragment.RecordAudioEffectFragment2) target;
                // Recording proceeds only if every permission named in J is granted for s; the
                // array is copied into a fresh list for the check.
                if (!AppUtils.hasAllPermissions(f.s, new java.util.ArrayList(java.util.Arrays.asList(f.J)))) {
                    PermissionBuilder builder = new PermissionBuilder(f);
                    List<String> list = Arrays.asList(f.J);
                    // The result callback is set before either path below, so both an immediate
                    // delivery and a later permission result reach it.
                    builder.resultCallback = new c_2(5);
                    // With an empty permission list there is nothing to request, and the result is
                    // delivered at once.
                    if (StringUtils.isEmpty(list)) {
                        builder.deliverResult();
                    } else {
                        builder.permissions = list;
                        PermissionFragment fragment = builder.getPermissionFragment();
                        // The permission fragment keeps the builder so the request result, sent
                        // with request code 1, can be routed back to it.
                        fragment.n = builder;
                        List<String> requested = builder.permissions;
                        fragment.requestPermissions(requested.toArray(new String[requested.size()]), 1);
                    }
                } else {
                    // Flips L. When it becomes true, recording starts through N(); when it becomes
                    // false, the stop path runs.
                    boolean z = true ^ f.L;
                    f.L = z;
                    if (z) {
                        f.N();
                    } else {
                        f.B.setImageResource(com.huawei.hms.videoeditor.ui.R.drawable.ic_icon_audio_recorder);
                        f.O();
                        f.H.a();
                        f.B.setContentDescription(f.getString(com.huawei.hms.videoeditor.ui.R.string.stop_record));
                        Oa viewModel = f.F;
                        if (viewModel != null) {
                            LiveData liveData = viewModel.v;
                            if (liveData != null) {
                                Long value = (Long) liveData.getValue();
                                if (value != null) {
                                    // Copies the view model's current value into S. If the view
                                    // model, the LiveData or its value is null, S keeps its old
                                    // value; either way the switch is left.
                                    f.S = value;
                                    break;
                                }
                            }
                        }
                    }
                }
                break;
            }
            case 12: {
                // Opens the edit-text panel
                com.huawei.hms.videoeditor.ui.mediaeditor.cover.CoverImageFragment f = (com.huawei.hms.videoeditor.ui.mediaeditor.cover.CoverImageFragment) target;
                int q0 = CoverImageFragment.q0;
                // Requires the fragment's s to be a VideoClipsActivity, otherwise the cast throws.
                MenuFragment menuFragment = ((VideoClipsActivity) f.s).menu;
                // Builds the edit panel with K(true, false, false) and hands it, with code 206, to
                // the menu dispatcher a.
                EditPanelFragment fragment = EditPanelFragment.K(true, false, false);
                menuFragment.getClass();
                k_2.b.a.a(206, fragment);
                break;
            }
            case 13: {
                // Shows the filter controls and applies the current material, or loads the filter column
                com.huawei.hms.videoeditor.ui.mediaeditor.filter.FilterPanelFragment f = (com.huawei.hms.videoeditor.ui.mediaeditor.filter.FilterPanelFragment) target;
                // While W is 0, C is hidden (View.GONE, 8) and E, A and F are shown (View.VISIBLE,
                // 0).
                if (f.W == 0) {
                    f.C.setVisibility(8);
                    f.E.setVisibility(0);
                    f.A.setVisibility(0);
                    f.F.setVisibility(0);
                }
                if (f.L.size() > 0) {
                    // J must be a valid index into L, otherwise get throws. W is reset to 0 before
                    // the selected item is applied through H.g.
                    MaterialItem _materialItem = (MaterialItem) f.L.get(f.J);
                    f.W = 0;
                    f.H.g(_materialItem, f.W);
                } else {
                    com.huawei.hms.videoeditor.ui.mediaeditor.filter.k_2 filterModel = f.H;
                    filterModel.getClass();
                    // Builds a request for a single column id with request type 1001. Its cache
                    // key comes from d_2.b applied to the request's string form.
                    java.util.ArrayList<String> arrayList = new java.util.ArrayList<>();
                    arrayList.add("110000000000000015");
                    FilterCallback filterCallback = new FilterCallback(filterModel);
                    AiRequest aiRequest = new AiRequest();
                    aiRequest.columnId = arrayList.get(0);
                    aiRequest.requestType = 1001;
                    // One-element and two-element arrays act as mutable holders that the column
                    // callback can update.
                    int[] counts = {0, 0};
                    String key = d_2.b(aiRequest.toString());
                    boolean[] flags = {false};
                    // The callback's client is stored in the static MaterialsManager.columnClient
                    // before the request is submitted. The submit result and the filter callback
                    // then go to reportPermissionError.
                    MaterialsManager.reportPermissionError((MaterialsManager.columnClient = new app.materials2.ColumnListCallback(counts, filterCallback, aiRequest, key, flags).client).submit(aiRequest), filterCallback);
                }
                // Both branches end with the seek bar set to 80 and redrawn.
                f.B.setProgress(80);
                f.B.invalidate();
                break;
            }
            case 14: {
                // Adds or deletes a foot print at the current time
                com.huawei.hms.videoeditor.ui.mediaeditor.fragment.FootPrintingPanelFragment f = (com.huawei.hms.videoeditor.ui.mediaeditor.fragment.FootPrintingPanelFragment) target;
                if (f.I) {
                    // -1 marks that no foot print is selected, so there is nothing to delete.
                    if (f.J == -1) return;
                    WaveTrackWithFootPrintsView trackView = f.D;
                    Float footPrint = f.J;
                    if (footPrint == null) {
                        trackView.getClass();
                    } else {
                        ArrayList footPrints = trackView.v0;
                        // Removal happens only when the value is present, matched by Float.equals
                        // against the stored entries.
                        if (footPrints.contains(footPrint)) {
                            footPrints.remove(footPrint);
                            com.huawei.hms.videoeditor.sdk.asset.a_2 audioAsset = (com.huawei.hms.videoeditor.sdk.asset.a_2) trackView.getAsset();
                            String actionName = trackView.getContext().getResources().getString(com.huawei.hms.videoeditor.ui.R.string.delete_point);
                            if (audioAsset.I == null) {
                                LogUtil.log("removeFootPrint footPrintList == null");
                            } else {
                                new RemoveFootPrintTask(actionName, audioAsset, footPrint).execute();
                            }
                            trackView.setFootPrintObjectList(footPrints);
                            // Posts kind 8 of DispatchingRunnable to run later on the view's
                            // thread, after the list change.
                            trackView.post(new DispatchingRunnable(trackView, 8));
                        }
                    }
                    f.q.X();
                    f.J = -1;
                    f.I = false;
                    f.y.setText(com.huawei.hms.videoeditor.ui.R.string.edit_item8_0_11);
                    f.z.setImageResource(com.huawei.hms.videoeditor.ui.R.drawable.icon_add_mini);
                } else {
                    int[] location = new int[2];
                    f.D.getLocationOnScreen(location);
                    int halfLength = f.L / 2;
                    int trackOffset = f.D.n;
                    f.D.getMinLengthByTime();
                    com.huawei.hms.videoeditor.sdk.asset.HVEAsset selectedAsset = f.q.h();
                    if (selectedAsset != null && selectedAsset.getType() == com.huawei.hms.videoeditor.sdk.asset.HVEAsset.HVEAssetType.AUDIO) {
                        com.huawei.hms.videoeditor.sdk.asset.a_2 selectedAudio = (com.huawei.hms.videoeditor.sdk.asset.a_2) selectedAsset;
                    }
                    WaveTrackWithFootPrintsView trackView = f.D;
                    // Time is measured from the asset's start, for example current 5000 minus
                    // start 2000 gives 3000; n0 is then added to the values stored below.
                    Float time = (float) trackView.getCurrentTime() - f.D.getAsset().startTime;
                    if (time != null) {
                        // The same value, time plus n0, goes into the v0 list and into a new
                        // FootPrintObject in w0, and below into the action that updates the asset.
                        trackView.v0.add(Float.valueOf(time.floatValue() + trackView.n0));
                        ArrayList footPrintObjects = trackView.w0;
                        for (FootPrintObject footPrintObject : (ArrayList<FootPrintObject>) footPrintObjects) {
                            footPrintObject.getClass();
                        }
                        footPrintObjects.add(new FootPrintObject(Float.valueOf(time.floatValue() + trackView.n0)));
                        com.huawei.hms.videoeditor.sdk.asset.a_2 audioAsset = (com.huawei.hms.videoeditor.sdk.asset.a_2) trackView.getAsset();
                        String actionName = trackView.getContext().getResources().getString(com.huawei.hms.videoeditor.ui.R.string.add_point);
                        Float footPrint = time + trackView.n0;
                        if (audioAsset.I == null) {
                            LogUtil.log("addFootPrint footPrintList == null");
                        } else {
                            new FootPrintAction(actionName, audioAsset, footPrint).execute();
                        }
                        trackView.post(new DispatchingRunnable(trackView, 8));
                        trackView.getViewModel().X();
                    }
                    f.q.X();
                    // Selects the new point as current time minus (start minus in-point). For
                    // example, 5000 - (2000 - 500) = 3500. I=true then puts the button into delete
                    // mode.
                    f.J = (float) f.D.getCurrentTime() - (f.D.getAsset().startTime - f.D.getTimeInPoint());
                    f.I = true;
                    f.y.setText(com.huawei.hms.videoeditor.ui.R.string.edit_item8_0_12);
                    f.z.setImageResource(com.huawei.hms.videoeditor.ui.R.drawable.icon_add_minifu);
                }
                break;
            }
            case 15: {
                // Shows the tips dialog at full width
                com.huawei.hms.videoeditor.ui.mediaexport.VideoExportSettingFragment f = (com.huawei.hms.videoeditor.ui.mediaexport.VideoExportSettingFragment) target;
                int l0 = VideoExportSettingFragment.l0;
                android.content.Context context = f.getContext();
                // The dialog is created once and reused on later clicks. With no context and no
                // dialog yet, nothing is shown.
                if (f.S == null && context != null) {
                    f.S = new TipsDialog(context);
                }
                if (f.S != null) {
                    f.S.show();
                    android.view.WindowManager.LayoutParams attributes = f.S.getWindow().getAttributes();
                    // A width of -1 is WindowManager.LayoutParams.MATCH_PARENT. It is applied
                    // after show, so the attributes are set on the window that is showing.
                    attributes.width = -1;
                    f.S.getWindow().setAttributes(attributes);
                }
                break;
            }
            default: {
                // Toggles preview play or stop
                com.huawei.hms.videoeditor.ui.mediapick.activity.MediaPreviewActivity mediaPreviewActivity = (com.huawei.hms.videoeditor.ui.mediapick.activity.MediaPreviewActivity) target;
                // r is made visible (0) first; then E chooses between K() and L().
                mediaPreviewActivity.r.setVisibility(0);
                if (mediaPreviewActivity.E) {
                    mediaPreviewActivity.K();
                } else {
                    mediaPreviewActivity.L();
                }
                break;
            }
        }
    }
}
