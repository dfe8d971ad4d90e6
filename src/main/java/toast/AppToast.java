package toast;

/** The toast maker under the name the voice-recorder clean-up uses. */
public final class AppToast extends ToastMaker {
    private AppToast() {
        super(null, 0, null);
    }
}
