package app.edit;

import org.json.JSONException;
import org.json.JSONObject;

/** The report batch's request details: versions, carrier, session and app. */
public final class RequestParams {
    public String emuiVersion;
    public String dvn;
    public String mcc;
    public String mnc;
    public String defaultAppId;
    public String sessionId;
    public String eventsConfig;
    public String appVersion;
    public String tenantId;
    public String apiKey;
    public String appName;

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("emui_version", emuiVersion);
        json.put("display_version", dvn);
        json.put("mcc", mcc);
        json.put("mnc", mnc);
        json.put("default_appid", defaultAppId);
        json.put("session_id", sessionId);
        json.put("events_config", eventsConfig);
        json.put("app_ver", appVersion);
        json.put("tenant_id", tenantId);
        json.put("api_key", apiKey);
        json.put("app_name", appName);
        return json;
    }
}
