package action;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * An undoable edit. A subclass writes its work in execute() or apply(), and undo() and redo(); the
 * name it leaves as it is (the one its callers use) runs the work and records it, so the editor's
 * undo and redo step through the recorded edits; a new edit clears the redo list.
 */
public abstract class BaseAction {
    private static final Deque<BaseAction> UNDO = new ArrayDeque<>();
    private static final Deque<BaseAction> REDO = new ArrayDeque<>();

    public final String name;
    private boolean running;

    public BaseAction(String name) {
        this.name = name;
    }

    public boolean execute() {
        return running ? apply() : perform();
    }

    public boolean apply() {
        return running ? false : perform();
    }

    public abstract boolean undo();

    public abstract boolean redo();

    /** Runs the work and records it. */
    private boolean perform() {
        running = true;
        boolean done;
        try {
            done = execute();
        } finally {
            running = false;
        }
        if (done) {
            synchronized (UNDO) {
                UNDO.push(this);
                REDO.clear();
            }
        }
        return done;
    }

    /** Forgets the recorded edits: an editor opened starts with none to undo or redo. */
    public static void clear() {
        synchronized (UNDO) {
            UNDO.clear();
            REDO.clear();
        }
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
