/*
 * Implements a single androidx Observer that carries a target object and an integer kind, and on
 * each change casts the target and the value to the types that kind expects, then updates that
 * screen's fields, lists, adapters or views. Kinds 0 through 9 each have their own branch, and any
 * other kind falls to the media-pick branch. Every branch runs on the thread that delivers
 * LiveData updates and returns right after its work. The target and kind are fixed at
 * construction, so one instance serves exactly one screen and one stream.
 */
package ui.callbacks;

import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.welsalia.base.arch.ClickAction;
import com.huawei.hms.audioeditor.ui.editor.panel.fragments.AudioMaterialSearchPanelFragment;
import com.huawei.hms.audioeditor.ui.editor.trackview.fragment.EditPreviewFragment;
import com.huawei.hms.videoeditor.ui.R;
import com.huawei.hms.videoeditor.ui.common.adapter.comment.RViewHolder;
import com.huawei.hms.videoeditor.ui.common.view.tab.TabTop;
import com.huawei.hms.videoeditor.ui.mediaeditor.audio.fragment.MusicLibraryFragment;
import com.huawei.hms.videoeditor.ui.mediaeditor.effect.fragment.EffectPanelFragment;
import com.huawei.hms.videoeditor.ui.mediaeditor.filter.FilterPanelFragment;
import com.huawei.hms.videoeditor.ui.mediaeditor.fragment.TransitionPanelFragment;
import com.huawei.hms.videoeditor.ui.mediaeditor.menu.DefaultPlayControlView;
import com.huawei.hms.videoeditor.ui.mediaeditor.menu.VideoClipsPlayFragment;
import com.huawei.hms.videoeditor.ui.mediaeditor.texts.fragment.EditPanelFragment;
import com.huawei.hms.videoeditor.ui.mediaeditor.texts.fragment.EditTextFlowerFragment;
import com.huawei.hms.videoeditor.ui.mediapick.activity.MediaPickActivity;

import app.analytics.event.MaterialLoadEvent;
import app.log.LogUtil;
import app.binding3.DebouncedClickListener;
import app.media.TextStyleHolder;
import material.MaterialItem;
import pager.TabPagerAdapter;
import app.tabs.TabItem;
import util.DimenUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Routes a LiveData update to the screen that owns it, chosen by {@code kind}.
 */
public final class ObserverDispatcher implements Observer {
    public final int kind;
    public final Object target;

    /**
     * The target must be an instance of the class the chosen kind casts to, and the observed
     * LiveData must emit the matching value type; a mismatch only surfaces as a ClassCastException
     * on the first onChanged call.
     */
    public ObserverDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0: {
                AudioMaterialSearchPanelFragment audioMaterialSearchPanelFragment =
                    (AudioMaterialSearchPanelFragment) obj;
                Boolean bool2 = (Boolean) value;
                int i2 = AudioMaterialSearchPanelFragment.Q;
                audioMaterialSearchPanelFragment.getClass();
                // Stores the Boolean as it arrives, including null, with no further view work
                // here.
                audioMaterialSearchPanelFragment.I = bool2;
                return;
            }
            case 1:
                EditPreviewFragment editPreviewFragment = (EditPreviewFragment) obj;
                // The Double is handed on unchanged; a null value is passed through rather than
                // filtered.
                editPreviewFragment.s.a((Double) value);
                return;
            case 2:
                MusicLibraryFragment musicLibraryFragment = (MusicLibraryFragment) obj;
                List list = (List) value;
                // G equal to 0 makes this update replace the list: v is reset and C emptied before
                // appending. Any other G value appends the new items after the existing ones, so a
                // second batch of 20 after a first of 20 leaves 40 entries.
                if (musicLibraryFragment.G == 0) {
                    musicLibraryFragment.v.reset();
                    musicLibraryFragment.C.clear();
                }
                musicLibraryFragment.C.addAll(list);
                musicLibraryFragment.x.notifyDataSetChanged();
                return;
            case 3: {
                EffectPanelFragment effectPanelFragment = (EffectPanelFragment) obj;
                List list2 = (List) value;
                int i3 = EffectPanelFragment.U;
                effectPanelFragment.getClass();
                // A null or empty list leaves every field and view untouched, which also keeps the
                // later get(0) calls in bounds.
                if (list2 != null && list2.size() > 0) {
                    long currentTimeMillis = System.currentTimeMillis();
                    MaterialLoadEvent.reportLoad(
                        2, effectPanelFragment.O, currentTimeMillis, true);
                    ArrayList arrayList = effectPanelFragment.K;
                    // K is fully replaced by the new list, and L is rebuilt below with one TabItem
                    // per material, in list order.
                    arrayList.clear();
                    arrayList.addAll(list2);
                    ArrayList arrayList2 = effectPanelFragment.L;
                    arrayList2.clear();
                    effectPanelFragment.F.setVisibility(4);
                    Iterator it = list2.iterator();
                    while (it.hasNext()) {
                        arrayList2.add(new TabItem(((MaterialItem) it.next()).name, true,
                            effectPanelFragment.Q, effectPanelFragment.R_2,
                            effectPanelFragment.S, effectPanelFragment.S));
                        // Value 8 is View.GONE.
                        effectPanelFragment.H.setVisibility(8);
                        effectPanelFragment.I.reset();
                    }
                    // The pager adapter is built from the same list as the tabs, so tab n and page
                    // n refer to the same material.
                    effectPanelFragment.C.setAdapter(
                        new TabPagerAdapter(effectPanelFragment.getChildFragmentManager(),
                            effectPanelFragment.getLifecycle(), list2));
                    effectPanelFragment.E.e(arrayList2);
                    // Only the first tab gets the custom icon layout below; f may return null,
                    // which skips that styling.
                    TabTop tabTop = effectPanelFragment.E.f((TabItem) arrayList2.get(0));
                    // Value -2 is LayoutParams.WRAP_CONTENT, so the name view sizes to its text
                    // width and is 20 dp tall.
                    int i4 = -2;
                    FrameLayout.LayoutParams layoutParams =
                        new FrameLayout.LayoutParams(DimenUtil.dpToPx(effectPanelFragment.s,
                            24.0f), DimenUtil.dpToPx(effectPanelFragment.s, 24.0f));
                    layoutParams.setMargins(0, DimenUtil.dpToPx(effectPanelFragment.s,
                        10.0f), 0, DimenUtil.dpToPx(effectPanelFragment.s, 10.0f));
                    FrameLayout.LayoutParams layoutParams2 =
                        new FrameLayout.LayoutParams(i4, DimenUtil.dpToPx(
                            effectPanelFragment.s, 20.0f));
                    RelativeLayout.LayoutParams layoutParams3 =
                        new RelativeLayout.LayoutParams(DimenUtil.dpToPx(
                            effectPanelFragment.s, 28.0f), DimenUtil.dpToPx(
                                effectPanelFragment.s, 2.0f));
                    // With an icon present, the icon's top margin grows from 10 dp to 14 dp, and
                    // the name and indicator are shifted right by 48 dp and 56 dp to make room for
                    // the 24 dp icon.
                    if (tabTop != null && tabTop.getIvTabIcon() != null) {
                        layoutParams.setMargins(0, DimenUtil.dpToPx(effectPanelFragment.s,
                            14.0f), 0, DimenUtil.dpToPx(effectPanelFragment.s, 10.0f));
                        tabTop.getIvTabIcon().setImageResource(R.drawable.icon_cancel_wu);
                        tabTop.getIvTabIcon().setAlpha(0.9f);
                        tabTop.getIvTabIcon().setContentDescription(
                            effectPanelFragment.getResources().getString(R.string.no));
                        tabTop.getIvTabIcon().setVisibility(0);
                        layoutParams2.setMargins(DimenUtil.dpToPx(effectPanelFragment.s, 48.0f),
                            DimenUtil.dpToPx(effectPanelFragment.s, 14.0f), 0,
                            DimenUtil.dpToPx(effectPanelFragment.s, 14.0f));
                        layoutParams3.setMargins(DimenUtil.dpToPx(effectPanelFragment.s, 56.0f),
                            0, 0, DimenUtil.dpToPx(effectPanelFragment.s, 5.0f));
                        // Clicks on the first tab's icon go through a debounced listener that runs
                        // action 7 on this fragment.
                        tabTop.getIvTabIcon().setOnClickListener(new DebouncedClickListener(
                            new ClickAction(effectPanelFragment, 7)));
                    }
                    if (tabTop != null && tabTop.getIvTabIcon() != null) {
                        tabTop.getIvTabIcon().setLayoutParams(layoutParams);
                        tabTop.getTabNameView().setLayoutParams(layoutParams2);
                        // Rule 12 is RelativeLayout.ALIGN_PARENT_BOTTOM, pinning the 28 by 2 dp
                        // indicator to the bottom edge.
                        layoutParams3.addRule(12);
                        tabTop.getIndicatorView().setLayoutParams(layoutParams3);
                    }
                    // Value -1 is ViewPager2's default offscreen page limit.
                    effectPanelFragment.C.setOffscreenPageLimit(-1);
                    // Selects the first tab after the tabs and pager are set up, so the first
                    // material is shown as chosen.
                    effectPanelFragment.E.g((TabItem) arrayList2.get(0));
                    return;
                }
                return;
            }
            case 4: {
                FilterPanelFragment filterPanelFragment = (FilterPanelFragment) obj;
                TextStyleHolder textStyleHolder = (TextStyleHolder) value;
                int i5 = FilterPanelFragment.l0;
                filterPanelFragment.getClass();
                com.google.common.primitives.a_2.i("progress:").append(textStyleHolder.style);
                int logLevel = LogUtil.level;
                int i6 = textStyleHolder.startIndex;
                int i7 = textStyleHolder.endIndex;
                // Drops a progress update when its position is negative, when endIndex is past
                // the end of O, or when the material at that index no longer has the same id. This
                // covers a list that changed while a download was running.
                if (i6 >= 0 && i7 < filterPanelFragment.O.size() && textStyleHolder.materialId.equals(
                    ((MaterialItem) filterPanelFragment.O.get(i7)).id)) {
                    // startIndex chooses the adapter row and endIndex chooses the list entry whose
                    // id is compared. For example, with startIndex 3, endIndex 3, a list of 5 and
                    // matching ids, row 3's bar is set to style. A null holder means the row is
                    // not currently bound, so the update is skipped.
                    RViewHolder viewHolder = (RViewHolder) filterPanelFragment.A.findViewHolderForAdapterPosition(i6);
                    if (viewHolder != null) {
                        ((ProgressBar) viewHolder.itemView.findViewById(R.id.item_progress))
                            .setProgress(textStyleHolder.style);
                    }
                }
                return;
            }
            case 5: {
                TransitionPanelFragment transitionPanelFragment = (TransitionPanelFragment) obj;
                Boolean bool3 = (Boolean) value;
                int i8 = TransitionPanelFragment.h0;
                transitionPanelFragment.getClass();
                // Back navigation happens only when the value is true and o is false; false or a
                // set o leaves the screen open.
                if (bool3.booleanValue() && !transitionPanelFragment.o) {
                    transitionPanelFragment.s.onBackPressed();
                }
                return;
            }
            case 6:
                VideoClipsPlayFragment videoClipsPlayFragment = (VideoClipsPlayFragment) obj;
                // The play-control value is forwarded as is to A.
                videoClipsPlayFragment.A.a((DefaultPlayControlView.b) value);
                return;
            case 7:
                ((EditPanelFragment) obj).P = (Map) value;
                return;
            case 8: {
                EditTextFlowerFragment editTextFlowerFragment = (EditTextFlowerFragment) obj;
                TextStyleHolder textStyleHolder2 = (TextStyleHolder) value;
                int i9 = EditTextFlowerFragment.R_2;
                editTextFlowerFragment.getClass();
                com.google.common.primitives.a_2.i("progress:").append(textStyleHolder2.style);
                int logLevel2 = LogUtil.level;
                int i10 = textStyleHolder2.startIndex;
                int i11 = textStyleHolder2.endIndex;
                // Repeats the kind 4 check against G and F: startIndex must be non-negative,
                // endIndex must be below G's size, and the id at endIndex must match. Only then is
                // the bound row at startIndex given the new progress.
                if (i10 >= 0 && i11 < editTextFlowerFragment.G.size() && textStyleHolder2.materialId.equals(
                    ((MaterialItem) editTextFlowerFragment.G.get(i11)).id)) {
                    RViewHolder viewHolder2 = (RViewHolder) editTextFlowerFragment.F.findViewHolderForAdapterPosition(i10);
                    if (viewHolder2 != null) {
                        ((ProgressBar) viewHolder2.itemView.findViewById(R.id.item_progress))
                            .setProgress(textStyleHolder2.style);
                    }
                }
                return;
            }
            case 9: {
                com.huawei.hms.videoeditor.ui.mediaeditor.trackview.fragment.EditPreviewFragment editPreviewFragment2 =
                    (com.huawei.hms.videoeditor.ui.mediaeditor.trackview.fragment.EditPreviewFragment) obj;
                com.huawei.hms.videoeditor.ui.p.b trackData = (com.huawei.hms.videoeditor.ui.p.b) value;
                RecyclerView.Adapter adapter = editPreviewFragment2.E;
                // Without an adapter the whole update is dropped: G keeps its old value and O is
                // not called.
                if (adapter != null) {
                    editPreviewFragment2.G = trackData;
                    adapter.notifyDataSetChanged();
                    // O runs after the adapter refresh, so it sees the new G.
                    editPreviewFragment2.O();
                    return;
                }
                return;
            }
            default: {
                // Reached for every kind outside 0 to 9.
                MediaPickActivity talroLiaActivity = (MediaPickActivity) obj;
                Boolean bool4 = (Boolean) value;
                int i12 = MediaPickActivity.l0;
                talroLiaActivity.getClass();
                talroLiaActivity.M = bool4;
                // The title is chosen in three ways: true with L set gives the recent-projects
                // string, true without L gives N, and false gives O. A null value would throw when
                // unboxed here.
                talroLiaActivity.r.setText(
                    bool4.booleanValue() ? talroLiaActivity.L ? talroLiaActivity.getString(
                        R.string.select_media_recent_projects) : talroLiaActivity.N
                        : talroLiaActivity.O);
                // Clearing L means the recent-projects title appears only on the first true update
                // after L was set.
                if (talroLiaActivity.L) {
                    talroLiaActivity.L = false;
                }
                // S is emptied and refilled from Q when the value is true, or from R_2 when it is
                // false, then T is told the whole data set changed.
                talroLiaActivity.S.clear();
                talroLiaActivity.S.addAll(
                    bool4.booleanValue() ? talroLiaActivity.Q : talroLiaActivity.R_2);
                talroLiaActivity.T.notifyDataSetChanged();
                return;
            }
        }
    }
}
