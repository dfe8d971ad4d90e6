/*
 * Runnable that calls menu.n.W() only when a lane was supplied; the lane is not read beyond that
 * null check.
 */
package ui.listeners;

import com.huawei.hms.videoeditor.sdk.lane.VideoLane2;
import com.huawei.hms.videoeditor.ui.mediaeditor.menu.P;

public final class LaneRefreshAltTask implements Runnable {
    public final P menu;
    public final VideoLane2 lane;

    public LaneRefreshAltTask(P menu, VideoLane2 lane) {
        this.menu = menu;
        this.lane = lane;
    }

    @Override
    public void run() {
        if (lane == null) {
            return;
        }
        menu.n.W();
    }
}
