// Stands in for the HMS video editor SDK, which is not served: a video clip (speed, speed curve,
// volume, reverse state) as plain data.
package com.huawei.hms.videoeditor.sdk.asset;

import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import app.data.Zoom;

public class VideoAsset extends HVEEffectAsset {
    /** A named speed curve. */
    public static final class SpeedCurve {
        public final String label;
        public final List<Zoom> points;

        public SpeedCurve(String label, List<Zoom> points) {
            this.label = label;
            this.points = points;
        }
    }

    /** Constant speed. */
    public float speed = 1.0F;
    /** Speed-curve points and the named curve, null without a curve. */
    public ArrayList<Zoom> x0;
    public SpeedCurve y0;
    public boolean enabledFlag;
    /** Volume. */
    public float n0 = 1.0F;
    /** Reversed, and the path it was reversed from. */
    public boolean isReversed;
    public String originalPath = "";
    /** Length of the source (ms); the curve's time map (output time, speed) in 40 ms steps. */
    public long originLength;
    public ArrayList<app.data.Timing> curveTimeList;
    /** The clip's audio engine (speed adjustment), null until its audio is prepared. */
    public audio.AudioEngine audioStream;

    /** The timeline start the frame source was last pre-seeked for (-1: never). */
    public long B0 = -1L;
    /** Lock held while the frame source is used. */
    public final Object Y = new Object();
    /** The clip's frame source while it is online. */
    public app.edit.VideoFrameSource e0;
    /** Decoded frame size. */
    public int E;
    public int F;

    /** Online: opens the clip's frame source. */
    @Override
    public void s0() {
        synchronized (Y) {
            if (e0 == null) {
                e0 = new app.edit.VideoFrameSource(path);
                E = e0.session.displayWidth;
                F = e0.session.displayHeight;
            }
        }
        super.s0();
    }

    /** Offline: stops and drops the frame source. */
    @Override
    public void C0() {
        synchronized (Y) {
            if (e0 != null) {
                e0.stop();
                e0 = null;
            }
        }
        super.C0();
    }

    public VideoAsset(WeakReference<HuaweiVideoEditor> editor, String path, long duration, int width, int height) {
        super(path, editor);
        w = HVEAssetType.VIDEO;
        this.originLength = duration;
        this.width = width;
        this.height = height;
        endTime = duration;
    }

    @Override
    public final float getSpeed() {
        return speed;
    }

    public final void setSpeed(float speed) {
        this.speed = speed;
    }

    public final void setCurvePoints(List<Zoom> points) {
        x0 = points == null ? null : new ArrayList<>(points);
    }

    public final void setSpeedCurve(String name, List<Zoom> points) {
        y0 = name == null && points == null ? null : new SpeedCurve(name, points);
    }

    /** Sets the volume. */
    public final void J0(float volume) {
        n0 = volume;
    }

    @Override
    public VideoAsset copy() {
        VideoAsset copy = copyVisible(new VideoAsset(timeline, path, originLength, width, height));
        copy.speed = speed;
        copy.x0 = x0 == null ? null : new ArrayList<>(x0);
        copy.y0 = y0;
        copy.enabledFlag = enabledFlag;
        copy.n0 = n0;
        copy.isReversed = isReversed;
        copy.originalPath = originalPath;
        return copy;
    }
}
