// Stands in for the HMS video editor SDK (com.huawei.hms:video-editor-sdk), which is not served:
// a clip on a lane, held as plain data.
package com.huawei.hms.videoeditor.sdk.asset;

import com.huawei.hms.videoeditor.sdk.HVETimeLine;
import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.huawei.hms.videoeditor.sdk.effect.HVEEffect;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class HVEAsset {
    public enum HVEAssetType { VIDEO, IMAGE, AUDIO, STICKER, WORD }

    /** Start and end on the timeline (ms). */
    public long startTime;
    public long endTime;
    /** Trimmed off the source's start and end (ms). */
    public long trimIn;
    public long trimOut;
    /** Index in its lane, and the lane's index. */
    public int index;
    public int laneIndex;
    /** Source path. */
    public String path;
    public CopyOnWriteArrayList<HVEEffect> effects = new CopyOnWriteArrayList<>();
    public HVEAssetType w;
    /** The lane's change callback. */
    public HVETimeLine.LaneCallback notifier;
    public String assetId = UUID.randomUUID().toString();
    /** Content (material) id. */
    public String z = "";
    /** Set on the ending (tail) clip. */
    public boolean isTail;
    public WeakReference<HuaweiVideoEditor> timeline;

    public HVEAsset(String path, WeakReference<HuaweiVideoEditor> editor) {
        this.path = path;
        this.timeline = editor;
    }

    public HVEAssetType getType() {
        return w;
    }

    /** A copy of the asset with copied effects and key frames. */
    public abstract HVEAsset copy();

    /** Length on the timeline. */
    public final long E() {
        return endTime - startTime;
    }

    /** Sets the end. */
    public void setEndTime(long end) {
        endTime = end;
    }

    /** Sets the start. */
    public void setStartTime(long start) {
        startTime = start;
    }

    /** Effects of one type. */
    public final ArrayList<HVEEffect> D(HVEEffect.HVEEffectType type) {
        ArrayList<HVEEffect> found = new ArrayList<>();
        for (HVEEffect effect : effects) {
            if (effect.type == type) {
                found.add(effect);
            }
        }
        return found;
    }

    /** Removes the effect at index. */
    public boolean L(int index) {
        if (index < 0 || index >= effects.size()) {
            return false;
        }
        effects.remove(index);
        return true;
    }

    /** Hook after the start or end moved by a trim; old start and end. */
    public void t(long oldStart, long oldEnd) {
    }

    public abstract boolean changeTrimInPoint(long time, float speed);

    // The readable names VideoLane2 (the SDK's lane, in the app's source) calls these by.

    /** Moves the clip by delta on the timeline. */
    public final void moveBy(long delta) {
        startTime += delta;
        endTime += delta;
    }

    public final boolean hasInAnimation() {
        return animation("enter_animation") != null;
    }

    public final boolean hasOutAnimation() {
        return animation("leave_animation") != null;
    }

    public final void removeInAnimation() {
        effects.remove(animation("enter_animation"));
        reindexEffects();
    }

    public final void removeOutAnimation() {
        effects.remove(animation("leave_animation"));
        reindexEffects();
    }

    /** Places the enter and leave animations at the clip's span again (after a split of start..end). */
    public final void restoreAnimation(long start, long end) {
        for (HVEEffect effect : D(HVEEffect.HVEEffectType.ANIMATION)) {
            long length = Math.min(effect.duration, E());
            if ("leave_animation".equals(effect.G("animation_type"))) {
                effect.startTime = endTime - length;
                effect.endTime = endTime;
            } else {
                effect.startTime = startTime;
                effect.endTime = startTime + length;
            }
        }
    }

    private HVEEffect animation(String kind) {
        for (HVEEffect effect : D(HVEEffect.HVEEffectType.ANIMATION)) {
            if (kind.equals(effect.G("animation_type"))) {
                return effect;
            }
        }
        return null;
    }

    protected final void reindexEffects() {
        for (int i = 0; i < effects.size(); i++) {
            effects.get(i).index = i;
        }
    }

    public data.AssetData convertToData() {
        data.AssetData data = new data.AssetData();
        data.type = w == HVEAssetType.VIDEO ? 104 : 103;
        data.path = path;
        data.assetId = assetId;
        data.startTime = startTime;
        data.endTime = endTime;
        data.trimIn = trimIn;
        data.trimOut = trimOut;
        return data;
    }

    public void loadFromData(data.AssetData data) {
        path = data.path;
        trimIn = data.trimIn;
        trimOut = data.trimOut;
    }

    public abstract boolean changeTrimOutPoint(long time, float speed);

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{" + w + " " + startTime + ".." + endTime + " in " + trimIn + " out " + trimOut + " #" + index + " " + path + "}";
    }
}
