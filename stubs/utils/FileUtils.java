// Stands for the video editor kit's UI event tracker (utils.FileUtils in the kit's build, over HiAnalytics; not
// in this repository): each event goes to the analytics stand-in, which keeps it and uploads nothing.
package utils;

import org.json.JSONException;
import org.json.JSONObject;

import app.analytics3.EventSender;

public final class FileUtils {
    private FileUtils() {
    }

    /** Records action taken in area, with value and extra when given. */
    public static void onEvent(String area, String action, String value, String extra) {
        JSONObject params = new JSONObject();
        try {
            params.put("area", area);
            params.put("value", value);
            params.put("extra", extra);
        } catch (JSONException e) {
            // plain strings only
        }
        EventSender.onEvent("ui", 0, action, params);
    }
}
