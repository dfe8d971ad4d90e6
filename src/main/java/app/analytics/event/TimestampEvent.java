/*
 * Holds one timestamp and exposes it as the only parameter. It has no reporting method, so the
 * caller fills timeStamp and reports it. Apart from the event id, it matches TimestampEndEvent.
 */
package app.analytics.event;

import android.os.Bundle;

import app.analytics.AnalyticsCore;
import app.analytics.base.BaseEvent;

import java.util.LinkedHashMap;

/**
 * 时间戳统计
 */
public final class TimestampEvent extends BaseEvent {

    /**
     * 时间戳
     */
    public long timeStamp;

    @Override
    public int getType() {
        return 0;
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
        // String.valueOf writes the raw long, so an unset field is sent as "0".
        map.put("timeStamp", String.valueOf(timeStamp));
        return map;
    }

    @Override
    public final String getEventId() {
        return "11000";
    }
}
