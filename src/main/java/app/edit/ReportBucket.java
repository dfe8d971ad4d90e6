package app.edit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** One report batch: header, device, request details and the events still worth sending. */
public final class ReportBucket {
    /** Events recorded more than seven days ago are out of date. */
    private static final long MAX_AGE = 7L * 24 * 60 * 60 * 1000;

    public String credential;
    public String appId;
    public String eventType;
    public DeviceInfo deviceInfo;
    public RequestParams requestParams;
    public ReportHeader header;
    public List<ConfigSnapshot> events = new ArrayList<>();

    public ReportBucket() {
    }

    public ReportBucket(String credential, String appId, String eventType) {
        this.credential = credential;
        this.appId = appId;
        this.eventType = eventType;
    }

    public void setRequestParams(RequestParams requestParams) {
        this.requestParams = requestParams;
    }

    public void setEvents(List<ConfigSnapshot> events) {
        this.events = events;
    }

    public void setHeader(ReportHeader header) {
        this.header = header;
    }

    public ReportHeader getHeader() {
        return header;
    }

    public ConfigSnapshot[] getValidEvents() {
        long now = System.currentTimeMillis();
        List<ConfigSnapshot> valid = new ArrayList<>();
        for (ConfigSnapshot event : events) {
            if (now - event.timestamp <= MAX_AGE) {
                valid.add(event);
            }
        }
        return valid.toArray(new ConfigSnapshot[0]);
    }

    /** Null when no event is left to send or a part can't be written. */
    public JSONObject toJson() {
        ConfigSnapshot[] valid = getValidEvents();
        if (valid.length == 0 || header == null) {
            return null;
        }
        try {
            JSONArray array = new JSONArray();
            for (ConfigSnapshot event : valid) {
                JSONObject item = new JSONObject();
                item.put("event", event.name);
                item.put("recordtime", event.timestamp);
                item.put("properties", event.description);
                array.put(item);
            }
            JSONObject json = new JSONObject();
            json.put("header", header.toJson());
            json.put("device", deviceInfo == null ? new JSONObject() : deviceInfo.toJson());
            json.put("params", requestParams == null ? new JSONObject() : requestParams.toJson());
            json.put("events", array);
            return json;
        } catch (JSONException e) {
            return null;
        }
    }
}
