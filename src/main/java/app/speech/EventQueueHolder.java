package app.speech;

import java.util.concurrent.LinkedBlockingQueue;

/**
 * Owns the TTS event queue.
 */
public final class EventQueueHolder {
    /**
     * Unbounded raw queue. volatile makes a replaced queue visible to every thread at once.
     */
    public volatile LinkedBlockingQueue queue = new LinkedBlockingQueue();
}
