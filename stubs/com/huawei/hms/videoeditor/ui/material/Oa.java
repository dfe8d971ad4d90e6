// Stands in for the HMS video editor UI kit's timeline view model (the kit is not served): the
// editor and timeline the screen shows, the playhead and the play range.
package com.huawei.hms.videoeditor.ui.material;

import com.huawei.hms.videoeditor.sdk.HVETimeLine;
import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;

import manager.EditorManager;

public class Oa implements EditorProvider {
    /** The timeline's scroll position. */
    public static final class Scroll {
        public long position;

        public void K(long time) {
            position = time;
        }
    }

    public final Scroll l0 = new Scroll();
    /** Playhead, the play range (-1 when none) and how often the lanes were redrawn. */
    public long playhead;
    public long playStart = -1;
    public long playEnd = -1;
    public int refreshes;
    /** The playhead as the screens read it back. */
    public long Z;
    /** The clip the screens follow; redraws wait for one. */
    public final androidx.lifecycle.MutableLiveData<com.huawei.hms.videoeditor.sdk.asset.HVEAsset> s =
            new androidx.lifecycle.MutableLiveData<>();

    public static HVETimeLine l() {
        return EditorManager.Holder.INSTANCE.getTimeLine();
    }

    /** The main video lane, or null without a timeline or lane. */
    public static com.huawei.hms.videoeditor.sdk.lane.VideoLane2 J() {
        HVETimeLine timeLine = l();
        return timeLine == null ? null : timeLine.v(0);
    }

    /** The asset selected on the timeline, if any. */
    public static com.huawei.hms.videoeditor.sdk.asset.HVEAsset selected;

    public static com.huawei.hms.videoeditor.sdk.asset.HVEAsset g() {
        return selected;
    }

    /** The asset a panel edits: the one selected on the timeline. */
    public com.huawei.hms.videoeditor.sdk.asset.HVEAsset h() {
        return selected;
    }

    /** The key frame times of owner (none for null). */
    public static java.util.List<Long> o(keyframe.KeyFrameOwner owner) {
        return owner == null ? java.util.Collections.emptyList() : owner.getKeyFrameTimestamps();
    }

    public static HuaweiVideoEditor R() {
        return EditorManager.Holder.INSTANCE.getEditor();
    }

    /** The key-frame mode the preview shows. */
    public boolean keyFrameMode;

    public void Q(boolean on) {
        keyFrameMode = on;
    }

    /** Redraws the lanes. */
    public void W() {
        refreshes++;
    }

    public void b() {
        refreshes++;
    }

    /** Redraws once the editor reports it is ready. */
    public void X() {
        refreshes++;
    }

    /** The uuid of the clip selected on the timeline ("" for none). */
    public String selectedUuid = "";

    public void M(String uuid) {
        selectedUuid = uuid;
    }

    /** Marks the clip with this uuid as the one the timeline follows. */
    public void I(String uuid) {
        selectedUuid = uuid;
    }

    /** The text being typed (M) and the text the selected word clip shows (L). */
    public final androidx.lifecycle.MutableLiveData<String> M = new androidx.lifecycle.MutableLiveData<>();
    public final androidx.lifecycle.MutableLiveData<String> L = new androidx.lifecycle.MutableLiveData<>();

    public com.huawei.hms.videoeditor.sdk.asset.HVEAsset getSelectedAsset() {
        return h();
    }

    @Override
    public void playRange(long start, long end) {
        p(start, end);
    }

    @Override
    public void pauseTimeLine() {
        HuaweiVideoEditor editor = R();
        if (editor != null) {
            editor.g();
        }
    }

    /** Plays from start to end. */
    public void p(long start, long end) {
        playStart = start;
        playEnd = end;
        playhead = start;
    }

    /** Moves the playhead. */
    public void x(long time) {
        playhead = time;
        Z = time;
    }

    /** Seeks the editor and the playhead. */
    public void E(long time) {
        playhead = time;
        HuaweiVideoEditor editor = R();
        if (editor != null) {
            editor.seekTimeLine(time);
        }
    }

    /** The effect chosen on the timeline (S, i) and the redraws after a transition edit (V, U). */
    public com.huawei.hms.videoeditor.sdk.effect.HVEEffect chosenEffect;

    public com.huawei.hms.videoeditor.sdk.effect.HVEEffect S() {
        return chosenEffect;
    }

    public com.huawei.hms.videoeditor.sdk.effect.HVEEffect i() {
        return chosenEffect;
    }

    public void V() {
        refreshes++;
    }

    public void U() {
        refreshes++;
    }

    /** The time a recording (or a take's play) has reached on the timeline, and the wave text. */
    public final androidx.lifecycle.MutableLiveData<Long> v = new androidx.lifecycle.MutableLiveData<>();
    public final androidx.lifecycle.MutableLiveData<String> T = new androidx.lifecycle.MutableLiveData<>();
    /** H: the playhead follows play (off while the timeline is dragged); C0: the timeline was scrolled by hand. */
    public final androidx.lifecycle.MutableLiveData<Boolean> H = new androidx.lifecycle.MutableLiveData<>(true);
    public final androidx.lifecycle.MutableLiveData<Boolean> C0 = new androidx.lifecycle.MutableLiveData<>(false);
}
