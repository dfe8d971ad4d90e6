// Stand-in for the video editor kit's event tracking SDK: sends nothing, keeps the last event (page, action).
package tracking;

public final class EventTracker {
    public static String lastEvent;

    private EventTracker() {
    }

    public static void track(String page, String action, Object extra, Object value) {
        lastEvent = page + "/" + action;
    }
}
