package callbacks;

import app.network.RequestCallback;

/** The cloud separation's request callbacks. */
public final class AudioSeparation {
    private AudioSeparation() {
    }

    /** The outcome of a separation request (the cancel request's). */
    public interface SeparationCallback extends RequestCallback {
    }
}
