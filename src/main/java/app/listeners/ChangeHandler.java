/*
 * Routes values emitted to one androidx Observer into nine different screens, chosen by a mode
 * number fixed at construction. onChanged switches on that mode, casts the stored host and the
 * emitted value to the types that branch expects, and writes the value into the host's fields,
 * lists or adapters. The branches share no state with each other. The host given to the
 * constructor must have the runtime type the mode's branch casts to, or the cast throws
 * ClassCastException. Modes 0 to 8 have their own branches, and every other number falls to the
 * text-style branch.
 */
package app.listeners;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.huawei.hms.audioeditor.ui.editor.clip.AudioClipsActivity;
import com.huawei.hms.audioeditor.ui.editor.trackview.fragment.EditPreviewFragment;
import com.huawei.hms.audioeditor.ui.editor.trackview.view.MainRecyclerView;
import com.huawei.hms.videoeditor.sdk.asset.HVEAsset;
import com.huawei.hms.videoeditor.ui.R;
import com.huawei.hms.videoeditor.ui.mediaeditor.VideoClipsActivity;
import com.huawei.hms.videoeditor.ui.mediaeditor.animation.videoanimation.AnimationItemAdapter;
import com.huawei.hms.videoeditor.ui.mediaeditor.audio.fragment.SoundEffectItemFragment;
import com.huawei.hms.videoeditor.ui.mediaeditor.effect.fragment.EffectItemFragment;
import com.huawei.hms.videoeditor.ui.mediaeditor.sticker.fragment.StickerAnimationPanelFragment;
import com.huawei.hms.videoeditor.ui.mediaeditor.sticker.fragment.StickerPanelFragment;
import com.huawei.hms.videoeditor.ui.mediaeditor.texts.fragment.EditTextBubblesFragment;
import com.huawei.hms.videoeditor.ui.mediaeditor.texts.fragment.EditTextStyleFragment;
import com.huawei.hms.videoeditor.ui.material.Oa;
import com.huawei.hms.videoeditor.ui.material.ha_2;
import com.huawei.hms.videoeditor.ui.material.MediaAdapter;
import com.huawei.hms.videoeditor.ui.material.n_2;
import app.log.LogUtil;
import material.MaterialItem;
import app.media.TextStyleHolder;
import app.analytics.event.MaterialDownloadEvent;
import app.common.ToastUtils;
import app.utils2.CommonUtils;

import java.util.Locale;

public final class ChangeHandler implements Observer {
    /**
     * Object whose fields the selected branch updates; it is cast afresh on every change.
     */
    public final Object target;
    /**
     * Picks the branch in onChanged; it cannot change after construction.
     */
    public final int mode;

    public ChangeHandler(Object object, int i) {
        this.mode=i;
        this.target=object;
    }

    @Override
    public void onChanged(Object value) {
        int i = mode;
        // Starts at 0 (View.VISIBLE); only case 1 changes it.
        int visibility = 0;
        Object host = target;
        switch (i) {
            case 0:
                AudioClipsActivity audioActivity=(AudioClipsActivity)host;
                Boolean isDraft = (Boolean) value;
                // The getClass() calls in several branches only throw NullPointerException when
                // the host is null; they leave the result unchanged.
                audioActivity.getClass();
                audioActivity.J = isDraft.booleanValue();
                // The flag is stored on the activity first and then copied into t.E, so both hold
                // the same value after the call.
                audioActivity.t.E = audioActivity.J;
                return;
            case 1:
                EditPreviewFragment previewFragment=(EditPreviewFragment)host;
                Boolean isDraft2 = (Boolean) value;
                previewFragment.getClass();
                boolean booleanValue = isDraft2.booleanValue();
                // FALSE maps to 8 (View.GONE) and TRUE keeps 0, so an emitted FALSE hides J and
                // TRUE shows it.
                if (!booleanValue) {
                    visibility = 8;
                }
                previewFragment.J.setVisibility(visibility);
                return;
            case 2:
                MainRecyclerView recyclerView;
                recyclerView=(MainRecyclerView)host;
                Integer scaleFactor = (Integer) value;
                recyclerView.getClass();
                recyclerView.zoomLevel = scaleFactor;
                return;
            case 3:
                VideoClipsActivity clipsActivity=(VideoClipsActivity)host;
                String inputPath = (String) value;
                // The emitted string is shown as a toast only while Z is set; with Z null the
                // value is dropped.
                if (clipsActivity.Z != null) {
                    ToastUtils.showMessage(clipsActivity, inputPath);
                }
                return;
            case 4:
                SoundEffectItemFragment soundFragment=(SoundEffectItemFragment)host;
                TextStyleHolder textStyleHolder = (TextStyleHolder) value;
                soundFragment.getClass();
                LogUtil.info("success:" + textStyleHolder.effect.localPath);
                // The id is removed from J.v before the checks below, so it leaves that collection
                // even when the result is not applied.
                soundFragment.J.v.remove(textStyleHolder.materialId);
                int startIndex = textStyleHolder.startIndex;
                // The result replaces the list entry only when startIndex is not negative,
                // endIndex is below K.size() and the entry at endIndex still carries the same id.
                // For example, endIndex 5 with a K of size 4 is ignored.
                if (startIndex >= 0 && textStyleHolder.endIndex < soundFragment.K.size() && textStyleHolder.materialId.equals(((MaterialItem) soundFragment.K.get(textStyleHolder.endIndex)).id)) {
                    soundFragment.K.set(textStyleHolder.endIndex, textStyleHolder.effect);
                    soundFragment.J.notifyDataSetChanged();
                    // K(...) runs only when startIndex equals the adapter's w; otherwise the
                    // refreshed list is the only effect.
                    if (startIndex == soundFragment.J.w) {
                        soundFragment.K(textStyleHolder.endIndex, textStyleHolder.effect);
                        return;
                    }
                    return;
                }
                return;
            case 5:
                EffectItemFragment effectFragment=(EffectItemFragment)host;
                Boolean bool = (Boolean) value;
                effectFragment.getClass();
                // Only TRUE acts: A becomes -1, the row at N is redrawn, and E.s is posted back to
                // FALSE; FALSE is ignored.
                if (bool.booleanValue()) {
                    effectFragment.z.A = -1;
                    effectFragment.z.notifyItemChanged(effectFragment.N);
                    effectFragment.E.s.postValue(Boolean.FALSE);
                    return;
                }
                return;
            case 6:
                StickerAnimationPanelFragment animationFragment=(StickerAnimationPanelFragment)host;
                TextStyleHolder textStyleHolder2 = (TextStyleHolder) value;
                animationFragment.getClass();
                // A null holder sets J.s to true and returns before any index is read.
                if (textStyleHolder2 == null) {
                    animationFragment.J.s = true;
                    return;
                }
                animationFragment.J.a(textStyleHolder2.materialId);
                int endIndex = textStyleHolder2.endIndex;
                AnimationItemAdapter animationItemAdapter = animationFragment.J;
                animationItemAdapter.q = endIndex;
                animationFragment.I = endIndex;
                // An endIndex of 0 or below skips the refresh and everything after it.
                if (endIndex > 0) {
                    animationItemAdapter.notifyDataSetChanged();
                    // q was set to endIndex above through the same adapter reference held in
                    // animationItemAdapter.
                    if (endIndex == animationFragment.J.q) {
                        Oa timelineData = animationFragment.B;
                        timelineData.E(timelineData.Z);
                        // H picks the n_2.e calls. H 0 passes 0 then 3, H 1 passes 1 then 3, and H
                        // 2 passes 3, 0, 1; each of these clears J.s. Any other H sets J.s to true
                        // and makes no call.
                        if (animationFragment.H == 0) {
                            animationFragment.J.s = false;
                            n_2.e(animationFragment.B, animationFragment.P, animationFragment.W, 0);
                            n_2.e(animationFragment.B, animationFragment.P, animationFragment.W, 3);
                        } else if (animationFragment.H == 1) {
                            animationFragment.J.s = false;
                            n_2.e(animationFragment.B, animationFragment.P, animationFragment.W, 1);
                            n_2.e(animationFragment.B, animationFragment.P, animationFragment.W, 3);
                        } else if (animationFragment.H == 2) {
                            animationFragment.J.s = false;
                            n_2.e(animationFragment.B, animationFragment.P, animationFragment.W, 3);
                            n_2.e(animationFragment.B, animationFragment.P, animationFragment.W, 0);
                            n_2.e(animationFragment.B, animationFragment.P, animationFragment.W, 1);
                        } else {
                            animationFragment.J.s = true;
                        }
                        // L receives true unless H is 2.
                        animationFragment.L(textStyleHolder2.effect, animationFragment.H != 2);
                        return;
                    }
                    return;
                }
                return;
            case 7:
                StickerPanelFragment stickerPanelFragment=(StickerPanelFragment)host;
                MaterialItem materialItem = (MaterialItem) value;
                // y.E(K) runs before the null check, so it happens for every emitted item, null
                // included.
                stickerPanelFragment.y.E(stickerPanelFragment.K);
                stickerPanelFragment.O = materialItem;
                if (materialItem != null) {
                    // When C is true, Q is first overwritten with y.h() and that is passed to
                    // ha_2.b; otherwise the current Q is passed. Either way Q ends up holding
                    // ha_2.b's result.
                    stickerPanelFragment.Q = stickerPanelFragment.C ? ha_2.b(stickerPanelFragment.Q = stickerPanelFragment.y.h(), stickerPanelFragment.O, stickerPanelFragment.K) : ha_2.b(stickerPanelFragment.Q, stickerPanelFragment.O, stickerPanelFragment.K);
                    stickerPanelFragment.y.X();
                    HVEAsset asset = stickerPanelFragment.Q;
                    // A null asset is reported as a failed download with 2. Otherwise its id goes
                    // to y.M, its start and end times go to y.p, and success is reported with 0.
                    if (asset == null) {
                        MaterialDownloadEvent.report(stickerPanelFragment.O, false, 2);
                        return;
                    }
                    stickerPanelFragment.y.M(asset.assetId);
                    stickerPanelFragment.y.b();
                    stickerPanelFragment.y.p(stickerPanelFragment.Q.startTime, stickerPanelFragment.Q.endTime);
                    MaterialDownloadEvent.report(stickerPanelFragment.O, true, 0);
                    return;
                }
                return;
            case 8:
                EditTextBubblesFragment editTextBubblesFragment=(EditTextBubblesFragment)host;
                TextStyleHolder textStyleHolder3 = (TextStyleHolder) value;
                MediaAdapter mediaAdapter = editTextBubblesFragment.H;
                // The id leaves H.selectedItems on every call, before any check.
                mediaAdapter.selectedItems.remove(textStyleHolder3.materialId);
                int bubbleIndex = textStyleHolder3.startIndex;
                // The write goes to endIndex, so endIndex is checked against G and the id there.
                if (!(bubbleIndex < 0 || textStyleHolder3.endIndex < 0 || textStyleHolder3.endIndex >= editTextBubblesFragment.G.size() || !textStyleHolder3.materialId.equals(((MaterialItem) editTextBubblesFragment.G.get(textStyleHolder3.endIndex)).id))) {
                    editTextBubblesFragment.G.set(textStyleHolder3.endIndex, textStyleHolder3.effect);
                    editTextBubblesFragment.H.notifyItemChanged(textStyleHolder3.endIndex);
                }
                // Both toasts and the failure report below run on every call, whether or not the
                // list entry was replaced.
                ToastUtils.prepare(editTextBubblesFragment.s, editTextBubblesFragment.getString(R.string.result_illegal));
                ToastUtils.show();
                FragmentActivity fragmentActivity = editTextBubblesFragment.s;
               String name2 = textStyleHolder3.effect.name;
                int count = 0;
                // count is always 0, so the format is filled with 0 under Locale.ROOT.
                String format = String.format(Locale.ROOT, editTextBubblesFragment.getResources().getString(R.string.download_failed), count);
                // The formatted text goes through CommonUtils.colorDigits with the transparent
                // color and is appended after the material name.
                ToastUtils.prepare(fragmentActivity, name2+ CommonUtils.colorDigits(editTextBubblesFragment.getResources().getColor(R.color.transparent), format));
                ToastUtils.show();
                MaterialDownloadEvent.report(textStyleHolder3.effect, false, 2);
                return;
            default:
                EditTextStyleFragment editTextStyleFragment=(EditTextStyleFragment)host;
                editTextStyleFragment.I = (Boolean) value;
                return;
        }
    }
}
