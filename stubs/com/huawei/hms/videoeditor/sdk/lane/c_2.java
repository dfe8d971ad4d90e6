// Stands in for the HMS video editor SDK, which is not served: the video lane (lane 0 is the main
// lane, whose clips sit back to back from 0), with the transitions between its clips, as plain
// data. VideoLane2 in the app's source is the SDK's readable copy of this lane; it extends this
// class and overrides these plain bodies with the SDK's own rules, and the timeline creates it.
package com.huawei.hms.videoeditor.sdk.lane;

import android.os.Handler;

import com.huawei.hms.videoeditor.sdk.HVETimeLine;
import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.huawei.hms.videoeditor.sdk.asset.HVEAsset;
import com.huawei.hms.videoeditor.sdk.asset.b;
import com.huawei.hms.videoeditor.sdk.asset.d_2;
import com.huawei.hms.videoeditor.sdk.asset.e_2;
import com.huawei.hms.videoeditor.sdk.effect.HVEEffect;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.callback.ReverseCallback;
import app.data.Zoom;
import app.edit.AddAssetAction;
import app.edit.AnimationCommand;

public class c_2 extends HVELane {
    /** Transitions between the lane's clips ("from" is a clip index, "to" the next one). */
    public final CopyOnWriteArrayList<HVEEffect> u = new CopyOnWriteArrayList<>();
    /** The lane's running reverse job, if any. */
    public media.frames.EffectCurve A;
    public final WeakReference<HuaweiVideoEditor> z;
    public final HVETimeLine x;
    /** Lane switched on (not muted or hidden). */
    public boolean y = true;

    public c_2(HVETimeLine.LaneCallback callback, HVETimeLine timeLine, WeakReference<HuaweiVideoEditor> editor) {
        super(callback);
        this.z = editor;
        this.x = timeLine;
        laneType = HVELaneType.VIDEO;
    }

    /** Whether path names a file there is. */
    public static boolean C(String path) {
        return path != null && !path.isEmpty() && new File(path).isFile();
    }

    public final boolean R() {
        return isMainLane();
    }

    public final boolean y(e_2 asset, long time) {
        return splitAssetAtTime(asset, time);
    }

    public final boolean N(float speed, int index) {
        return setAssetSpeed(speed, index);
    }

    public final boolean J(int index, String curveName, List<Zoom> points) {
        return setAssetSpeedCurve(index, curveName, points);
    }

    public final void V(List order) {
        reorderAssets(order);
    }

    public final boolean W(int index) {
        return removeTransitionEffect(index);
    }

    public final HVEEffect K(HVEEffect.a_2 options, int fromIndex, long duration) {
        return bindTransitionEffect(options, fromIndex, duration);
    }

    public final void t(int index, ReverseCallback callback) throws IOException {
        reverseAsset(index, callback);
    }

    public final b F(b imageAsset, long time) {
        return placeImageAsset(imageAsset, time);
    }

    public final Handler S() {
        return getRenderHandler();
    }

    public final boolean A(String path, int index, boolean adjust, boolean swapTrim, long trimIn, long trimOut) {
        return replaceAssetPath(path, index, adjust, swapTrim, trimIn, trimOut);
    }

    public boolean isMainLane() {
        return q == 0;
    }

    /** On the main lane: the clip goes after the clip covering start, later clips move on. */
    @Override
    public boolean insertAsset(HVEAsset asset, long start, long duration) {
        HuaweiVideoEditor editor = z == null ? null : z.get();
        if (asset instanceof e_2 && editor != null) {
            ((e_2) asset).fitToCanvas(editor.I.a, editor.I.b);
        }
        if (!isMainLane()) {
            return super.insertAsset(asset, start, duration);
        }
        if (asset == null || duration < 0) {
            return false;
        }
        int index = 0;
        while (index < r.size() && start > r.get(index).n) {
            index++;
        }
        if (index == r.size() && index > 0 && r.get(index - 1).B && !asset.B) {
            index--;
        }
        asset.n = index == 0 ? 0 : r.get(index - 1).o;
        asset.o = asset.n + duration;
        asset.s = q;
        asset.x = t;
        for (int k = index; k < r.size(); k++) {
            r.get(k).n += duration;
            r.get(k).o += duration;
        }
        r.add(index, asset);
        for (HVEEffect effect : u) {
            if (effect.E("from") >= index) {
                effect.N(effect.E("from") + 1, "from");
                effect.N(effect.E("to") + 1, "to");
            }
        }
        refreshAssetIndexes();
        updateTransitionTimes();
        updateDuration();
        return true;
    }

    /** On the main lane the clip goes back at index and later clips move on. */
    @Override
    public boolean n(HVEAsset asset, int index) {
        if (!isMainLane()) {
            return super.n(asset, index);
        }
        if (asset == null || index < 0 || index > r.size()) {
            return false;
        }
        return insertAsset(asset, index == 0 ? 0 : r.get(index - 1).o, asset.E());
    }

    /** On the main lane later clips close the gap; transitions touching the clip go. */
    @Override
    public boolean removeAsset(int index) {
        if (!isMainLane()) {
            return super.removeAsset(index);
        }
        HVEAsset asset = i(index);
        if (asset == null) {
            return false;
        }
        long length = asset.E();
        r.remove(index);
        for (int k = index; k < r.size(); k++) {
            r.get(k).n -= length;
            r.get(k).o -= length;
        }
        for (HVEEffect effect : u) {
            int from = effect.E("from");
            if (from == index || from + 1 == index) {
                u.remove(effect);
            } else if (from > index) {
                effect.N(from - 1, "from");
                effect.N(from, "to");
            }
        }
        reindexEffects();
        refreshAssetIndexes();
        updateTransitionTimes();
        updateDuration();
        return true;
    }

    /** On the main lane later clips follow the trimmed clip's end. */
    @Override
    public boolean trimAsset(int index, long time, HVETrimType type) {
        if (!isMainLane()) {
            return super.trimAsset(index, time, type);
        }
        HVEAsset asset = i(index);
        if (asset == null) {
            return false;
        }
        float speed = asset instanceof d_2 ? ((d_2) asset).A : 1.0F;
        long oldEnd = asset.o;
        HVEAsset trial = asset.A();
        boolean ok = type == HVETrimType.TRIM_IN ? trial.changeTrimInPoint(time, speed)
                : trial.changeTrimOutPoint(time, speed);
        if (!ok || trial.o <= trial.n) {
            return false;
        }
        if (type == HVETrimType.TRIM_IN) {
            asset.changeTrimInPoint(time, speed);
        } else {
            asset.changeTrimOutPoint(time, speed);
        }
        shiftFrom(index + 1, asset.o - oldEnd);
        updateTransitionTimes();
        updateDuration();
        return true;
    }

    /** Splits through the app's split command, so the split is recorded in the history. */
    @Override
    public boolean splitAsset(int index, long time) {
        HVEAsset asset = i(index);
        return asset instanceof e_2 && new AnimationCommand(this, (e_2) asset, time).c();
    }

    /** Splits asset time ms (on the timeline) after its start into two clips. */
    public boolean splitAssetAtTime(e_2 asset, long time) {
        if (asset == null || !r.contains(asset) || time <= 0 || time >= asset.E()) {
            return false;
        }
        float speed = asset instanceof d_2 ? ((d_2) asset).A : 1.0F;
        long cut = asset.n + time;
        long sourceOffset = (long) (time * speed);
        HVEAsset second = asset.A();
        second.n = cut;
        second.p = asset.p + sourceOffset;
        asset.q = asset.q + (long) ((asset.o - cut) * speed);
        asset.o = cut;
        int index = asset.r;
        r.add(index + 1, second);
        for (HVEEffect effect : u) {
            if (effect.E("from") >= index) {
                effect.N(effect.E("from") + 1, "from");
                effect.N(effect.E("to") + 1, "to");
            }
        }
        refreshAssetIndexes();
        updateTransitionTimes();
        updateDuration();
        return true;
    }

    /** Plays the video clip at index at speed: its length becomes the trimmed source over speed. */
    public boolean setAssetSpeed(float speed, int index) {
        HVEAsset asset = i(index);
        if (!(asset instanceof d_2) || speed <= 0) {
            return false;
        }
        d_2 video = (d_2) asset;
        video.A = speed;
        video.x0 = null;
        video.y0 = null;
        resize(index, (long) ((video.originLength - video.p - video.q) / speed));
        return true;
    }

    /**
     * Plays the video clip at index along a speed curve (positions 0..1 with speeds); its length
     * becomes the trimmed source over the curve's mean speed. Null or empty points clear the curve.
     */
    public boolean setAssetSpeedCurve(int index, String curveName, List<Zoom> points) {
        HVEAsset asset = i(index);
        if (!(asset instanceof d_2)) {
            return false;
        }
        d_2 video = (d_2) asset;
        video.A = 1.0F;
        long source = video.originLength - video.p - video.q;
        if (points == null || points.isEmpty()) {
            video.x0 = null;
            video.y0 = null;
            resize(index, source);
            return true;
        }
        float sum = 0;
        for (Zoom point : points) {
            sum += point.scale;
        }
        video.x0 = new ArrayList<>(points);
        video.y0 = new d_2.SpeedCurve(curveName, video.x0);
        resize(index, (long) (source / (sum / points.size())));
        return true;
    }

    /** Lays the clips out again in order (old indexes in their new sequence). */
    public void reorderAssets(List order) {
        ArrayList<HVEAsset> reordered = new ArrayList<>();
        for (Object oldIndex : order) {
            reordered.add(r.get((Integer) oldIndex));
        }
        ArrayList<HVEEffect> transitions = new ArrayList<>(u);
        u.clear();
        r.clear();
        long start = 0;
        for (HVEAsset asset : reordered) {
            long length = asset.E();
            asset.n = start;
            asset.o = start + length;
            start += length;
            r.add(asset);
        }
        refreshAssetIndexes();
        for (HVEEffect effect : transitions) {
            int from = order.indexOf(effect.E("from"));
            if (from >= 0 && from + 1 < r.size()) {
                effect.N(from, "from");
                effect.N(from + 1, "to");
                u.add(effect);
            }
        }
        reindexEffects();
        updateTransitionTimes();
        updateDuration();
    }

    /** Removes the transition at list position index. */
    public boolean removeTransitionEffect(int index) {
        if (index < 0 || index >= u.size()) {
            return false;
        }
        u.remove(index);
        reindexEffects();
        return true;
    }

    /**
     * Binds a transition made from options between clip fromIndex and the next, in place of the
     * one there; it lasts duration, at most half the shorter clip, centred on the cut.
     */
    public HVEEffect bindTransitionEffect(HVEEffect.a_2 options, int fromIndex, long duration) {
        HVEAsset from = i(fromIndex);
        HVEAsset to = i(fromIndex + 1);
        if (from == null || to == null) {
            return null;
        }
        HVEEffect effect = com.huawei.hms.videoeditor.sdk.effect.a_2.a(z, options);
        if (effect == null) {
            return null;
        }
        for (HVEEffect old : u) {
            if (old.E("from") == fromIndex) {
                u.remove(old);
            }
        }
        effect.N(fromIndex, "from");
        effect.N(fromIndex + 1, "to");
        effect.duration = Math.min(duration, Math.min(from.E(), to.E()) / 2);
        u.add(effect);
        reindexEffects();
        updateTransitionTimes();
        return effect;
    }

    /**
     * Reverses the video clip at index: a reversed clip goes back to its source (onCancel);
     * otherwise the clip takes the reversed file next to its source (path + ".reverse.mp4"), which
     * the SDK's transcoder makes and the stand-in can only look for (onFailure when it is not there).
     */
    public void reverseAsset(int index, ReverseCallback callback) throws IOException {
        HVEAsset asset = i(index);
        if (!(asset instanceof d_2)) {
            if (callback != null) {
                callback.onFailure();
            }
            return;
        }
        d_2 video = (d_2) asset;
        if (video.t0) {
            String source = video.u0;
            video.u = source;
            video.t0 = false;
            video.u0 = "";
            if (callback != null) {
                callback.onCancel();
            }
            return;
        }
        File reversed = new File(video.u + ".reverse.mp4");
        if (!reversed.isFile()) {
            if (callback != null) {
                callback.onFailure();
            }
            return;
        }
        video.u0 = video.u;
        video.u = reversed.getCanonicalPath();
        video.t0 = true;
        if (callback != null) {
            callback.onSuccess();
        }
    }

    /** Adds an image clip at time through the app's add command (recorded in the history). */
    public b placeImageAsset(b imageAsset, long time) {
        return new AddAssetAction(this, imageAsset, time).c() ? imageAsset : null;
    }

    /** No renderer here. */
    public Handler getRenderHandler() {
        return null;
    }

    /** Points the clip at index at another file, keeping its span (trims swapped if asked). */
    public boolean replaceAssetPath(String path, int index, boolean adjust, boolean swapTrim, long trimIn,
            long trimOut) {
        HVEAsset asset = i(index);
        if (path == null || path.isEmpty() || asset == null) {
            return false;
        }
        asset.u = path;
        if (swapTrim) {
            long in = asset.p;
            asset.p = asset.q;
            asset.q = in;
        }
        if (trimIn > 0) {
            asset.p = trimIn;
        }
        if (trimOut > 0) {
            asset.q = trimOut;
        }
        return true;
    }

    private void resize(int index, long length) {
        HVEAsset asset = r.get(index);
        long delta = asset.n + length - asset.o;
        asset.o = asset.n + length;
        if (isMainLane()) {
            shiftFrom(index + 1, delta);
        }
        updateTransitionTimes();
        updateDuration();
    }

    private void shiftFrom(int index, long delta) {
        for (int k = index; k < r.size(); k++) {
            r.get(k).n += delta;
            r.get(k).o += delta;
        }
    }

    private void reindexEffects() {
        for (int k = 0; k < u.size(); k++) {
            u.get(k).u = k;
        }
    }

    /** Centres each transition on its cut. */
    private void updateTransitionTimes() {
        for (HVEEffect effect : u) {
            HVEAsset from = i(effect.E("from"));
            if (from != null) {
                effect.startTime = from.o - effect.duration / 2;
                effect.endTime = effect.startTime + effect.duration;
            }
        }
    }
}
