package app.edit;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands for the HiAnalytics SDK's event store and upload: each event sent is kept in one collector
 * ({@link #sent}) instead of going to the HiAnalytics server.
 */
public final class EventRecord implements Task {
    public static final List<EventRecord> sent = new ArrayList<>();

    public final String tag;
    public final int type;
    public final String eventId;
    public final String json;
    public final long time;

    public EventRecord(Context context, String tag, int type, String eventId, String json, long time) {
        this.tag = tag;
        this.type = type;
        this.eventId = eventId;
        this.json = json;
        this.time = time;
    }

    @Override
    public void run() {
        synchronized (sent) {
            sent.add(this);
        }
    }
}
