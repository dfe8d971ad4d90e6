package app.edit;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands for the HiAnalytics SDK's stored event and its reader: the events stored under one key of the SDK's event
 * preferences, in EventRecord's form.
 */
public final class ConfigSnapshot extends MediaEntry {
    /** Key of the stored report settings (header and common extras) for this event's batch. */
    public String configKey;

    public ConfigSnapshot() {
    }

    /**
     * Adds the events stored under tag (a JSON array of {"event", "recordtime", "properties"}) to out[tag][tag]: each
     * an entry with the event id as its name, the record time as its timestamp and the properties as its description.
     * An empty store adds nothing; an unreadable one adds the events before its fault.
     */
    public static void parse(Context context, String tag, String stored, HashMap<String, Map<String, List<MediaEntry>>> out) {
        if (stored == null || stored.isEmpty()) {
            return;
        }
        try {
            JSONArray events = new JSONArray(stored);
            for (int i = 0; i < events.length(); i++) {
                JSONObject event = events.getJSONObject(i);
                ConfigSnapshot entry = new ConfigSnapshot();
                entry.name = event.getString("event");
                entry.timestamp = event.getLong("recordtime");
                entry.description = event.getString("properties");
                Map<String, List<MediaEntry>> entries = out.get(tag);
                if (entries == null) {
                    entries = new HashMap<String, List<MediaEntry>>();
                    out.put(tag, entries);
                }
                MediaEntry.addToMultiMap((HashMap) entries, entry, tag);
            }
        } catch (JSONException e) {
            Logger2.warn();
        }
    }
}
