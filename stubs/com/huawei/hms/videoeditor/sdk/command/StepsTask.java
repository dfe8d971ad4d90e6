// Stands in for the HMS video editor SDK, which is not served: an edit the kit makes of several undoable steps (the
// transition panel's All, a copy that moves the lane's later clips on), recorded as one step: its undo undoes those
// steps, the last first, and its redo redoes them.
package com.huawei.hms.videoeditor.sdk.command;

import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import history.Action;

public class StepsTask extends Action {
    private final Runnable edit;
    private final List<Action> steps = new ArrayList<>();

    public StepsTask(WeakReference<HuaweiVideoEditor> editor, Runnable edit) {
        super(61, editor);
        this.edit = edit;
    }

    /** Runs the edit; a step only when it made one. */
    @Override
    public boolean apply() {
        List<Action> done = editorRef.get().b_3.done;
        int mark = done.size();
        edit.run();
        steps.addAll(done.subList(mark, done.size()));
        return !steps.isEmpty();
    }

    @Override
    public boolean undo() {
        for (int i = steps.size() - 1; i >= 0; i--) {
            steps.get(i).undo();
        }
        return true;
    }

    @Override
    public boolean redo() {
        for (Action step : steps) {
            step.redo();
        }
        return true;
    }
}
