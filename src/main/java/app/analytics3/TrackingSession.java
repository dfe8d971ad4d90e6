/*
 * Holds one tracking session's key, config, events, tag, state and header listener; only the key
 * is fixed when the session is built.
 */
package app.analytics3;

import java.util.List;

public final class TrackingSession {
    public final String sessionKey;
    public SessionConfig config;
    public List<TrackingEvent> events;
    /**
     * The tag starts empty instead of null.
     */
    public String sessionTag = "";
    public SessionState state;
    public ExportListener header;

    public TrackingSession(String sessionKey) {
        this.sessionKey = sessionKey;
    }
}
