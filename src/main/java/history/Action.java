package history;

import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import app.edit.KeyFrameSnapshot;

/**
 * An undoable edit. A subclass writes its work in execute() or apply(), and undo() and redo();
 * perform() (and execute()/apply() where the subclass does not override them) runs the work and
 * records it in the editor's history. Snapshots hold key frames before and after the
 * work, restored by undo (before) and redo (after).
 */
public abstract class Action {
    public final int type;
    public WeakReference<HuaweiVideoEditor> editorRef;
    public final Map<String, KeyFrameSnapshot> snapshots = new HashMap<>();
    public boolean merged;
    public boolean mergeHappened;
    private boolean running;

    public Action(int type, WeakReference<HuaweiVideoEditor> editorRef) {
        this.type = type;
        this.editorRef = editorRef;
    }

    public boolean execute() {
        return running ? apply() : perform();
    }

    public boolean apply() {
        return running ? false : perform();
    }

    public abstract boolean undo();

    public abstract boolean redo();

    /** Runs the action and records it in the history. */
    public final boolean perform() {
        HuaweiVideoEditor editor = editorRef == null ? null : editorRef.get();
        int mark = editor == null ? 0 : editor.b_3.mark();
        boolean result;
        running = true;
        try {
            result = execute();
        } finally {
            running = false;
        }
        if (result && editor != null) {
            editor.b_3.record(this, mark);
        }
        return result;
    }

    /** Whether this action takes next into its own step (taking next's new values). */
    public boolean canMerge(Action next) {
        return merge(next);
    }

    public boolean merge(Action next) {
        return mergeWith(next);
    }

    public boolean mergeWith(Action next) {
        return canMergeWith(next);
    }

    public boolean canMergeWith(Action next) {
        return false;
    }

    public final void putSnapshot(String key, KeyFrameSnapshot snapshot) {
        snapshots.put(key, snapshot);
    }

    public final void recordKeyFrame(String key, KeyFrameSnapshot snapshot) {
        putSnapshot(key, snapshot);
    }

    public final void saveKeyFrames(String key, KeyFrameSnapshot snapshot) {
        putSnapshot(key, snapshot);
    }

    public final void saveState(String key, KeyFrameSnapshot snapshot) {
        putSnapshot(key, snapshot);
    }

    public final void saveSnapshot(String key, KeyFrameSnapshot snapshot) {
        putSnapshot(key, snapshot);
    }

    /** Puts back the key frames owner had before the work. */
    public final void applyUndoSnapshot(Object owner, String key) {
        KeyFrameSnapshot snapshot = snapshots.get(key);
        if (snapshot != null) {
            KeyFrameSnapshot.restore(owner, snapshot.before);
        }
    }

    public final void restoreKeyFrame(Object owner, String key) {
        applyUndoSnapshot(owner, key);
    }

    public final void undoKeyFrames(Object owner, String key) {
        applyUndoSnapshot(owner, key);
    }

    public final void applyUndoState(Object owner, String key) {
        applyUndoSnapshot(owner, key);
    }

    public final void revertSnapshot(Object owner, String key) {
        applyUndoSnapshot(owner, key);
    }

    public final void undoSnapshot(Object owner, String key) {
        applyUndoSnapshot(owner, key);
    }

    public final void applySnapshotForUndo(Object owner, String key) {
        applyUndoSnapshot(owner, key);
    }

    public final void restoreSnapshot(Object owner, String key) {
        applyUndoSnapshot(owner, key);
    }

    /** Puts back the key frames owner had after the work. */
    public final void applyRedoSnapshot(String key, Object owner) {
        KeyFrameSnapshot snapshot = snapshots.get(key);
        if (snapshot != null) {
            KeyFrameSnapshot.restore(owner, snapshot.after);
        }
    }

    public final void redoKeyFrames(String key, Object owner) {
        applyRedoSnapshot(key, owner);
    }

    public final void applyRedoState(String key, Object owner) {
        applyRedoSnapshot(key, owner);
    }

    public final void applySnapshot(String key, Object owner) {
        applyRedoSnapshot(key, owner);
    }

    public final void redoSnapshot(String key, Object owner) {
        applyRedoSnapshot(key, owner);
    }

    public final void applySnapshotForRedo(String key, Object owner) {
        applyRedoSnapshot(key, owner);
    }

    /** Takes other's after-states, keeping this action's before-states. */
    public final void mergeSnapshots(Action other) {
        for (Map.Entry<String, KeyFrameSnapshot> entry : other.snapshots.entrySet()) {
            KeyFrameSnapshot own = snapshots.get(entry.getKey());
            if (own == null) {
                snapshots.put(entry.getKey(), entry.getValue());
            } else {
                own.after = entry.getValue().after;
            }
        }
    }

    public final void mergeKeyFrames(Action other) {
        mergeSnapshots(other);
    }

    public final void mergeFrom(Action other) {
        mergeSnapshots(other);
    }
}
