/*
 * Undoable timeline action whose behaviour depends on a mode fixed by the constructor used. In
 * mode 0 it stores asset data; apply and redo pass that data to the timeline's f, and undo calls
 * the timeline's G. In mode 1 it holds only the editor reference in result. There, apply captures
 * a tail asset's path and duration plus text and an asset path from lanes w and x, then calls G.
 * Undo passes the captured values back to f, and redo calls G again. Merging with other actions is
 * never allowed.
 */
package app.edit;

import com.huawei.hms.videoeditor.sdk.HVETimeLine;
import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.huawei.hms.videoeditor.sdk.asset.HVEAsset;
import com.huawei.hms.videoeditor.sdk.asset.HVEWordAsset;
import com.huawei.hms.videoeditor.sdk.lane.HVELane;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import history.Action;

public final class EditorTimelineTask extends Action {

    /**
     * In mode 1 this holds the WeakReference to the editor; in mode 0 it is overwritten with
     * whatever f returns.
     */
    public Object result;

    public String assetName;

    public long durationMs;

    public String sourcePath;

    public String text;

    public EditorTimelineTask(WeakReference<HuaweiVideoEditor> weakReference, String assetName, String text, String sourcePath) {
        super(4, weakReference);
        this.mode = 0;
        this.editorRef = weakReference;
        this.assetName = assetName;
        this.text = text;
        // The default length is 3000 ms until mode 1's apply replaces it with a tail asset's
        // length.
        this.durationMs = 3000L;
        this.sourcePath = sourcePath;
    }

    @Override // command.Action
    public final boolean canMerge(Action action) {
        return false;
    }

    @Override // command.Action
    public final boolean apply() {
        switch (this.mode) {
            case 0: {
                HuaweiVideoEditor huaweiVideoEditor = editorRef.get();
                // If the editor has been collected or has no timeline, the method returns false
                // and nothing changes.
                if (huaweiVideoEditor == null || huaweiVideoEditor.m() == null) {
                    return false;
                }
                HVETimeLine timeLine = huaweiVideoEditor.m();
                this.result = timeLine.f(this.durationMs, this.assetName, this.text, this.sourcePath);
                return true;
            }
            default: {
                HuaweiVideoEditor huaweiVideoEditor = (HuaweiVideoEditor) ((WeakReference) this.result).get();
                // Mode 1 additionally requires the timeline's p() to be non-empty before capturing
                // anything.
                if (huaweiVideoEditor == null || huaweiVideoEditor.m() == null || huaweiVideoEditor.m().p().isEmpty()) {
                    return false;
                }
                HVETimeLine hVETimeLine = huaweiVideoEditor.m();

                // Keeps the first asset in lane v(0) whose isTail is set. If none is found, next
                // ends null and sourcePath and durationMs keep their previous values.
                Iterator<HVEAsset> it = hVETimeLine.v(0).assets.iterator();
                HVEAsset next = null;
                while (true) {
                    if (!it.hasNext()) {
                        next = null;
                        break;
                    }
                    next = it.next();
                    if (next.isTail) {
                        break;
                    }
                }
                if (next != null) {
                    this.sourcePath = next.path;
                    // For example, a tail asset running from 2000 to 5000 gives durationMs = 3000.
                    this.durationMs = next.endTime - next.startTime;
                }
                // Returns true only if lane w's first asset is an HVEWordAsset and lane x has a
                // first asset. Otherwise it returns false without calling G, even though
                // sourcePath and durationMs may already have been updated above.
                HVELane hVELane = hVETimeLine.w;
                if (hVELane != null) {
                    HVEAsset firstAsset = hVELane.getAsset(0);
                    if ((firstAsset instanceof HVEWordAsset)) {
                        this.text = ((HVEWordAsset) firstAsset).N0();
                        HVELane hVELane2 = hVETimeLine.x;
                        if (hVELane2 != null && hVELane2.getAsset(0) != null) {
                            this.assetName = hVELane2.getAsset(0).path;
                            // G runs only after all four values are captured, so undo has
                            // everything it needs to pass back to f.
                            hVETimeLine.G();
                            return true;
                        }
                    }
                }
                return false;
            }
        }
    }

    @Override // command.Action
    public final boolean undo() {
        switch (this.mode) {
            case 0: {
                HuaweiVideoEditor huaweiVideoEditor = editorRef.get();
                if (huaweiVideoEditor == null || huaweiVideoEditor.m() == null) {
                    return false;
                }
                huaweiVideoEditor.m().G();
                return true;
            }
            default: {
                // Mode 1's undo relies on apply having filled the four fields; it does not recheck
                // p().
                HuaweiVideoEditor huaweiVideoEditor = (HuaweiVideoEditor) ((WeakReference) result).get();
                if (huaweiVideoEditor == null || huaweiVideoEditor.m() == null) {
                    return false;
                }
                HVETimeLine timeLine = huaweiVideoEditor.m();
                timeLine.f(this.durationMs, this.assetName, this.text, this.sourcePath);
                return true;
            }
        }
    }

    @Override // command.Action
    public final boolean redo() {
        switch (this.mode) {
            case 0: {
                HuaweiVideoEditor huaweiVideoEditor = editorRef.get();
                if (huaweiVideoEditor == null || huaweiVideoEditor.m() == null) {
                    return false;
                }
                HVETimeLine timeLine = huaweiVideoEditor.m();
                // Redo in mode 0 repeats apply and refreshes result with the new return value of
                // f.
                this.result = timeLine.f(this.durationMs, this.assetName, this.text, this.sourcePath);
                return true;
            }
            default: {
                HuaweiVideoEditor huaweiVideoEditor = (HuaweiVideoEditor) ((WeakReference) result).get();
                if (huaweiVideoEditor == null || huaweiVideoEditor.m() == null) {
                    return false;
                }
                huaweiVideoEditor.m().G();
                return true;
            }
        }
    }


    // 0: built with the asset data, 1: built with the editor reference only
    public final int mode;
    /**
     * Stores the reference in result, which is where all three mode-1 branches read the editor
     * from.
     */
    public EditorTimelineTask(WeakReference<HuaweiVideoEditor> weakReference) {
        super(18, weakReference);
        this.mode = 1;
        this.result = weakReference;
    }
}
