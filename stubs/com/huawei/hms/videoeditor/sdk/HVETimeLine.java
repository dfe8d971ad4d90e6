// Stands in for the HMS video editor SDK, which is not served: the timeline with its video, audio,
// sticker and effect lanes, the playhead, the cover and the ending clip, as plain data.
package com.huawei.hms.videoeditor.sdk;

import com.huawei.hms.videoeditor.sdk.asset.HVEAsset;
import com.huawei.hms.videoeditor.sdk.asset.HVEWordAsset;
import com.huawei.hms.videoeditor.sdk.asset.ImageAsset;
import com.huawei.hms.videoeditor.sdk.effect.HVEEffect;
import com.huawei.hms.videoeditor.sdk.lane.HVEEffectLane;
import com.huawei.hms.videoeditor.sdk.lane.HVELane;
import com.huawei.hms.videoeditor.sdk.lane.a_2;
import com.huawei.hms.videoeditor.sdk.lane.VideoLane2;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class HVETimeLine {
    /** Told when a clip on a lane changed. */
    public interface LaneCallback {
        void notifyUpdate();
    }

    public enum HVECoverType { DEFAULT, FROM_VIDEO, FROM_IMAGE, NO_COVER }

    /** Playhead (ms). */
    public long currentTime;
    public final WeakReference<HuaweiVideoEditor> D;
    public final LaneCallback E;
    /** Cover text lane, ending-clip text lane and ending-clip logo lane (null until used). */
    public com.huawei.hms.videoeditor.sdk.lane.b v;
    public com.huawei.hms.videoeditor.sdk.lane.b w;
    public com.huawei.hms.videoeditor.sdk.lane.b x;
    /** The cover picture lane (null until used). */
    public com.huawei.hms.videoeditor.sdk.lane.b u;
    public HVECoverType y = HVECoverType.DEFAULT;
    public String coverPath;
    public long coverTime;
    /** Counts lane changes reported through E. */
    public int changes;
    public final ArrayList<VideoLane2> videoLanes = new ArrayList<>();
    public final ArrayList<a_2> audioLanes = new ArrayList<>();
    public final ArrayList<com.huawei.hms.videoeditor.sdk.lane.b> stickerLanes = new ArrayList<>();
    public final ArrayList<HVEEffectLane> effectLanes = new ArrayList<>();

    public HVETimeLine(WeakReference<HuaweiVideoEditor> editor) {
        this.D = editor;
        this.E = () -> {
            changes++;
            render();
        };
    }

    /** The render pass of a lane change: clips that need it are laid onto the canvas. */
    private void render() {
        for (VideoLane2 lane : videoLanes) {
            for (HVEAsset asset : lane.assets) {
                if (asset instanceof com.huawei.hms.videoeditor.sdk.asset.HVEEffectAsset
                        && ((com.huawei.hms.videoeditor.sdk.asset.HVEEffectAsset) asset).needsRenderUpdate) {
                    ((com.huawei.hms.videoeditor.sdk.asset.HVEEffectAsset) asset).updateRender(null, lane.isMainLane());
                }
            }
        }
    }

    /** Start and end of the range exported (ms); B: the export's frame listener, if any. */
    public long n;
    public long o;
    public Object B;

    /** The effect lane at index, or null. */
    public final HVEEffectLane t(int index) {
        return index >= 0 && index < effectLanes.size() ? effectLanes.get(index) : null;
    }

    public final List<a_2> k() {
        return audioLanes;
    }

    public final List<com.huawei.hms.videoeditor.sdk.lane.b> o() {
        return stickerLanes;
    }

    public final List<HVEEffectLane> l() {
        return effectLanes;
    }

    /** Playback stopped (F) and the timeline released (E); nothing plays in this stand-in. */
    public boolean stopped;
    public boolean released;

    public final void F() {
        stopped = true;
    }

    public final void E() {
        F();
        released = true;
    }

    /** The video lanes; lane 0 is the main lane. */
    public final List<VideoLane2> p() {
        return videoLanes;
    }

    public final VideoLane2 v(int index) {
        return index >= 0 && index < videoLanes.size() ? videoLanes.get(index) : null;
    }

    /** The sticker lane at index, or null. */
    public final com.huawei.hms.videoeditor.sdk.lane.b u(int index) {
        return index >= 0 && index < stickerLanes.size() ? stickerLanes.get(index) : null;
    }

    public final VideoLane2 appendVideoLane() {
        VideoLane2 lane = new com.huawei.hms.videoeditor.sdk.lane.VideoLane2(E, this, D);
        lane.laneIndex = videoLanes.size();
        videoLanes.add(lane);
        return lane;
    }

    public final a_2 appendAudioLane() {
        a_2 lane = new a_2(E, D);
        lane.laneIndex = audioLanes.size();
        audioLanes.add(lane);
        return lane;
    }

    public final com.huawei.hms.videoeditor.sdk.lane.b appendStickerLane() {
        com.huawei.hms.videoeditor.sdk.lane.b lane = new com.huawei.hms.videoeditor.sdk.lane.b(E, D);
        lane.laneIndex = stickerLanes.size();
        stickerLanes.add(lane);
        return lane;
    }

    public final HVEEffectLane appendEffectLane() {
        HVEEffectLane lane = new HVEEffectLane(D);
        lane.q = effectLanes.size();
        effectLanes.add(lane);
        return lane;
    }

    /** Sets the cover image path and the time the cover was taken at. */
    public final void a(String path) {
        coverPath = path;
    }

    public final void P(long time) {
        coverTime = time;
    }

    /**
     * Moves the clip at index from one lane to another, starting at start with its length; false
     * when it does not fit there (the clip then stays where it was).
     */
    public final boolean D(HVELane from, HVELane to, int index, long start) {
        HVEAsset asset = from == null || to == null ? null : from.getAsset(index);
        if (asset == null) {
            return false;
        }
        long length = asset.E();
        if (!from.removeAsset(index)) {
            return false;
        }
        if (to.insertAsset(asset, start, length)) {
            return true;
        }
        from.n(asset, index);
        return false;
    }

    /** D() for lanes given by type and index (VideoLane2's name). */
    public final boolean moveAsset(HVELane.HVELaneType type, int fromLane, int index, int toLane, long start,
            long duration) {
        List<? extends HVELane> lanes = type == HVELane.HVELaneType.AUDIO ? audioLanes
                : type == HVELane.HVELaneType.STICKER ? stickerLanes : videoLanes;
        if (fromLane < 0 || fromLane >= lanes.size() || toLane < 0 || toLane >= lanes.size()) {
            return false;
        }
        return D(lanes.get(fromLane), lanes.get(toLane), index, start);
    }

    /** Told that asset (oldStart..oldEnd before) was trimmed by time. */
    public final void onAssetTrimmed(long oldStart, long oldEnd, HVEAsset asset, long time,
            HVELane.HVETrimType type) {
        E.notifyUpdate();
    }

    /** Moves the effect at index from one effect lane to another, starting at time. */
    public final boolean C(HVEEffectLane from, HVEEffectLane to, int index, long time) {
        HVEEffect effect = from == null || to == null ? null : from.h(index);
        if (effect == null) {
            return false;
        }
        long length = effect.endTime - effect.startTime;
        if (!from.a(index)) {
            return false;
        }
        if (to.c(effect, time, length)) {
            return true;
        }
        from.c(effect, effect.startTime, length);
        return false;
    }

    /**
     * Adds the ending clip: an image (path) of duration ms at the end of the main lane, marked as
     * the tail, with its text (the closing text, also marked as the tail's) on lane w and its logo (named name) on lane x.
     */
    public final Object f(long duration, String name, String text, String path) {
        VideoLane2 main = v(0);
        if (main == null || w != null) {
            return null;
        }
        ImageAsset tail = new ImageAsset(path, D);
        tail.isTail = true;
        if (!main.insertAsset(tail, main.endTime, duration)) {
            return null;
        }
        com.huawei.hms.videoeditor.sdk.lane.b textLane = new com.huawei.hms.videoeditor.sdk.lane.b(E, D);
        HVEWordAsset word = textLane.w(tail.startTime, duration, text);
        word.path = name;
        word.isTail = true;
        com.huawei.hms.videoeditor.sdk.lane.b logoLane = new com.huawei.hms.videoeditor.sdk.lane.b(E, D);
        logoLane.insertAsset(new com.huawei.hms.videoeditor.sdk.asset.c_2(name, D), tail.startTime, duration);
        w = textLane;
        x = logoLane;
        return tail;
    }

    /** Removes the ending clip and its lanes. */
    public final void G() {
        VideoLane2 main = v(0);
        if (main != null) {
            for (HVEAsset asset : main.assets) {
                if (asset.isTail) {
                    main.removeAsset(asset.index);
                    break;
                }
            }
        }
        w = null;
        x = null;
    }

    /** The main lane's end. */
    public final long duration() {
        VideoLane2 main = v(0);
        return main == null ? 0 : main.endTime;
    }
}
