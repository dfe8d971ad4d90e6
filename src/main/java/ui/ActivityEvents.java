package ui;

/** Events of the editor's screen. */
public final class ActivityEvents {
    private ActivityEvents() {
    }

    /** Built with the screen it belongs to; declares nothing of its own. */
    public interface Callback {
    }
}
