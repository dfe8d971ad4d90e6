/*
 * Reports one material load request. reportLoad stamps the start and end times and maps the
 * numeric type to a column name. It also reads the shared cache flag in Settings2 and then clears
 * it. The event is reported unless its times fail a sanity check.
 */
package app.analytics.event;

import android.os.Bundle;

import app.analytics.AnalyticsCore;
import app.analytics.base.BaseEvent;
import analytics2.Analytics;
import analytics2.Settings2;
import app.utils.AppUtils;

import java.util.LinkedHashMap;

/**
 * 素材加载使用统计类
 */
public final class MaterialLoadEvent extends BaseEvent {

    /**
     * 调用接口类型
     */
    public String typeName;

    /**
     * 语言
     */
    public String language;

    /**
     * 请求开始时间
     */
    public long startTime;

    /**
     * 结束时间
     */
    public long endTime;

    /**
     * 是否使用缓存
     */
    public int useCache;

    /**
     * 处理结果
     */
    public int result;

    /**
     * 结果码
     */
    public String resultCode;

    @Override
    public int getType() {
        return 1;
    }

    /**
     * 上报素材请求
     */
    public static void reportLoad(int typeName, long startTime, long endResult, boolean result) {

        MaterialLoadEvent event = new MaterialLoadEvent();

        event.language = com.google.common.primitives.a_2.C();
        event.startTime = startTime;
        event.endTime = endResult;
        Settings2 cache = Settings2.Holder.INSTANCE;
        // The flag is read and reset to false on every call, even when the report is dropped
        // later, so a true value is consumed by the next call.
        event.useCache = cache.enabled ? 1 : 0;
        cache.enabled = false;
        event.typeName = AppUtils.getColumnName(typeName);
        event.setResult(result ? 1 : 0);
        // resultCode is set to "0" only on failure; a success leaves it null.
        if (!result) {
            event.resultCode = "0";
        }

        // 过滤掉startTime为0、结束时间和开始时间差为负数的异常数据
        if ((result && startTime == 0) || endResult == 0 || (endResult - startTime) < 0) {
            // Dropped when a success has startTime 0, when endResult is 0, or when the end comes
            // before the start; for example start 500 and end 400 gives -100 and is dropped.
            return;
        }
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
        map.put("typeName", typeName);
        map.put("language", language);
        map.put("startTime", String.valueOf(startTime));
        map.put("endTime", String.valueOf(endTime));
        map.put("useCache", String.valueOf(useCache));
        map.put("result", String.valueOf(result));
        map.put("resultCode", resultCode);
        return map;
    }

    @Override
    public final String getEventId() {
        return "10008";
    }

    public void setResult(int result) {
        this.result = result;
    }

}
