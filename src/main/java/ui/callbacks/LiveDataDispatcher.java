/*
 * Routes LiveData updates to one of many editor screens. Each instance pairs a target object with
 * a kind code, and onChanged casts both the target and the delivered value to the types that kind
 * expects before it updates that screen's lists, views or settings. Kinds 0 through 9 have their
 * own cases, and every other kind is handled as a material list error message. A target or value
 * of the wrong type for its kind ends in a ClassCastException, and kinds 1 and 4 unbox the value,
 * so a null there fails.
 */
package ui.callbacks;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;

import com.huawei.hms.audioeditor.ui.editor.panel.fragments.AudioMaterialSearchPanelFragment;
import com.huawei.hms.audioeditor.ui.editor.trackview.fragment.EditPreviewFragment;
import com.huawei.hms.audioeditor.ui.editor.trackview.view.NormalLineView;
import com.huawei.hms.videoeditor.ui.mediaeditor.filter.FilterPanelFragment;
import com.huawei.hms.videoeditor.ui.mediaeditor.fragment.CanvasBackgroundFragment;
import com.huawei.hms.videoeditor.ui.mediaeditor.fragment.FootPrintingPanelFragment;
import com.huawei.hms.videoeditor.ui.mediaeditor.fragment.MaskEffectFragment;
import com.huawei.hms.videoeditor.ui.mediaeditor.texts.fragment.EditTextBubblesFragment;
import com.huawei.hms.videoeditor.ui.mediaeditor.trackview.view.BaseTrackView;
import com.huawei.hms.videoeditor.ui.mediaeditor.trackview.view.LineVideoLayout;
import com.huawei.hms.videoeditor.ui.mediaeditor.trackview.view.TrackViewFrameLayout;
import com.huawei.hms.videoeditor.ui.mediapick.fragment.MaterialItemFragment;

import analytics2.Settings2;
import app.log.LogUtil;
import app.materials.model.IxleZaContent;
import app.ui.dispatch.UiActionRunnable;
import app.utils2.CommonUtils;
import material.MaterialItem;
import downloads.SoundEffectUpdate;
import geom.ColorValue;
import media.AppliedFilter;
import app.common.ToastUtils;

import java.util.List;

public final class LiveDataDispatcher implements Observer {

    public final Object target;
    public final int kind;

    public LiveDataDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onChanged(Object obj) {
        Settings2 settings = Settings2.InstanceHolder.INSTANCE;
        switch (kind) {
            // The material's id leaves loadingKeys whether or not the item is still in the list.
            case 0:
                AudioMaterialSearchPanelFragment fragment0 = (AudioMaterialSearchPanelFragment) target;
                SoundEffectUpdate upd = (SoundEffectUpdate) obj;
                fragment0.adapter.loadingKeys.remove(upd.getMaterialId());
                int pos0 = upd.position;
                // The item is replaced only if itemIndex is inside L and L still holds the same
                // material at that index. For example, itemIndex 2 in a list of 5 whose entry 2
                // carries the update's materialId is swapped in, while a reordered list ignores
                // the update. During a search the whole list reloads; otherwise only the selected
                // position refreshes its item.
                if (pos0 >= 0 && upd.itemIndex < fragment0.L.size()
                        && upd.getMaterialId().equals(((IxleZaContent) fragment0.L.get(upd.itemIndex)).materialId)) {
                    fragment0.L.set(upd.itemIndex, upd.getItem());
                    fragment0.adapter.notifyDataSetChanged();
                    if (fragment0.searching) {
                        fragment0.reloadList();
                    } else if (pos0 == fragment0.adapter.selectedIndex) {
                        fragment0.updateItem(upd.itemIndex, upd.getItem());
                    }
                }
                break;
            case 1:
                EditPreviewFragment fragment1 = (EditPreviewFragment) target;
                double s = (Double) obj;
                int previewDefault = EditPreviewFragment.DEFAULT_VALUE;
                fragment1.updateScale(s);
                break;
            case 2:
                NormalLineView fragment2 = (NormalLineView) target;
                Double p = (Double) obj;
                int lineMode = NormalLineView.DEFAULT_MODE;
                fragment2.pixelsPerStep = p;
                // The new value is stored first, then UiActionRunnable with code 4 is queued on
                // the view's message queue, so it runs on a later UI pass and sees the stored
                // value.
                fragment2.post(new UiActionRunnable(fragment2, 4));
                break;
            case 3:
                FilterPanelFragment fragment3 = (FilterPanelFragment) target;
                List<MaterialItem> materials = (List<MaterialItem>) obj;
                // Page 0 restarts the interval timestamp, hides C, resets F and clears O before
                // the page is added.
                if (fragment3.page == 0) {
                    settings.interval = System.currentTimeMillis();
                    fragment3.C.setVisibility(View.GONE);
                    fragment3.F.reset();
                    fragment3.O.clear();
                }
                // A page whose items are all already in O is skipped, so a redelivered page is not
                // added twice; a page with any new item is appended whole.
                if (!fragment3.O.containsAll(materials)) {
                    LogUtil.logDebug("ixleZaContents is not exist.");
                    fragment3.O.addAll(materials);
                    fragment3.P.notifyDataSetChanged();
                } else {
                    LogUtil.logDebug("ixleZaContents is exist.");
                }
                fragment3.L(false);
                // e0 needs at least one slot. A null first slot leaves the selection
                // and content view untouched.
                boolean nonNull = fragment3.e0.get(0) != null;
                if (nonNull) {
                    // Every item of O is compared with the applied filter's id, and the loop does
                    // not stop at a match, so the last match wins. The adapter position adds
                    // P.items.size() to the index in O: with 2 items and a match at i = 3, the
                    // selected position is 5. Strength is scaled to a 0–100 progress and
                    // truncated, so 0.755 gives 75.
                    for (int i = 0; i < fragment3.O.size(); i++) {
                        nonNull = ((AppliedFilter) fragment3.e0.get(0)).id.equals(((MaterialItem) fragment3.O.get(i)).materialId);
                        if (nonNull) {
                            fragment3.P.selectedIndex = i + fragment3.P.items.size();
                            fragment3.P.notifyItemChanged(i + fragment3.P.items.size());
                            fragment3.Q.setSelected(false);
                            fragment3.L(true);
                            nonNull = fragment3.e0.get(0) != null;
                            if (nonNull) {
                                int progress = (int) (((AppliedFilter) fragment3.e0.get(0)).strength * 100f);
                                fragment3.B.setProgress(progress);
                            }
                        }
                    }
                    // E is shown whenever the first slot holds a filter, even if no item matched.
                    fragment3.E.setVisibility(View.VISIBLE);
                }
                break;
            case 4:
                CanvasBackgroundFragment fragment4 = (CanvasBackgroundFragment) target;
                Boolean invalidColor = (Boolean) obj;
                ColorValue defaultColor = CanvasBackgroundFragment.DEFAULT_COLOR;
                // Goes back only when the flag is true and the fragment is not hidden.
                if (invalidColor && !fragment4.hidden) {
                    fragment4.getS().onBackPressed();
                }
                break;
            case 5:
                FootPrintingPanelFragment fragment5 = (FootPrintingPanelFragment) target;
                Double p1 = (Double) obj;
                // The scroll target comes from the timeline width times scale, not from the
                // delivered value, and is truncated to whole pixels: width 1200 at scale 0.5
                // scrolls to 600. The delivered value is only used to seek the track view.
                fragment5.scrollView.smoothScrollTo((int) (fragment5.timelineHelper.getTimeLineWidth() * fragment5.scale), 0);
                if (fragment5.trackView != null) {
                    fragment5.trackView.seekTo(p1);
                }
                break;
            case 6:
                MaskEffectFragment fragment6 = (MaskEffectFragment) target;
                List<MaterialItem> items = (List<MaterialItem>) obj;
                int maskDefault = MaskEffectFragment.V;
                // A null or empty list leaves the screen unchanged. Otherwise L is replaced, the
                // loading view is hidden, K is cleared, both timestamps are set, and the first
                // item's material id is stored before that item is selected.
                if (items != null && items.size() > 0) {
                    fragment6.L.clear();
                    fragment6.L.addAll(items);
                    fragment6.loadingView.setVisibility(View.GONE);
                    fragment6.loadingView.reset();
                    MaterialItem item = (MaterialItem) fragment6.L.get(0);
                    fragment6.K.clear();
                    settings.lastTime = System.currentTimeMillis();
                    settings.interval = System.currentTimeMillis();
                    settings.serviceUrl = ((MaterialItem) fragment6.L.get(0)).materialId;
                    fragment6.presenter.select(item, fragment6.initialSelection);
                }
                break;
            case 7:
                EditTextBubblesFragment fragment7 = (EditTextBubblesFragment) target;
                String str = (String) obj;
                // Only the first page resets the empty and loading views; every page then passes
                // the string to ToastUtils.show, followed by ToastUtils.dismiss.
                if (fragment7.page == 0) {
                    fragment7.emptyView.setVisibility(View.GONE);
                    fragment7.loadingIndicator.reset();
                }
                ToastUtils.show(fragment7.activity, str);
                ToastUtils.dismiss();
                break;
            case 8:
                ViewGroup layout1;
                com.huawei.hms.videoeditor.ui.mediaeditor.trackview.fragment.EditPreviewFragment fragment8 = (com.huawei.hms.videoeditor.ui.mediaeditor.trackview.fragment.EditPreviewFragment) target;
                String data = (String) obj;
                // The delivered label goes to every BaseTrackView in the first RecyclerView child,
                // when that child is a TrackViewFrameLayout. It also goes to the track views
                // inside each TrackViewFrameLayout or LineVideoLayout of lineContainer. Other
                // children are passed over, and then the tracks are refreshed.
                if (fragment8.recyclerView != null) {
                    fragment8.recyclerView.invalidateItemDecorations();
                }
                if (fragment8.recyclerView != null && fragment8.recyclerView.getChildCount() > 0) {
                    if (fragment8.recyclerView.getChildAt(0) instanceof TrackViewFrameLayout) {
                        TrackViewFrameLayout trackViewFrameLayout = (TrackViewFrameLayout) fragment8.recyclerView.getChildAt(0);
                        for (int o = 0; o < trackViewFrameLayout.getChildCount(); o++) {
                            if (trackViewFrameLayout.getChildAt(o) instanceof BaseTrackView) {
                                ((BaseTrackView) trackViewFrameLayout.getChildAt(o)).setLabel(data);
                            }
                        }
                    }
                }
                if (fragment8.lineContainer != null) {
                    for (int e = 0; e < fragment8.lineContainer.getChildCount(); e++) {
                        if (fragment8.lineContainer.getChildAt(e) instanceof TrackViewFrameLayout) {
                            layout1 = (TrackViewFrameLayout) fragment8.lineContainer.getChildAt(e);
                        } else if (fragment8.lineContainer.getChildAt(e) instanceof LineVideoLayout) {
                            layout1 = (LineVideoLayout) fragment8.lineContainer.getChildAt(e);
                        } else {
                            layout1 = null;
                        }
                        if (layout1 != null) {
                            for (int o = 0; o < layout1.getChildCount(); o++) {
                                if (layout1.getChildAt(o) instanceof BaseTrackView) {
                                    ((BaseTrackView) layout1.getChildAt(o)).setLabel(data);
                                }
                            }
                        }
                    }
                }
                fragment8.refreshTracks();
                break;
            case 9:
                TrackViewFrameLayout toggler = (TrackViewFrameLayout) target;
                String filePath3 = (String) obj;
                int frameDefault = TrackViewFrameLayout.DEFAULT_VALUE;
                // A blank path disables the toggler; a non-blank path leaves enabled as it was and
                // does not set it back to true.
                if (CommonUtils.isBlank(filePath3)) {
                    toggler.enabled = false;
                }
                break;
            default:
                MaterialItemFragment fragment9 = (MaterialItemFragment) target;
                String errorResponse = (String) obj;
                int itemDefault = MaterialItemFragment.DEFAULT_VALUE;
                // The error text replaces the list only when it is non-empty and H holds no items,
                // so an error that arrives while H has items leaves those items shown.
                if (!TextUtils.isEmpty(errorResponse) && fragment9.H.size() == 0) {
                    fragment9.listView.setVisibility(View.GONE);
                    fragment9.loadingIndicator.reset();
                    fragment9.emptyText.setText(errorResponse);
                    fragment9.emptyView.setVisibility(View.VISIBLE);
                }
        }
    }
}
