package app.edit;

import android.content.Context;

import app.analytics3.AnalyticsUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/** Keeps a batch that could not be sent as a backup entry, under the key a later send removes. */
public final class UploadTask implements Task {
    public final Context context;
    public final ConfigSnapshot[] events;
    public final String appId;
    public final String eventType;
    public final String requestId;
    public final Map<String, String> overrideValues;

    public UploadTask(Context context, ConfigSnapshot[] events, String appId, String eventType, String requestId,
                      Map<String, String> overrideValues) {
        this.context = context;
        this.events = events;
        this.appId = appId;
        this.eventType = eventType;
        this.requestId = requestId;
        this.overrideValues = overrideValues;
    }

    @Override
    public void run() {
        JSONArray array = new JSONArray();
        try {
            for (ConfigSnapshot event : events) {
                array.put(new JSONObject().put("event", event.name).put("recordtime", event.timestamp)
                        .put("properties", event.description));
            }
        } catch (JSONException e) {
            DiagnosticHelper.logWarn();
            return;
        }
        PrefUtils.putString("backup_event", AnalyticsUtil.buildRequestKey(appId, eventType, requestId), array.toString());
    }
}
