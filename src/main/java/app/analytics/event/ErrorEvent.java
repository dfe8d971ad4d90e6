/*
 * Reports a single error code: reportError builds a fresh event for each call, sets its code and
 * hands it straight to Analytics, so no state is kept between reports.
 */
package app.analytics.event;

import android.os.Bundle;

import app.analytics.AnalyticsCore;
import app.analytics.base.BaseEvent;
import analytics2.Analytics;

import java.util.LinkedHashMap;

public final class ErrorEvent extends BaseEvent {
    public String errorCode;

    @Override
    public int getType() {
        return 1;
    }

    /**
     * 错误事件上报
     *
     * @param errorCode 错误码
     */
    public static void reportError(String errorCode) {
        ErrorEvent event = new ErrorEvent();
        event.errorCode = errorCode;
        Analytics.INSTANCE.report(event);
    }

    @Override
    public final Bundle getBundle() {
        Bundle bundle = AnalyticsCore.getInstance().createBundle();
        bundle.putString("com.huawei.hms.client.service.name:ml-computer-vision", "video-editor-sdk:1.1.0.305");
        return bundle;
    }

    @Override
    public final LinkedHashMap<String, String> getParams() {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("errorCode", errorCode);
        return map;
    }

    @Override
    public final String getEventId() {
        return "10000";
    }

    @Override
    public final String getJson() {
        // Serialises the same ordered map that getParams returns, so the JSON holds only the
        // errorCode key.
        return util.GsonHelper.toJson(getParams());
    }
}
