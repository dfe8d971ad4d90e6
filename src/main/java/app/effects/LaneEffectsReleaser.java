/*
 * Runnable that releases every effect on a VideoLane2, choosing the release call by each effect's
 * runtime type.
 */
package app.effects;

import com.huawei.hms.videoeditor.sdk.effect.HVEEffect;
import com.huawei.hms.videoeditor.sdk.lane.VideoLane2;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

import app.log.LogUtil;
import app.render.EffectNode;
import app.render.FrameRenderer;

public final class LaneEffectsReleaser implements Runnable {
    public final VideoLane2 videoLane;

    @Override
    public final void run() {
        // Iterates a copy-on-write snapshot of the lane's effects, so effects added or removed
        // while releasing neither throw nor change this pass.
        Iterator<HVEEffect> it = ((CopyOnWriteArrayList<HVEEffect>) this.videoLane.effects).iterator();
        while (it.hasNext()) {
            HVEEffect effect = it.next();
            // EffectNode is tested first, so a subclass that is also a FrameRenderer gets only the
            // render-handler release. Effects of any other type are not released here.
            if (effect instanceof EffectNode) {
                ((EffectNode) effect).release(this.videoLane.getRenderHandler());
            } else if (effect instanceof FrameRenderer) {
                ((FrameRenderer) effect).release();
            } else {
                // Other effect types are skipped.
                int level = LogUtil.level;
            }
        }
    }

    public LaneEffectsReleaser(VideoLane2 videoLane) {
        this.videoLane = videoLane;
    }
}
