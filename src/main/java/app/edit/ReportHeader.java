package app.edit;

import org.json.JSONException;
import org.json.JSONObject;

/** The report batch's header: ids, the encrypted key (nonce) and the signature over app id, salt, time. */
public final class ReportHeader {
    public String nonce;
    public String defaultAppId;
    public String appId;
    public String requestId;
    public JSONObject extraHeader;
    public String tag;
    public String timestamp;
    public String signature;

    public JSONObject toJson() throws JSONException {
        JSONObject json = extraHeader == null ? new JSONObject() : new JSONObject(extraHeader.toString());
        json.put("nonce", nonce);
        json.put("default_appid", defaultAppId);
        json.put("appid", appId);
        json.put("requestid", requestId);
        json.put("servicetag", tag);
        json.put("timestamp", timestamp);
        json.put("sign", signature);
        return json;
    }
}
