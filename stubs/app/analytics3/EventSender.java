package app.analytics3;

import android.content.Context;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** Stands for the HiAnalytics SDK's event sender: events are kept in {@link #events}, nothing is uploaded. */
public final class EventSender {
    private static final EventSender INSTANCE = new EventSender();
    public static final List<Event> events = new ArrayList<>();
    /** The upload client; the stand-in has none, so reports are not sent. */
    public Object client;
    public Context context;

    public static EventSender getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context;
    }

    public static void onEvent(String tag, int type, String eventId, JSONObject params) {
        synchronized (events) {
            events.add(new Event(tag, type, eventId, params));
        }
    }

    public void report(String tag, String type, String url) {
    }

    public static final class Event {
        public final String tag;
        public final int type;
        public final String eventId;
        public final JSONObject params;

        Event(String tag, int type, String eventId, JSONObject params) {
            this.tag = tag;
            this.type = type;
            this.eventId = eventId;
            this.params = params;
        }
    }
}
