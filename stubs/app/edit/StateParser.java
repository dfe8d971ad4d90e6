package app.edit;

import android.content.Context;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Stands for the HiAnalytics SDK's reader of the stored events ("stat_v2_1"), which EventRecord stores. */
public final class StateParser {
    private StateParser() {
    }

    public static void parse(Context context, String tag, String stored, HashMap<String, Map<String, List<MediaEntry>>> out) {
        ConfigSnapshot.parse(context, tag, stored, out);
    }
}
