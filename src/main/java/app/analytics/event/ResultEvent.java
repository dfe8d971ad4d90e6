/*
 * Carries a single result value for reporting. The class sends nothing itself: a caller sets the
 * value with setResult and hands the event on. getParams exposes only the result key.
 */
package app.analytics.event;

import android.os.Bundle;

import app.analytics.AnalyticsCore;
import app.analytics.base.BaseEvent;

import java.util.LinkedHashMap;

/**
 * 结果统计
 */
public final class ResultEvent extends BaseEvent {

    /**
     * 处理结果
     */
    public int result;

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
        // An unset result is sent as "0", the same value setResult stores for failure elsewhere in
        // this package.
        map.put("result", String.valueOf(result));
        return map;
    }

    @Override
    public final String getEventId() {
        return "11004";
    }

    public void setResult(int result) {
        this.result = result;
    }
}
