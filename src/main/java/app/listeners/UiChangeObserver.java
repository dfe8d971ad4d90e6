/*
 * Routes each change notification to one of eleven editor screens. The integer kind given at
 * construction picks the screen. Each kind fixes both the type the target is cast to and the type
 * the incoming value is cast to, so a mismatched pair fails with a ClassCastException when the
 * first value arrives. The branches read and write the target's fields directly to update popups,
 * download progress rows, timeline positions, material lists, overlay views and the edit menu. Any
 * kind outside 0 to 9 falls to the default branch, which treats the target as a picture picker.
 */
package app.listeners;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.paging.PagedList;

import app.analytics.event.MaterialLoadEvent;
import app.log.LogUtil;
import app.media.TextStyleHolder;
import app.popup.InflatedPopupWindow;
import app.util.EditorHelper;
import app.utils2.CommonUtils;
import com.huawei.hms.audioeditor.ui.R;
import com.huawei.hms.audioeditor.ui.common.adapter.comment.RViewHolder;
import com.huawei.hms.audioeditor.ui.editor.clip.AudioClipsActivity;
import com.huawei.hms.audioeditor.ui.editor.panel.fragments.SoundEffectItemFragment;
import com.huawei.hms.videoeditor.sdk.asset.HVEAsset;
import com.huawei.hms.videoeditor.sdk.asset.HVEWordAsset;
import com.huawei.hms.videoeditor.sdk.effect.HVEEffect;
import com.huawei.hms.videoeditor.ui.common.adapter.TransitionItemAdapter;
import com.huawei.hms.videoeditor.ui.mediaeditor.VideoClipsActivity;
import com.huawei.hms.videoeditor.ui.mediaeditor.audio.activity.MusicLibraryListActivity;
import com.huawei.hms.videoeditor.ui.mediaeditor.fragment.CanvasBackgroundFragment;
import com.huawei.hms.videoeditor.ui.mediaeditor.fragment.GeneralSpeedFragment;
import com.huawei.hms.videoeditor.ui.mediaeditor.fragment.TransitionPanelFragment;
import com.huawei.hms.videoeditor.ui.mediaeditor.materialedit.MaterialEditFragment;
import com.huawei.hms.videoeditor.ui.mediaeditor.materialedit.TransformView;
import com.huawei.hms.videoeditor.ui.mediaeditor.materialedit.a_2;
import com.huawei.hms.videoeditor.ui.mediaeditor.menu.EditMenuContentLayout;
import com.huawei.hms.videoeditor.ui.mediaeditor.menu.MenuFragment;
import com.huawei.hms.videoeditor.ui.mediaeditor.menu.k_2;
import com.huawei.hms.videoeditor.ui.mediaeditor.menu.m_2;
import com.huawei.hms.videoeditor.ui.mediaeditor.sticker.fragment.StickerPanelFragment;
import com.huawei.hms.videoeditor.ui.mediaeditor.texts.fragment.EditPanelFragment;
import com.huawei.hms.videoeditor.ui.mediaeditor.texts.fragment.EditTextStyleFragment;
import com.huawei.hms.videoeditor.ui.mediaeditor.texts.fragment.TrailerFragment;
import com.huawei.hms.videoeditor.ui.mediaeditor.texts.texttemplate.fragment.TextTemplatePanelFragment;
import com.huawei.hms.videoeditor.ui.mediapick.fragment.PickPictureFragment;
import com.huawei.hms.videoeditor.ui.material.Oa;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import manager.EditorManager;
import app.materials.model.IxleZaContent;
import geom.Point2F;
import material.MaterialItem;
import downloads.SoundEffectUpdate;
import text.TextBuilder;
import app.common.ToastUtils;
import ui.listeners.EditMenuBean;

/**
 * One observer class serves every screen. The only link between target and branch is the kind
 * passed in, and onChanged checks that pairing only through its casts.
 */
public final class UiChangeObserver implements Observer {
    /**
     * The screen object the chosen branch works on. Its runtime class must match the class cast to
     * in the branch that kind selects.
     */
    public final Object target;
    /**
     * Selects the branch in onChanged. Values 0 to 9 each name a screen; every other value,
     * negatives included, selects the default picture-picker branch.
     */
    public final int kind;

    /**
     * Stores both values without checking them. A wrong pairing shows up only when onChanged first
     * casts the target.
     */
    public UiChangeObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            case 0: {
                final AudioClipsActivity activity = (AudioClipsActivity) target;
                Integer result = (Integer) value;

                int i = AudioClipsActivity.S;
                // Result 0 closes the popup if one exists. R_2 has a() called and is set to null
                // before P is dismissed, so a later show does not find the old R_2. Results other
                // than 0 and 1 leave everything as it is.
                if (result == 0) {
                    if (activity.P != null) {
                        if (activity.R_2 != null) {
                            activity.R_2.a();
                            activity.R_2 = null;
                        }
                        activity.P.dismiss();
                    }
                } else if (result == 1) {
                    // The flag is read before the popup is built because it decides whether the
                    // touch interceptor is installed.
                    final boolean selected = activity.s.C.getValue();
                    // A new popup is created only when none exists or the existing one is hidden.
                    // Repeated 1 values while it is showing therefore do not stack windows.
                    if (activity.P == null || !activity.P.isShowing()) {
                        activity.P = new InflatedPopupWindow(activity, R.layout.text_to_audio_pop_window, new androidx.camera.core.internal.c_2(activity));
                        if (!selected) {
                            // Only when the flag is false is a TouchInterceptListener built with
                            // argument 0 attached.
                            activity.P.setTouchInterceptor(new TouchInterceptListener(0));
                        }
                        // Anchored to O with bottom gravity, an x offset of 20 and a y offset of
                        // 0.
                        activity.P.showAtLocation(activity.O, Gravity.BOTTOM, 20, 0);
                    }
                }
                break;
            }
            case 1: {
                final SoundEffectItemFragment fragment = (SoundEffectItemFragment) target;
                SoundEffectUpdate soundEffectUpdate = (SoundEffectUpdate) value;
                int i = SoundEffectItemFragment.NO_VALUE;
                LogUtil.log(TextBuilder.startWith("progress:").append(soundEffectUpdate.progress).toString());
                int position = soundEffectUpdate.position;
                // position locates the row on screen and itemIndex locates the entry in items; the
                // two are checked separately. With 5 items, itemIndex 5 is rejected while 4
                // passes, and any negative position is rejected.
                if (position < 0 || soundEffectUpdate.itemIndex >= fragment.items.size()) {
                    return;
                }
                // The update is also dropped if the list entry at itemIndex now holds a different
                // material id. Progress is therefore shown only against the material it was
                // reported for.
                if (!soundEffectUpdate.getMaterialId().equals(((IxleZaContent) fragment.items.get(soundEffectUpdate.itemIndex)).materialId)) {
                    return;
                }
                // If the row is off screen the holder is null, and the update is dropped without
                // being stored anywhere. The row shows the next update once it is bound again.
                final RViewHolder holder = (RViewHolder) fragment.recyclerView.findViewHolderForAdapterPosition(position);
                if (holder != null) {
                    final ProgressBar progressBar = holder.itemView.findViewById(R.id.progress_bar);
                    final TextView error = holder.itemView.findViewById(R.id.progress_value_text);
                    final ProgressBar progressBarCycle = holder.itemView.findViewById(R.id.progress_bar_cycle);
                    // Progress 0 shows the bar and the percent text, and 100 hides both. A value
                    // between, say 42, hides the cycle spinner and sets the bar to 42 and the text
                    // to "42%". Neither 0 nor 100 touches the spinner or the text's content.
                    if (soundEffectUpdate.progress == 0) {
                        progressBar.setVisibility(View.VISIBLE);
                        error.setVisibility(View.VISIBLE);
                    } else if (soundEffectUpdate.progress == 100) {
                        error.setVisibility(View.GONE);
                        progressBar.setVisibility(View.GONE);
                    } else {
                        progressBarCycle.setVisibility(View.GONE);
                        error.setVisibility(View.VISIBLE);
                        progressBar.setProgress(soundEffectUpdate.progress);
                        error.setText(soundEffectUpdate.progress + "%");
                        progressBar.setVisibility(View.VISIBLE);
                    }
                    return;
                }
                break;
            }
            case 2: {
                VideoClipsActivity videoClipsActivity = (VideoClipsActivity) target;
                final Long result = (Long) value;
                int i = VideoClipsActivity.o0;
                // -1 resets J to 0 without notifying x or C. Every other value, including other
                // negatives, is stored in J and passed on.
                if (result == -1L) {
                    videoClipsActivity.J = 0L;
                } else {
                    videoClipsActivity.J = result;
                    // x.K receives the position only while P is true. C always gets it, followed
                    // by the current wall-clock time in milliseconds.
                    if (videoClipsActivity.P) {
                        videoClipsActivity.x.K(videoClipsActivity.J);
                    }
                    videoClipsActivity.C.x(videoClipsActivity.J);
                    videoClipsActivity.C.A(System.currentTimeMillis());
                }
                break;
            }
            case 3: {
                MusicLibraryListActivity musicLibraryListActivity = (MusicLibraryListActivity) target;
                TextStyleHolder textStyleHolder = (TextStyleHolder) value;
                // The material id is removed from w.v before the bounds check, so it is cleared
                // even when the list entry no longer matches.
                musicLibraryListActivity.w.v.remove(textStyleHolder.materialId);
                int endIndex = textStyleHolder.endIndex;
                // The list write uses endIndex but the adapter redraw targets startIndex. The
                // entry is replaced only when endIndex is in range and the entry still holds the
                // same material id.
                if (endIndex >= 0 && endIndex < musicLibraryListActivity.x.size() && textStyleHolder.materialId.equals(((MaterialItem) musicLibraryListActivity.x.get(endIndex)).materialId)) {
                    musicLibraryListActivity.x.set(endIndex, textStyleHolder.effect);
                    musicLibraryListActivity.w.notifyItemChanged(textStyleHolder.startIndex);
                }
                // w.y is reset whatever the outcome of the check above.
                musicLibraryListActivity.w.y = false;
                // Every value reaching this branch produces a toast that joins the item's display
                // name with the download_failed string.
                ToastUtils.prepare(musicLibraryListActivity, textStyleHolder.effect.displayName + musicLibraryListActivity.getString(com.huawei.hms.videoeditor.ui.R.string.download_failed));
                ToastUtils.show();
                break;
            }
            case 4: {
                final CanvasBackgroundFragment fragment = (CanvasBackgroundFragment) target;
                final String error = (String) value;
                // Z is hidden and e0 reset for every value, with or without an error.
                fragment.Z.setVisibility(View.GONE);
                fragment.e0.reset();
                // The error text and f0 appear only when the message is non-empty and N is empty.
                // When items are already listed, the error is not displayed.
                if (!TextUtils.isEmpty(error) && fragment.N.size() == 0) {
                    fragment.g0.setText(error);
                    fragment.f0.setVisibility(View.VISIBLE);
                }
                long endTime = System.currentTimeMillis();
                // reportLoad gets type 10, start time t0, the current time as end time, and false.
                MaterialLoadEvent.reportLoad(10, fragment.t0, endTime, false);
                break;
            }
            case 5: {
                final GeneralSpeedFragment fragment = (GeneralSpeedFragment) target;
                TextStyleHolder textStyleHolder = (TextStyleHolder) value;
                int i = GeneralSpeedFragment.Y;
                int index = LogUtil.DEFAULT_VALUE;
                // The id is dropped from O.w before validation, as in the other download branches,
                // so it is removed even when the update is then discarded.
                fragment.O.w.remove(textStyleHolder.materialId);
                int pos = textStyleHolder.startIndex;
                // A negative startIndex or an endIndex past L returns early. For example, with L
                // of size 3, endIndex 3 returns while 2 continues.
                if (pos < 0 || textStyleHolder.endIndex >= fragment.L.size()) {
                    return;
                }
                if (!textStyleHolder.materialId.equals(((MaterialItem) fragment.L.get(textStyleHolder.endIndex)).materialId)) {
                    return;
                }
                fragment.P.setSelected(false);
                // P is deselected and O.v takes startIndex before the redraw. The check below
                // compares against this value.
                fragment.O.v = (pos);
                MaterialItem remove = textStyleHolder.effect;
                // The downloaded item replaces the entry at endIndex and the whole adapter is
                // redrawn rather than a single row.
                fragment.L.set(textStyleHolder.endIndex, remove);
                fragment.O.notifyDataSetChanged();
                if (pos == fragment.O.v) {
                    fragment.S = remove.curve;
                    fragment.T = remove.displayName;
                    // An empty curve keeps the previous points in M and skips L. A non-empty curve
                    // replaces M with the parsed points, then L is called with the name and those
                    // points.
                    if (!TextUtils.isEmpty(fragment.S)) {
                        fragment.M.clear();
                        fragment.M.addAll(EditorHelper.parseSpeedCurve(fragment.S));
                        fragment.L(fragment.T, fragment.M);
                    }
                }
                break;
            }
            case 6: {
                final TransitionPanelFragment fragment = (TransitionPanelFragment) target;
                TextStyleHolder holder = (TextStyleHolder) value;
                int i = TransitionPanelFragment.h0;
                int index = LogUtil.DEFAULT_VALUE;
                // A null value only sets G.s and returns. No id is removed and nothing is redrawn.
                if (holder == null) {
                    fragment.G.s = true;
                    return;
                }
                TransitionItemAdapter adapter = fragment.G;
                String text = holder.materialId;
                // The id is removed from p before any index check, so it is cleared for negative
                // indexes too.
                adapter.p.remove(text);
                int i2 = holder.endIndex;
                fragment.G.q = (i2);
                fragment.S = i2;
                // For a negative endIndex, q and S are still updated, but nothing is redrawn.
                if (i2 >= 0) {
                    fragment.G.notifyDataSetChanged();
                    if (fragment.S == 0) {
                        fragment.B.setVisibility(View.INVISIBLE);
                    } else {
                        fragment.B.setVisibility(View.VISIBLE);
                    }
                    fragment.I.setVisibility(fragment.S == 0 ? View.INVISIBLE : View.VISIBLE);
                    TransitionItemAdapter adapter3 = fragment.G;
                    // s is set true here and on the null path, but not when the index is negative.
                    adapter3.s = true;
                    // q was assigned i2 above, so K normally runs with the downloaded effect and
                    // true.
                    if (i2 == adapter3.q) {
                        fragment.K(holder.effect, true);
                    }
                }
                break;
            }
            case 7: {
                final MaterialEditFragment fragment = (MaterialEditFragment) target;
                Long result = (Long) value;
                // B.h() supplies the asset whose overlay view is synced. The value is the timeline
                // time tested against the asset's start and end.
                HVEAsset asset = fragment.B.h();
                String tag;
                // Only HVEEffectAsset assets are handled. Anything else, or the n0 state, just logs a tag.
                if (asset instanceof com.huawei.hms.videoeditor.sdk.asset.HVEEffectAsset) {
                    if (fragment.B.n0) {
                        tag = "now isAddCoverStatus";
                    } else {
                        com.huawei.hms.videoeditor.sdk.asset.HVEEffectAsset stickerAsset = (com.huawei.hms.videoeditor.sdk.asset.HVEEffectAsset) asset;
                        String uuid = asset.assetId;
                        // Children are matched to the asset by tag equal to asset.assetId. The first
                        // match ends the handler. If nothing matches, it returns without logging,
                        // while non-TransformView children are logged and skipped.
                        for (int i = 0; i < fragment.y.getChildCount(); i++) {
                            View view = fragment.y.getChildAt(i);
                            if (!(view instanceof TransformView)) {
                                LogUtil.logInfo("view is unValid");
                            } else {
                                TransformView transformView = (TransformView) view;
                                // Children with a blank tag, or with a tag naming another asset,
                                // are skipped without logging.
                                if (CommonUtils.isBlank((String) transformView.getTag()) || !uuid.equals(transformView.getTag())) {
                                    continue;
                                }
                                boolean z = false;
                                // The range is inclusive at both ends. With startTime=1000 and endTime=5000, a
                                // time of 5000 shows the view and 5001 hides it.
                                if (result >= asset.startTime && result <= asset.endTime) {
                                    z = true;
                                }
                                // gp is true when the rotation, the size or the corner list
                                // differs from the asset's, or when any of these is missing. Only
                                // corner 0 is compared by coordinates, so a change confined to
                                // corners 1 to 3 leaves gp false.
                                boolean gp = transformView.getSrcRotation() != stickerAsset.getRotation()
                                        || transformView.getSize() == null || stickerAsset.getSize() == null
                                        || transformView.getSize().width != stickerAsset.getSize().width
                                        || transformView.getSize().height != stickerAsset.getSize().height
                                        || transformView.getHVEPosition2DList() == null
                                        || transformView.getHVEPosition2DList().size() != 4
                                        || stickerAsset.getCorners() == null
                                        || stickerAsset.getCorners().size() != 4
                                        || transformView.getHVEPosition2DList().get(0) == null
                                        || transformView.getHVEPosition2DList().get(1) == null
                                        || transformView.getHVEPosition2DList().get(2) == null
                                        || transformView.getHVEPosition2DList().get(3) == null
                                        || stickerAsset.getCorners().get(0) == null
                                        || stickerAsset.getCorners().get(1) == null
                                        || stickerAsset.getCorners().get(2) == null
                                        || stickerAsset.getCorners().get(3) == null
                                        || ((Point2F) transformView.getHVEPosition2DList().get(0)).pointX != ((Point2F) stickerAsset.getCorners().get(0)).pointX
                                        || ((Point2F) transformView.getHVEPosition2DList().get(0)).pointY != ((Point2F) stickerAsset.getCorners().get(0)).pointY;
                                // Visibility follows the time test on every match, even when the
                                // geometry is unchanged.
                                transformView.setVisibility(z ? View.VISIBLE : View.GONE);
                                // Geometry is pushed into the view only when it is visible and out
                                // of sync, so a hidden view keeps its old corners, size and
                                // rotation.
                                if (z && gp) {
                                    transformView.a(stickerAsset.getCorners(), stickerAsset.getSize(), stickerAsset.getRotation());
                                }
                                return;
                            }
                        }
                        return;
                    }
                } else {
                    tag = "selectedAsset is unValid";
                }
                LogUtil.logInfo(tag);
                break;
            }
            case 8: {
                MenuFragment menuFragment = (MenuFragment) target;
                String tileUrl = (String) value;

                // z.h() and z.i() decide between the no-selection path and the selection path. The
                // posted value itself is not read.
                HVEAsset asset = menuFragment.z.h();
                EditorManager editorManager = EditorManager.Holder.INSTANCE;
                int fragmentType = 0;
                // When nothing is selected and p is -1, only A.c() runs. When p is not -1 and any
                // of n0, r0, s0, u0 or z0 is set, only q.a() runs and the handler returns before
                // A.c(). Otherwise k(), q.a() and a true post to y.p run before A.c().
                if (asset == null && menuFragment.z.i() == null) {
                    if (menuFragment.p != -1) {
                        if (menuFragment.z.n0
                                || menuFragment.z.r0
                                || menuFragment.z.s0
                                || menuFragment.z.u0
                                || menuFragment.z.z0) {
                            menuFragment.q.a();
                            return;
                        } else {
                            MenuFragment.k();
                            menuFragment.q.a();
                            menuFragment.y.p.postValue(true);
                        }
                    }
                    menuFragment.A.c();
                    // When p is 104 and a timeline exists, the timeline's current time is passed
                    // to Oa.R().t().
                    if (menuFragment.p == 104 && editorManager.getTimeline() != null) {
                        Oa.R().t(editorManager.getTimeline().currentTime);
                    }
                } else {

                    // With a selection, y.p receives false before the asset type is examined.
                    // Without a timeline, nothing else happens.
                    menuFragment.y.p.postValue(false);
                    HVEAsset selectedAsset = menuFragment.z.h();
                    if (editorManager.getTimeline() != null) {
                        List<Integer> removeIds = new ArrayList();
                        List<Integer> reservedIds = new ArrayList();
                        if (selectedAsset != null) {
                            // fragmentType codes are 205 for words, 206 for template words, 204 or
                            // 211 for stickers, 202 for audio, 201 for lane 0, 207 for other
                            // lanes, and 208 to 210 or 8000 for effects. The value 0 skips the
                            // menu refresh.
                            HVEAsset.HVEAssetType assetType = selectedAsset.getType();
                            if (assetType == HVEAsset.HVEAssetType.WORD) {
                                fragmentType = 205;
                                if (selectedAsset instanceof HVEWordAsset) {
                                    HVEWordAsset hveWordAsset = (HVEWordAsset) selectedAsset;
                                    // Tail words register a TrailerFragment under 104206 through
                                    // k_2.b.a and hand A a WORD_TAIL entry. They then return
                                    // before the menu refresh.
                                    if (hveWordAsset.isTail) {
                                        k_2.b.a.a(104206, new TrailerFragment());
                                        menuFragment.A.d(new a_2((com.huawei.hms.videoeditor.sdk.asset.HVEEffectAsset) selectedAsset, a_2.a_3.WORD_TAIL));
                                        return;
                                    }
                                    HVEWordAsset.HVEWordAssetType wordAssetType = hveWordAsset.g0;
                                    if (wordAssetType == HVEWordAsset.HVEWordAssetType.NORMAL_TEMPLATE) {
                                        fragmentType = 206;
                                        // If MenuFragment.j() is null or empty, o.O(false) runs
                                        // only when s0 is set. If its top entry holds something
                                        // other than a TextTemplatePanelFragment,
                                        // o.onBackPressed() is called. A then gets a WORD_TEMPLATE
                                        // entry.
                                        if (MenuFragment.j() == null || MenuFragment.j().isEmpty()) {
                                            if (menuFragment.z.s0) {
                                                menuFragment.o.O(false);
                                            }
                                        } else if (!(((m_2.a_2) MenuFragment.j().lastElement()).a instanceof TextTemplatePanelFragment)) {
                                            menuFragment.o.onBackPressed();
                                        }
                                        menuFragment.A.d(new a_2((com.huawei.hms.videoeditor.sdk.asset.HVEEffectAsset) selectedAsset, a_2.a_3.WORD_TEMPLATE));
                                    } else {
                                        fragmentType = 205;
                                        // If the top stack entry is an EditPanelFragment, the
                                        // word's N0() value is posted to z.v0 instead of
                                        // navigating. Otherwise s0 leads to o.O(false), and back
                                        // is pressed only when n0 is false.
                                        if (MenuFragment.j() != null && !MenuFragment.j().isEmpty()) {
                                            if (((m_2.a_2) MenuFragment.j().lastElement()).a instanceof EditPanelFragment) {
                                                menuFragment.z.v0.postValue(hveWordAsset.N0());
                                            } else {
                                                if (menuFragment.z.s0) {
                                                    menuFragment.o.O(false);
                                                } else if (!menuFragment.z.n0)
                                                    menuFragment.o.onBackPressed();
                                            }
                                        } else if (menuFragment.z.s0) {
                                            menuFragment.o.O(false);
                                        }
                                        menuFragment.A.d(new a_2((com.huawei.hms.videoeditor.sdk.asset.HVEEffectAsset) selectedAsset, a_2.a_3.WORD));
                                    }
                                }
                            } else if (assetType == HVEAsset.HVEAssetType.STICKER) {
                                fragmentType = 204;
                                if (selectedAsset instanceof com.huawei.hms.videoeditor.sdk.asset.c_2) {
                                    com.huawei.hms.videoeditor.sdk.asset.c_2 hveStickerAsset = (com.huawei.hms.videoeditor.sdk.asset.c_2) selectedAsset;
                                    // U switches the code from 204 to 211. The stack handling
                                    // mirrors the template-word case, with StickerPanelFragment as
                                    // the panel kept on top.
                                    fragmentType = hveStickerAsset.U ? 211 : 204;
                                    if (MenuFragment.j() == null || MenuFragment.j().isEmpty()) {
                                        if (menuFragment.z.s0) {
                                            menuFragment.o.O(false);
                                        }
                                    } else if (!(((m_2.a_2) MenuFragment.j().lastElement()).a instanceof StickerPanelFragment)) {
                                        menuFragment.o.onBackPressed();
                                    }
                                    menuFragment.A.d(new a_2(hveStickerAsset, a_2.a_3.STICKER));
                                }
                            } else if (assetType == HVEAsset.HVEAssetType.AUDIO) {
                                fragmentType = 202;
                                if (selectedAsset instanceof com.huawei.hms.videoeditor.sdk.asset.a_2) {
                                    com.huawei.hms.videoeditor.sdk.asset.a_2 audioAsset = (com.huawei.hms.videoeditor.sdk.asset.a_2) selectedAsset;
                                    // An audio asset with P of 101 keeps ids 202108 and 202109.
                                    // Any other P marks both for removal, and a P of 102 also
                                    // reserves the ids returned by k_2.d(1).
                                    if (audioAsset.P != 101) {
                                        removeIds.add(202108);
                                        removeIds.add(202109);
                                    }
                                    if (audioAsset.P == 102) {
                                        reservedIds.addAll(k_2.d(1));
                                    }
                                }
                            } else {

                                // Any other asset type is handled by lane. Lane 0 gets 201 and
                                // every other lane gets 207. Image assets reserve k_2.d(2) or
                                // k_2.d(4) depending on the lane.
                                if (selectedAsset.laneIndex == 0) {
                                    fragmentType = 201;
                                    if (selectedAsset instanceof com.huawei.hms.videoeditor.sdk.asset.ImageAsset) {
                                        reservedIds.addAll(k_2.d(2));
                                    }
                                    // Tail assets on lane 0 reserve k_2.d(3) and clear A with c()
                                    // instead of passing it an entry.
                                    if (selectedAsset.isTail) {
                                        reservedIds.addAll(k_2.d(3));
                                        menuFragment.A.c();
                                    } else {
                                        menuFragment.A.d(new a_2((com.huawei.hms.videoeditor.sdk.asset.HVEEffectAsset) selectedAsset, a_2.a_3.MAIN_LANE));
                                    }
                                } else {
                                    fragmentType = 207;
                                    if (selectedAsset instanceof com.huawei.hms.videoeditor.sdk.asset.ImageAsset) {
                                        reservedIds.addAll(k_2.d(4));
                                    }
                                    menuFragment.A.d(new a_2((com.huawei.hms.videoeditor.sdk.asset.HVEEffectAsset) selectedAsset, a_2.a_3.PIP_LANE));
                                }
                                // The timeline is checked again here, before its current time is
                                // read.
                                if (editorManager.getTimeline() == null) {
                                    return;
                                }
                                long position = editorManager.getTimeline().currentTime;
                                // The asset is set on x.p only when the current time lies inside
                                // its inclusive range. For example, with start 0, end 3000 and
                                // time 3000, it is set.
                                if (position >= selectedAsset.startTime && position <= selectedAsset.endTime) {
                                    menuFragment.x.p.setValue(selectedAsset);
                                }
                            }
                        } else {
                            // With no asset but an effect, the effect type picks 208, 209, 210 or
                            // 8000. Other types keep 0, so the menu is not refreshed.
                            HVEEffect effect = menuFragment.z.i();
                            if (effect != null) {
                                HVEEffect.HVEEffectType effectType = effect.type;
                                if (effectType == HVEEffect.HVEEffectType.NORMAL) {
                                    fragmentType = 208;
                                } else if (effectType == HVEEffect.HVEEffectType.FILTER) {
                                    fragmentType = 209;
                                } else if (effectType == HVEEffect.HVEEffectType.ADJUST) {
                                    fragmentType = 210;
                                } else if (effectType == HVEEffect.HVEEffectType.MASK) {
                                    fragmentType = 8000;
                                }
                            }
                        }
                        if (fragmentType != 0) {
                            EditMenuContentLayout q = menuFragment.q;
                            // The menu is rebuilt only when q exists and n0 is false.
                            if (q != null && !menuFragment.z.n0) {
                                List syncData = new ArrayList();
                                // Menus come from EditorHelper.editMenuConfig when it is set;
                                // otherwise an empty list is used.
                                if (EditorHelper.editMenuConfig != null) {
                                    syncData = EditorHelper.editMenuConfig.menus;
                                }
                                List items = q.s;
                                items.clear();
                                for (EditMenuBean next : (List<EditMenuBean>) syncData) {
                                    // Every config entry must be non-null; a null entry throws a
                                    // NullPointerException.
                                    Objects.requireNonNull(next);
                                    if (fragmentType == 0) {
                                        new ArrayList<>();
                                        throw null;
                                    }
                                }
                                q.u.notifyDataSetChanged();
                                // Panels n, o and p switch only when the list is non-empty. An
                                // empty list leaves whichever panel was visible before.
                                if (items.size() != 0) {
                                    q.n.setVisibility(View.GONE);
                                    q.o.setVisibility(View.GONE);
                                    q.p.setVisibility(View.VISIBLE);
                                    q.w = true;
                                }
                            }
                        }
                    }
                }
                break;
            }
            case 9: {
                final EditTextStyleFragment editTextStyleFragment = (EditTextStyleFragment) target;
                boolean isBack = (boolean) value;
                int i = EditTextStyleFragment.R_2;
                // A true value leaves the screen through n.onBackPressed() unless L is set. False
                // does nothing.
                if (isBack && !editTextStyleFragment.L) {
                    editTextStyleFragment.n.onBackPressed();
                }
                break;
            }
            default: {
                PickPictureFragment pickPictureFragment = (PickPictureFragment) target;
                PagedList result = (PagedList) value;
                int i = PickPictureFragment.y;
                // Empty pages are not submitted, so adapter u keeps its previous list when a load
                // returns nothing. A null value throws here.
                if (result.size() > 0) {
                    pickPictureFragment.u.submitList(result);
                }
                break;
            }
        }
    }
}
