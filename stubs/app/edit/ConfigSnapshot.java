package app.edit;

import android.content.Context;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Stands for the HiAnalytics SDK's reader of stored cached events; EventRecord stores none. */
public final class ConfigSnapshot extends MediaEntry {
    /** Key of the stored report settings (header and common extras) for this event's batch. */
    public String configKey;

    public ConfigSnapshot() {
    }

    public static void parse(Context context, String tag, String stored, HashMap<String, Map<String, List<MediaEntry>>> out) {
    }
}
