/*
 * Undoable action that saves and restores a word asset's style, typeface, colour, text and enter,
 * leave and loop animations. The one-argument constructor looks up the lane already holding the
 * asset and only restyles. The two-argument constructor binds to the given lane, inserts the asset
 * on execute and redo, and removes it on undo. Both constructors capture initialSnapshot. execute
 * saves the asset's state into currentSnapshot and then applies initialSnapshot. setAnimation and
 * merge edit initialSnapshot before it is applied.
 */
package app.edit;

import com.huawei.hms.videoeditor.sdk.HVETimeLine;
import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.huawei.hms.videoeditor.sdk.asset.HVEWordAsset;
import com.huawei.hms.videoeditor.sdk.bean.HVEWordStyle;
import com.huawei.hms.videoeditor.sdk.effect.scriptable.text.TextAnimation;
import com.huawei.hms.videoeditor.sdk.lane.HVELane;
import com.huawei.hms.videoeditor.sdk.lane.b;

import callback.WordAssetUpdateTask;
import callback.WordStyleApplyTask;
import callback.WordStyleResetTask;
import callback.WordTextApplyTask;
import app.log.LogUtil;
import geom.StringPair;
import history.Action;

import java.lang.ref.WeakReference;

public final class WordAssetTask extends Action {

    /**
     * Weak, so the lane paths return false or do nothing once it is collected.
     */
    public final WeakReference<b> laneRef;
    public final WordSnapshot initialSnapshot = new WordSnapshot();
    public final WordSnapshot currentSnapshot = new WordSnapshot();
    /**
     * True only for the lane-given constructor; selects the insert and remove path over the
     * restyle-only path.
     */
    public final boolean isLaneBound;
    /**
     * Stays -1 until execute sets it from asset.index; applyStyle and the lane-bound undo both
     * look up this slot.
     */
    public int assetTrackIndex = -1;
    public final HVEWordAsset asset;

    public WordAssetTask(HVEWordAsset wordAsset) {
        super(26, wordAsset.timeline);
        asset = wordAsset;
        HVELane lane = null;
        HuaweiVideoEditor editor = wordAsset.timeline.get();
        if (editor != null) {
            HVETimeLine timeLine = editor.m();
            if (timeLine != null) {
                // Tries the lane found by wordAsset.laneIndex, then two timeline lanes. A lane is accepted
                // only if its slot at wordAsset.index holds this same instance, compared by identity.
                lane = timeLine.u(wordAsset.laneIndex);
                if (lane == null || lane.getAsset(wordAsset.index) != wordAsset) {
                    lane = timeLine.v;
                    if (lane == null || lane.getAsset(wordAsset.index) != wordAsset) {
                        HVELane lastLane = timeLine.w;
                        lane = (lastLane == null || lastLane.getAsset(wordAsset.index) != wordAsset) ? null : lastLane;
                    }
                }
            }
        }
        // When no lane matched, this wraps null, and every later lane lookup finds nothing.
        laneRef = new WeakReference(lane);
        captureStyle(initialSnapshot);
        isLaneBound = false;
    }

    public WordAssetTask(HVEWordAsset wordAsset, b audioLane) {
        super(26, wordAsset.timeline);
        asset = wordAsset;
        laneRef = new WeakReference(audioLane);
        captureStyle(initialSnapshot);
        isLaneBound = true;
    }

    @Override
    public final boolean merge(Action action) {
        // Copies each field of the other task's initialSnapshot into this one's. currentSnapshot,
        // the lane and the track index stay unchanged. Style is rebuilt into a new HVEWordStyle
        // through a(). Animation pairs are copied field by field into this task's existing
        // StringPair objects. Actions of other types are accepted with no change.
        if (action instanceof WordAssetTask) {
            WordAssetTask other = (WordAssetTask) action;
            WordSnapshot source = other.initialSnapshot;
            initialSnapshot.colorInfo = source.colorInfo.copy();
            WordSnapshot target = initialSnapshot;
            target.typefaceInfo = other.initialSnapshot.typefaceInfo.copy();
            target.style = new HVEWordStyle();
            target.style.a(other.initialSnapshot.style);
            target.text = other.initialSnapshot.text;
            StringPair enterSource = other.initialSnapshot.enterAnimation;
            StringPair enterTarget = target.enterAnimation;
            enterTarget.key = enterSource.key;
            enterTarget.value = enterSource.value;
            StringPair leaveSource = other.initialSnapshot.leaveAnimation;
            StringPair leaveTarget = target.leaveAnimation;
            leaveTarget.key = leaveSource.key;
            leaveTarget.value = leaveSource.value;
            StringPair loopSource = other.initialSnapshot.loopAnimation;
            StringPair loopTarget = target.loopAnimation;
            loopTarget.key = loopSource.key;
            loopTarget.value = loopSource.value;
        }
        return true;
    }

    @Override
    public final boolean execute() {
        boolean result;
        if (isLaneBound) {
            b audioLane = laneRef.get();
            if (audioLane == null) {
                return false;
            }
            HVEWordAsset wordAsset = asset;
            long start = wordAsset.startTime;
            // The length is end minus start. For example, startTime=1000 and endTime=4000 give 3000.
            result = audioLane.insertAsset(wordAsset, start, wordAsset.endTime - start);
        } else {
            result = true;
        }
        // Read after the insert, so it holds the index the asset has at that point.
        assetTrackIndex = asset.index;
        // Taken before initialSnapshot is applied, so the restyle-only undo can return to this
        // state.
        captureStyle(currentSnapshot);
        applyStyle(initialSnapshot);
        return result;
    }

    @Override
    public final boolean redo() {
        boolean result;
        if (isLaneBound) {
            b audioLane = laneRef.get();
            if (audioLane == null) {
                return false;
            }
            // Redo inserts the object from asset.copy() after s0(), not the original instance, and
            // does not update assetTrackIndex.
            HVEWordAsset copy = asset.copy();
            copy.s0();
            long start = copy.startTime;
            result = audioLane.insertAsset(copy, start, copy.endTime - start);
        } else {
            result = true;
        }
        // Applied to whatever asset sits at assetTrackIndex, which was set during execute, not to
        // the inserted copy's own index.
        applyStyle(initialSnapshot);
        return result;
    }

    @Override
    public final boolean undo() {
        if (isLaneBound) {
            b audioLane = laneRef.get();
            if (audioLane == null) {
                return false;
            }
            // The lane-bound undo only removes the asset at the recorded index; currentSnapshot is
            // not applied on this path.
            return audioLane.removeAsset(assetTrackIndex);
        } else {
            applyStyle(currentSnapshot);
            return true;
        }
    }

    /**
     * Ordinals 0, 1 and 2 select enter, leave and loop; any other ordinal returns without change.
     * Only initialSnapshot is edited; the asset changes when applyStyle runs.
     */
    public final void setAnimation(String key, String value, TextAnimation.Type type) {
        int ordinal = type.ordinal();
        StringPair target;
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    return;
                }
                target = initialSnapshot.loopAnimation;
            } else {
                target = initialSnapshot.leaveAnimation;
            }
        } else {
            target = initialSnapshot.enterAnimation;
        }
        target.key = key;
        target.value = value;
    }

    /**
     * A null animation writes empty key and value, so applyStyle later passes empty strings to G0
     * for that slot.
     */
    public static void copyAnimation(TextAnimation textAnimation, StringPair stringPair) {
        String value;
        if (textAnimation != null) {
            StringPair state = textAnimation.stringPair;
            stringPair.key = state.key;
            value = state.value;
        } else {
            value = "";
            stringPair.key = "";
        }
        stringPair.value = value;
    }

    /**
     * Style goes into a new HVEWordStyle via a(); typeface and colour use copy(); text comes from
     * N0(); each animation goes into the snapshot's existing pair.
     */
    public final void captureStyle(WordSnapshot wordSnapshot) {
        wordSnapshot.style = new HVEWordStyle();
        wordSnapshot.style.a(asset.O0());
        wordSnapshot.typefaceInfo = asset.i0.copy();
        wordSnapshot.colorInfo = asset.h0.copy();
        wordSnapshot.text = asset.N0();
        copyAnimation(asset.M0(TextAnimation.Type.ENTER), wordSnapshot.enterAnimation);

        copyAnimation(asset.M0(TextAnimation.Type.LEAVE), wordSnapshot.leaveAnimation);

        copyAnimation(asset.M0(TextAnimation.Type.LOOP), wordSnapshot.loopAnimation);
    }

    /**
     * Fetches the asset from the lane at assetTrackIndex rather than using the asset field. It
     * returns silently when the lane or the asset there is missing, so nothing is applied.
     */
    public final void applyStyle(WordSnapshot wordSnapshot) {
        b audioLane = laneRef.get();
        if (audioLane == null) {
            return;
        }
        HVEWordAsset wordAsset = (HVEWordAsset) audioLane.getAsset(assetTrackIndex);
        if (wordAsset == null) {
            return;
        }
        HVEWordStyle wordStyle = wordSnapshot.style;
        // Style is copied into k0 and the apply task queued while holding the asset's monitor; a
        // null style is only logged.
        synchronized (wordAsset) {
            if (wordStyle == null) {
                LogUtil.logInfo("setWordStyle invalid wordStyle");
            } else {
                wordAsset.k0.a(wordStyle);
                wordAsset.I0(new WordStyleApplyTask(wordAsset, wordStyle));
            }
        }
        StringPair typeface = wordSnapshot.typefaceInfo;
        String typefaceKey = typeface.key;
        String typefaceValue = typeface.value;
        String currentTypefaceKey = wordAsset.i0.key;
        String currentTypefaceValue;
        // Resets only when the current key or value is null or differs. For example, current
        // "a"/"x" against snapshot "a"/"y" differs in value, so both are written and a reset task
        // is queued.
        if (currentTypefaceKey == null || !currentTypefaceKey.equals(typefaceKey) || (currentTypefaceValue = wordAsset.i0.value) == null || !currentTypefaceValue.equals(typefaceValue)) {
            StringPair assetTypeface = wordAsset.i0;

            assetTypeface.key = typefaceKey;
            assetTypeface.value = typefaceValue;
            wordAsset.I0(new WordStyleResetTask(wordAsset));
        }
        StringPair color = wordSnapshot.colorInfo;
        String colorKey = color.key;
        String colorValue = color.value;
        String currentColorKey = wordAsset.h0.key;
        String currentColorValue;
        // Same check for colour; on a change it also queues WordTextApplyTask with the colour key
        // and calls H0 with E and F.
        if (currentColorKey == null || !currentColorKey.equals(colorKey) || (currentColorValue = wordAsset.h0.value) == null || !currentColorValue.equals(colorValue)) {
            StringPair assetColor = wordAsset.h0;

            assetColor.key = colorKey;

            assetColor.value = colorValue;
            wordAsset.I0(new WordTextApplyTask(wordAsset, colorKey));
            wordAsset.H0(wordAsset.E, wordAsset.F);
        }
        String text = wordSnapshot.text;
        // Null text is only logged; the animations below are still applied.
        if (text == null) {
            LogUtil.logInfo("setText invalid text");
        } else {
            LogUtil.logDebug("setText:" + text);
            wordAsset.e0 = text;
            wordAsset.I0(new WordAssetUpdateTask(wordAsset));
        }
        StringPair enter = wordSnapshot.enterAnimation;
        // Animations are applied every time, unlike typeface and colour, which are applied only
        // when changed.
        wordAsset.G0(enter.key, enter.value, TextAnimation.Type.ENTER);
        StringPair leave = wordSnapshot.leaveAnimation;
        wordAsset.G0(leave.key, leave.value, TextAnimation.Type.LEAVE);
        StringPair loop = wordSnapshot.loopAnimation;
        wordAsset.G0(loop.key, loop.value, TextAnimation.Type.LOOP);
    }

    /**
     * Typeface and colour pairs are replaced by copies on capture and merge, while the three
     * animation pairs are final and updated in place.
     */
    public static final class WordSnapshot {
        public HVEWordStyle style;
        public String text;
        public StringPair typefaceInfo = new StringPair();
        public StringPair colorInfo = new StringPair();
        public final StringPair enterAnimation = new StringPair();
        public final StringPair leaveAnimation = new StringPair();
        public final StringPair loopAnimation = new StringPair();
    }
}
