/*
 * Sets a Fraction value on the editor as an undoable step that never merges. execute() reads the
 * current value via l() before applying the new one with B(); undo() reapplies the saved value and
 * redo() the new one.
 */
package app.edit;

import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;

import java.lang.ref.WeakReference;

import history.Action;
import geom.Fraction;

public final class EditorCommand extends Action {
    public Fraction savedState;
    /**
     * Held weakly so the history does not keep the editor alive; each operation returns false once
     * the editor has been collected.
     */
    public final WeakReference<HuaweiVideoEditor> editorRef;
    public final Fraction state;

    public EditorCommand(HuaweiVideoEditor editor, Fraction state) {
        super(42, new WeakReference<HuaweiVideoEditor>(editor));
        this.editorRef = new WeakReference<>(editor);
        this.state = state;
    }

    @Override
    public final boolean canMergeWith(Action other) {
        return false;
    }

    @Override
    public final boolean execute() {
        HuaweiVideoEditor editor = this.editorRef.get();
        if (editor == null) {
            return false;
        }
        this.savedState = editor.l();
        editor.B(this.state);
        return true;
    }

    @Override
    public final boolean undo() {
        HuaweiVideoEditor editor = this.editorRef.get();
        if (editor == null) {
            return false;
        }
        editor.B(this.savedState);
        return true;
    }

    @Override
    public final boolean redo() {
        HuaweiVideoEditor editor = this.editorRef.get();
        if (editor == null) {
            return false;
        }
        editor.B(this.state);
        return true;
    }
}
