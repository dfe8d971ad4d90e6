/*
 * Runnable that does nothing if lane or effect is null. With forward set, it passes a start time
 * 300 before the effect, clamped at 0, to the editor's x with a callback, then gives the same time
 * to the timeline's x and its l0.K. The callback later calls W and p on menu.n. Without forward it
 * calls menu.n.E with the effect's end time, then W.
 */
package ui.listeners;

import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.huawei.hms.videoeditor.sdk.effect.HVEEffect;
import com.huawei.hms.videoeditor.sdk.lane.VideoLane2;
import com.huawei.hms.videoeditor.ui.mediaeditor.menu.P;
import com.huawei.hms.videoeditor.ui.material.Oa;
import manager.EditorManager;

public final class EffectSeekTask implements Runnable {
    public final P menu;
    public final VideoLane2 lane;
    public final HVEEffect effect;
    public final boolean forward;

    public EffectSeekTask(P menu, VideoLane2 lane, HVEEffect effect, boolean forward) {
        this.menu = menu;
        this.lane = lane;
        this.effect = effect;
        this.forward = forward;
    }

    @Override
    public void run() {
        // lane is only checked for null and not otherwise read.
        if (lane == null) {
            return;
        }
        if (effect == null) {
            return;
        }
        if (forward) {
            // The timeline is captured now, but the callback reads menu.n again when it runs.
            Oa editorTimeline = menu.n;
            // Seeks 300 before the effect's start: a start of 1000 seeks to 700.
            long startTime = Math.max(0L, effect.getStartTime() - 300L);
            HuaweiVideoEditor.i_2 seekCallback = new HuaweiVideoEditor.i_2() {
                @Override
                public void a() {
                    menu.n.W();
                    // Range is padded by 300 on both sides with the start clamped at 0: a start of
                    // 100 and an end of 900 give 0 to 1200.
                    menu.n.p(Math.max(0, effect.getStartTime() - 300), effect.getEndTime() + 300L);
                }
            };
            final HuaweiVideoEditor editor = EditorManager.Holder.INSTANCE.getEditor();
            // With no editor the forward path does nothing, including the two timeline calls.
            if (editor != null) {
                editor.x(startTime, seekCallback);
                editorTimeline.x(startTime);
                editorTimeline.l0.K(startTime);
            }
        } else {
            // E receives the end time unpadded, unlike the padded forward range.
            menu.n.E(effect.getEndTime());
            menu.n.W();
        }
    }
}
