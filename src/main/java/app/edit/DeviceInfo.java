/*
 * Holds a set of device identifier strings and writes them into a JSONObject under fixed lowercase
 * keys.
 */
package app.edit;

import org.json.JSONException;
import org.json.JSONObject;

public final class DeviceInfo {
    public String androidId;
    public String imei;
    public String uuid;
    public String oaid;
    public String upid;
    public String sn;
    public String upidBrand;
    /**
     * Starts as an empty string, while every other identifier starts as null.
     */
    public String udid = "";
    public JSONObject json;

    /**
     * If setJson supplied an object, the keys are written into that same object and it is
     * returned; otherwise a new object is made.
     */
    public final JSONObject toJson() {
        JSONObject jSONObject = this.json;
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        try {
            jSONObject.put("androidid", this.androidId);
            jSONObject.put("imei", this.imei);
            jSONObject.put("uuid", this.uuid);
            jSONObject.put("udid", this.udid);
            jSONObject.put("oaid", this.oaid);
            jSONObject.put("upid", this.upid);
            jSONObject.put("sn", this.sn);
            jSONObject.put("upid_brand", this.upidBrand);
        } catch (JSONException e) {
            DiagnosticHelper.reportError();
        }
        return jSONObject;
    }

    public final void setJson(JSONObject jSONObject) {
        this.json = jSONObject;
    }
}
