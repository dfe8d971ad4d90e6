package action;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * An undoable edit. apply() runs it and records it, so the editor's undo and redo step through the
 * recorded edits; a new edit clears the redo list.
 */
public abstract class BaseAction {
    private static final Deque<BaseAction> UNDO = new ArrayDeque<>();
    private static final Deque<BaseAction> REDO = new ArrayDeque<>();

    public final String name;

    public BaseAction(String name) {
        this.name = name;
    }

    public abstract boolean execute();

    public abstract boolean undo();

    public abstract boolean redo();

    public final boolean apply() {
        if (!execute()) {
            return false;
        }
        synchronized (UNDO) {
            UNDO.push(this);
            REDO.clear();
        }
        return true;
    }

    /** Undoes the last edit; false when there is none. */
    public static boolean undoLast() {
        BaseAction action;
        synchronized (UNDO) {
            action = UNDO.poll();
        }
        if (action == null || !action.undo()) {
            return false;
        }
        synchronized (UNDO) {
            REDO.push(action);
        }
        return true;
    }

    /** Redoes the last undone edit; false when there is none. */
    public static boolean redoLast() {
        BaseAction action;
        synchronized (UNDO) {
            action = REDO.poll();
        }
        if (action == null || !action.redo()) {
            return false;
        }
        synchronized (UNDO) {
            UNDO.push(action);
        }
        return true;
    }
}
