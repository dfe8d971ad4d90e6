/*
 * Routes each observed value to one handler, chosen by the type fixed at construction. The handler
 * casts target to the screen it updates and casts the value to what it expects. Types 0 to 11 each
 * select a named handler, and any other type falls to the media pick handler. Most handlers write
 * straight into the target's fields and adapters, so each observer instance serves one screen
 * only.
 */
package ui.callbacks;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;

import com.huawei.hms.audioeditor.ui.editor.panel.fragments.AudioMaterialSearchPanelFragment;
import com.huawei.hms.audioeditor.ui.editor.trackview.fragment.EditPreviewFragment;
import com.huawei.hms.audioeditor.ui.editor.trackview.view.TrackViewFrameLayout;
import com.huawei.hms.videoeditor.sdk.asset.HVEAsset;
import com.huawei.hms.videoeditor.sdk.effect.HVEEffect;
import com.huawei.hms.videoeditor.sdk.lane.HVEEffectLane;
import com.huawei.hms.videoeditor.ui.R;
import com.huawei.hms.videoeditor.ui.mediaeditor.animation.videoanimation.AnimationPanelFragment;
import com.huawei.hms.videoeditor.ui.mediaeditor.effect.fragment.EffectPanelFragment;
import com.huawei.hms.videoeditor.ui.mediaeditor.fragment.MaskEffectFragment;
import com.huawei.hms.videoeditor.ui.mediaeditor.menu.MenuFragment;
import com.huawei.hms.videoeditor.ui.mediaeditor.menu.VideoClipsPlayFragment;
import com.huawei.hms.videoeditor.ui.mediaeditor.menu.k_2;
import com.huawei.hms.videoeditor.ui.mediaeditor.speed.CustomCurveSpeedFragment;
import com.huawei.hms.videoeditor.ui.mediaeditor.sticker.fragment.StickerItemFragment;
import com.huawei.hms.videoeditor.ui.mediaeditor.texts.fragment.EditTextFlowerFragment;
import com.huawei.hms.videoeditor.ui.mediaeditor.trackview.view.BaseTrackView;
import com.huawei.hms.videoeditor.ui.mediaeditor.trackview.view.WaveTrackView2;
import com.huawei.hms.videoeditor.ui.mediapick.activity.MediaPickActivity;
import com.huawei.hms.videoeditor.ui.material.Oa;
import app.common.ActionRunnable;
import material.MaterialItem;
import app.log.LogUtil;
import ui.listeners.EditMenuBean;
import app.materials.model.IxleZaContent;
import app.media.AnimationData;
import app.media.TextStyleHolder;
import app.analytics.event.MaterialLoadEvent;
import analytics2.Settings2;
import app.common.ToastUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class UiChangeObserver implements Observer {
    /**
     * type must match the runtime class of target, or the cast in onChanged throws
     * ClassCastException.
     */
    public final int type;
    public final Object target;

    public UiChangeObserver(Object target, int type) {
        this.type = type;
        this.target = target;
    }


    @Override
    public void onChanged(Object observe) {
        // Cases 1 and 10 go to two different classes that are both named EditPreviewFragment;
        // default takes every value outside 0 to 11, negatives included.
        switch (type) {
            case 0:
                handleIxleZaContent((AudioMaterialSearchPanelFragment) target, (IxleZaContent) observe);
                break;
            case 1:
                handleCurrentTime((EditPreviewFragment) target, (Long) observe);
                break;
            case 2:
                handleIxleZaContents((AnimationPanelFragment) target, (List<MaterialItem>) observe);
                break;
            case 3:
                handleHaveEffect((EffectPanelFragment) target, (Integer) observe);
                break;
            case 4:
                handleLoadFailed((MaskEffectFragment) target, (String) observe);
                break;
            case 5:
                handleEditMenuBean((MenuFragment) target, (EditMenuBean) observe);
                break;
            case 6:
                handleTitleInfo((VideoClipsPlayFragment) target, (String) observe);
                break;
            case 7:
                handleClosePanel((CustomCurveSpeedFragment) target, (Boolean) observe);
                break;
            case 8:
                handleIxleZaContents((StickerItemFragment) target, (List) observe);
                break;
            case 9:
                handleImage2TxtBean((EditTextFlowerFragment) target, (TextStyleHolder) observe);
                break;
            case 10:
                handleChangeWidth((com.huawei.hms.videoeditor.ui.mediaeditor.trackview.fragment.EditPreviewFragment) target, (Integer) observe);
                break;
            case 11:
                handleSelectZoom((WaveTrackView2) target, (Boolean) observe);
                break;
            default:
                handleSelectedData((MediaPickActivity) target, (List) observe);
                break;
        }
    }

    private void handleIxleZaContent(AudioMaterialSearchPanelFragment fragment, IxleZaContent materialsContent) {
        // Navigation happens first; the action with the chosen content is posted to the main
        // thread 100 ms later.
        fragment.q.navigate(com.huawei.hms.audioeditor.ui.R.id.audioEditMenuFragment);
        new Handler(Looper.getMainLooper()).postDelayed(new ActionRunnable(2, fragment, materialsContent), 100);
    }

    private void handleCurrentTime(EditPreviewFragment fragment, Long currentTime) {
        if (fragment.t != null) {
            for (int i = 0; i < fragment.t.getChildCount(); i++) {
                // A child that is not a track frame layout is passed to y as null.
                TrackViewFrameLayout selectedTrack = fragment.t.getChildAt(i) instanceof TrackViewFrameLayout ? (TrackViewFrameLayout) fragment.t.getChildAt(i) : null;
                EditPreviewFragment.y(currentTime, selectedTrack);
            }
        }
        if (fragment.A != null) {
            for (int j = 0; j < fragment.A.getChildCount(); j++) {
                TrackViewFrameLayout selectedTrack = fragment.A.getChildAt(j) instanceof TrackViewFrameLayout ? (TrackViewFrameLayout) fragment.A.getChildAt(j) : null;
                EditPreviewFragment.y(currentTime, selectedTrack);
            }
        }
        // x runs only while w is false; the tracks are updated either way.
        if (!fragment.w) {
            fragment.x(currentTime);
        }
    }

    private void handleIxleZaContents(AnimationPanelFragment fragment, List<MaterialItem> ixleZaContents) {
        // A null or empty list resets the selection, H and I.q, to 0 and stops.
        if (ixleZaContents == null || ixleZaContents.size() <= 0) {
            fragment.H = 0;
            fragment.I.q = 0;
            return;
        }
        // When U is 0, the load start time is stamped and the selection is reset before the merge.
        if (fragment.U == 0) {
            Settings2.Holder.INSTANCE.startTime = System.currentTimeMillis();
            fragment.H = 0;
            fragment.I.q = 0;
        }
        fragment.D.reset();
        List<MaterialItem> data = fragment.Y;
        // If Y already holds every item, nothing changes; if any item is new, the whole list is
        // appended, including items Y already has.
        if (!data.containsAll(ixleZaContents)) {
            LogUtil.logDebug("ixleZaContents is not exist.");
            data.addAll(ixleZaContents);
            fragment.I.b(data);
            fragment.H = 0;
            fragment.I.q = 0;
            int which = fragment.G;
            HashMap<Integer, AnimationData> hashMap = fragment.W;
            int index = 0;
            // O comes from the saved animation for side G (0 or 1) when there is one. Otherwise it
            // is K - J capped at 500: K=1200, J=900 gives 300, and K=2000, J=0 gives 500.
            if (hashMap.get(0) != null || hashMap.get(1) != null) {
                if (hashMap.get(0) != null && which == 0) {
                    fragment.O = hashMap.get(0).duration;
                    index = 0;
                } else if (hashMap.get(1) != null && which == 1) {
                    fragment.O = hashMap.get(1).duration;
                    index = 1;
                } else {
                    index = -1;
                    // No saved animation for the selected side: cap the duration at 500
                    long minValue = fragment.K - fragment.J >= 500 ? 500 : fragment.K - fragment.J;
                    fragment.O = minValue;
                }
            } else {
                index = -1;
                long minValue = fragment.K - fragment.J >= 500 ? 500 : fragment.K - fragment.J;
                fragment.O = minValue;
            }

            // index is -1 exactly when no saved animation matched, so the selection stays at 0.
            if (index < 0) {
                return;
            }
            AnimationData animationData = hashMap.get(index);

            if (animationData == null) {
                return;
            }
            // The loop does not break, so if several items share the effect id the last one is
            // selected; each match is redrawn.
            for (int j = 0; j < data.size(); j++) {
                if (animationData.effectId.equals(data.get(j).contentId)) {
                    fragment.H = j;
                    fragment.I.q = j;
                    fragment.I.notifyItemChanged(j);
                }
            }
            // M receives the map and the final selected index.
            fragment.M(hashMap, fragment.H);
        } else {
            LogUtil.logDebug("ixleZaContents is exist.");
        }
    }

    private void handleHaveEffect(EffectPanelFragment fragment, Integer state) {
        // State 0 shows the illegal-result message only when L holds nothing, then reports the
        // load in every case; state 1 shows a toast, hides H and resets I; other values do
        // nothing.
        if (state == 0) {
            if (fragment.L == null || fragment.L.isEmpty()) {
                fragment.G.setText(fragment.getString(R.string.result_illegal));
                fragment.F.setVisibility(View.VISIBLE);
                fragment.H.setVisibility(View.GONE);
            }
            // The current time is reported together with O as the end of the load.
            long time = System.currentTimeMillis();
            // 报告数据
            MaterialLoadEvent.reportLoad(2, fragment.O, time, false);
        } else if (state == 1) {
            ToastUtils.create(fragment.t, fragment.t.getString(R.string.result_empty));
            ToastUtils.show();
            fragment.H.setVisibility(View.GONE);
            fragment.I.reset();
        }
    }

    private void handleLoadFailed(MaskEffectFragment fragment, String str) {
        // Acts only on a non-empty message while L is still empty, so an error after items have
        // loaded leaves the list on screen.
        if (!TextUtils.isEmpty(str) && fragment.L.size() == 0) {
            fragment.H.setVisibility(View.GONE);
            fragment.H.reset();
            fragment.J.setText(str);
            fragment.I.setVisibility(View.VISIBLE);
            fragment.y.setVisibility(View.INVISIBLE);
            fragment.F.setVisibility(View.INVISIBLE);
            // z.v is set to -1 before z is told its data changed.
            fragment.z.v = -1;
            fragment.L.clear();
            fragment.z.notifyDataSetChanged();
        }
    }

    private void handleEditMenuBean(MenuFragment fragment, EditMenuBean editMenuBean) {
        // For module ids other than 108 and 109, the static MenuFragment.k runs first.
        int moduleId = fragment.p;
        if (moduleId != 108 && moduleId != 109) {
            MenuFragment.k();
        }
        // With no result from Oa.l, nothing more happens.
        if (Oa.l() == null) {
            return;
        }
        moduleId = fragment.p;
        // Modules 106, 103 and 105 each scan lanes from Oa.l and return at the first item that
        // passes their check; only when none does, o.R runs and k_2.b.a.e gets a module-specific
        // code. Other ids stop after k.
        if (moduleId == 106) {
            boolean animatorOn = false;
            // For 106, a NORMAL effect in any effect lane stops the call.
            Iterator<HVEEffectLane> iterator = Oa.l().l().iterator();
            lab:
            while (iterator.hasNext()) {
                HVEEffectLane videoEffectLane = iterator.next();
                // r is cast to CopyOnWriteArrayList, whose iterator walks a snapshot, so edits
                // made elsewhere during the scan do not throw.
                for (HVEEffect videoEffect : (CopyOnWriteArrayList<HVEEffect>) videoEffectLane.r) {
                    if (videoEffect.type == HVEEffect.HVEEffectType.NORMAL) {
                        animatorOn = true;
                        // The labeled break leaves both loops at the first match.
                        break lab;
                    }
                }
            }

            if (animatorOn) {
                return;
            }

            fragment.o.R();
            k_2.b.a.e(106201);
            return;
        }
        if (moduleId == 103) {
            boolean animatorOn = false;
            // For 103, any asset of class c_2 in a lane from o stops the call.
            Iterator<com.huawei.hms.videoeditor.sdk.lane.b> iterator = Oa.l().o().iterator();
            lab1:
            while (iterator.hasNext()) {
                com.huawei.hms.videoeditor.sdk.lane.b musicAudioLane = iterator.next();
                for (HVEAsset audio : (CopyOnWriteArrayList<HVEAsset>) musicAudioLane.assets) {
                    if (audio instanceof com.huawei.hms.videoeditor.sdk.asset.c_2) {
                        animatorOn = true;
                        break lab1;
                    }
                }
            }
            if (animatorOn) {
                return;
            }
            fragment.o.R();
            k_2.b.a.e(103201);
            return;
        }
        if (moduleId == 105) {
            boolean limit = false;
            // For 105, any VideoLane2 whose laneIndex is above 0 stops the call.
            Iterator<com.huawei.hms.videoeditor.sdk.lane.VideoLane2> iterator = Oa.l().p().iterator();
            while (iterator.hasNext()) {
                com.huawei.hms.videoeditor.sdk.lane.VideoLane2 videoLane = iterator.next();
                if (videoLane.laneIndex > 0) {
                    limit = true;
                    break;
                }
            }
            if (limit) {
                return;
            }
            fragment.o.R();
            k_2.b.a.e(207118);
            return;
        }
    }

    private void handleTitleInfo(VideoClipsPlayFragment fragment, String titleInfo) {
        // Null and empty titles both clear and hide C; any other text is shown.
        if (TextUtils.isEmpty(titleInfo)) {
            fragment.C.setText("");
            fragment.C.setVisibility(View.GONE);
        } else {
            fragment.C.setText(titleInfo);
            fragment.C.setVisibility(View.VISIBLE);
        }
    }

    private void handleClosePanel(CustomCurveSpeedFragment fragment, Boolean closePanel) {
        // closePanel is unboxed; s.onBackPressed runs only for true while o is false.
        if (closePanel && !fragment.o) {
            fragment.s.onBackPressed();
        }
    }

    private void handleIxleZaContents(StickerItemFragment fragment, List ixleZaContents) {
        List data = fragment.H;
        if (fragment.I == 0) {
            Settings2.Holder.INSTANCE.startTime = System.currentTimeMillis();
            fragment.C.setVisibility(View.GONE);
            fragment.D.reset();
            data.clear();
        }
        // If every item is already present, nothing is added and z is not notified; if any is new,
        // the whole list is appended.
        if (!data.containsAll(ixleZaContents)) {
            LogUtil.logDebug("ixleZaContents is not exist.");
            data.addAll(ixleZaContents);
            fragment.z.notifyDataSetChanged();
        } else {
            LogUtil.logDebug("ixleZaContents is exist.");
        }
    }

    private void handleImage2TxtBean(EditTextFlowerFragment fragment, TextStyleHolder imageToTxtBeanWrapper) {
        // The background reset and the removal from H.selectedItems happen even when the checks below skip the
        // update.
        fragment.M.setBackground(fragment.getResources().getDrawable(R.drawable.text_bubble_normal_bg));
        String imageUrl = imageToTxtBeanWrapper.effect.imageUrl;
        fragment.H.selectedItems.remove(imageToTxtBeanWrapper.materialId);
        int startIndex = imageToTxtBeanWrapper.startIndex;
        int endIndex = imageToTxtBeanWrapper.endIndex;
        // The item at endIndex is replaced only when startIndex is non-negative, endIndex is below
        // the size, and that item's contentId equals materialId.
        if (startIndex >= 0 && endIndex < fragment.G.size() && imageToTxtBeanWrapper.materialId.equals(((MaterialItem) fragment.G.get(endIndex)).contentId)) {
            // The slot at endIndex, not startIndex, takes the new effect, and H is redrawn.
            fragment.G.set(endIndex, imageToTxtBeanWrapper.effect);
            fragment.H.notifyDataSetChanged();
            // K runs only when startIndex equals H.selectedPosition.
            if (startIndex == fragment.H.selectedPosition) {
                MaterialItem effect = imageToTxtBeanWrapper.effect;
                // K gets the new effect's image URL and content id along with the effect itself.
                fragment.K(effect.imageUrl, effect.contentId, effect);
                fragment.N.getClass();
            }
        }
    }

    private void handleChangeWidth(com.huawei.hms.videoeditor.ui.mediaeditor.trackview.fragment.EditPreviewFragment fragment, Integer width) {
        // Only the first child of z is used, and only when it is a track frame layout; each
        // BaseTrackView directly inside it gets width in its z field.
        if (fragment.z != null && fragment.z.getChildCount() > 0 &&
                fragment.z.getChildAt(0) instanceof com.huawei.hms.videoeditor.ui.mediaeditor.trackview.view.TrackViewFrameLayout) {
            com.huawei.hms.videoeditor.ui.mediaeditor.trackview.view.TrackViewFrameLayout parentView =
                    (com.huawei.hms.videoeditor.ui.mediaeditor.trackview.view.TrackViewFrameLayout) fragment.z.getChildAt(0);
            for (int i = 0; i < parentView.getChildCount(); i++) {
                if (parentView.getChildAt(i) instanceof BaseTrackView) {
                    ((BaseTrackView) parentView.getChildAt(i)).z = width;
                }
            }
        }
        if (fragment.A != null) {
            // Children of A may be frame or line layouts, and both are scanned the same way; other
            // child types are skipped.
            for (int j = 0; j < fragment.A.getChildCount(); j++) {
                com.huawei.hms.videoeditor.ui.mediaeditor.trackview.view.TrackViewFrameLayout parentView = null;
                com.huawei.hms.videoeditor.ui.mediaeditor.trackview.view.LineVideoLayout parentView1 = null;
                if (fragment.A.getChildAt(j) instanceof com.huawei.hms.videoeditor.ui.mediaeditor.trackview.view.TrackViewFrameLayout) {
                    parentView = (com.huawei.hms.videoeditor.ui.mediaeditor.trackview.view.TrackViewFrameLayout) fragment.A.getChildAt(j);
                } else if (fragment.A.getChildAt(j) instanceof com.huawei.hms.videoeditor.ui.mediaeditor.trackview.view.LineVideoLayout) {
                    parentView1 = (com.huawei.hms.videoeditor.ui.mediaeditor.trackview.view.LineVideoLayout) fragment.A.getChildAt(j);
                }

                if (parentView != null) {
                    for (int i = 0; i < parentView.getChildCount(); i++) {
                        if (parentView.getChildAt(i) instanceof BaseTrackView) {
                            ((BaseTrackView) parentView.getChildAt(i)).z = width;
                        }
                    }
                } else if (parentView1 != null) {
                    for (int i = 0; i < parentView1.getChildCount(); i++) {
                        if (parentView1.getChildAt(i) instanceof BaseTrackView) {
                            ((BaseTrackView) parentView1.getChildAt(i)).z = width;
                        }
                    }
                }
            }
        }
    }

    private void handleSelectZoom(WaveTrackView2 fragment, Boolean zoom) {
        fragment.v();
    }

    private void handleSelectedData(MediaPickActivity fragment, List selectedData) {
        // New items are appended to Q without clearing it, and S is then rebuilt as a full copy of
        // Q before T is redrawn; delivering the same items twice lists them twice.
        fragment.Q.addAll(selectedData);
        fragment.S.clear();
        fragment.S.addAll(fragment.Q);
        fragment.T.notifyDataSetChanged();
    }
}
