package app.edit;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands for the HiAnalytics SDK's event store: each event is kept in one collector ({@link #sent}) and stored in the
 * SDK's preferences "stat_v2_1" under "tag-type name" (0 oper, 1 maint, 2 preins, 3 diffprivacy, any other allType)
 * as a JSON array of {"event", "recordtime", "properties"}, which ReportUploadTask reads (ConfigSnapshot.parse) and
 * hands to the upload.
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
        String key = tag + "-" + (type == 0 ? "oper" : type == 1 ? "maint" : type == 2 ? "preins"
                : type == 3 ? "diffprivacy" : "allType");
        try {
            String stored = PrefUtils.getString("stat_v2_1", key);
            JSONArray events = new JSONArray(stored.isEmpty() ? "[]" : stored);
            events.put(new JSONObject().put("event", eventId).put("recordtime", time).put("properties", json));
            PrefUtils.putString("stat_v2_1", key, events.toString());
        } catch (JSONException e) {
            Logger2.warn();
        }
    }
}
