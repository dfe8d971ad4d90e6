/*
 * Reports material usage by joining the caller's arguments with values left in the shared
 * Settings2 instance. serviceUrl becomes categoryId, lastTime the start time, interval the
 * first-frame value and debugEnabled the cache flag. After copying, each shared value is reset, so
 * one set of stored values feeds at most one report. If those values are missing when reportUse
 * runs, it returns without reporting.
 */
package app.analytics.event;

import android.os.Bundle;
import android.text.TextUtils;

import app.analytics.AnalyticsCore;
import app.analytics.base.BaseEvent;
import analytics2.Analytics;
import analytics2.Settings2;
import material.MaterialItem;
import app.utils.AppUtils;

import java.util.LinkedHashMap;

/**
 * 素材使用统计类
 */
public final class MaterialUseEvent extends BaseEvent {
    /**
     * 调用接口类型
     */
    public String typeName;

    /**
     * 素材分类Id
     */
    public String categoryId;

    /**
     * 语言
     */
    public String language;

    /**
     * 调用请求的素材个数
     */
    public int materialCounts;

    /**
     * 素材开始使用时间
     */
    public long startTime;

    /**
     * 首屏时间
     */
    public long firstFrame;

    /**
     * 结束时间
     */
    public long endFrame;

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
     * 上报素材使用
     */
    public static void reportUse(final MaterialItem item, final int materialCounts, final long endFrame, final boolean success, final int resultCode) {
        MaterialUseEvent event = new MaterialUseEvent();
        event.setResult(success ? 1 : 0);
        // resultCode is set only on failure; a success leaves it null.
        if (!success) {
            event.resultCode = android.support.v4.media.a_2.a(resultCode, "");
        }

        if (item != null) {
            event.typeName = AppUtils.getColumnName(item.getType());
        }
        Settings2 cache = Settings2.Holder.INSTANCE;
        // An empty serviceUrl stops the call before any shared value is reset.
        if (TextUtils.isEmpty(cache.serviceUrl)) {
            return;
        }

        // Also stops when a success has lastTime 0, endFrame is 0, or interval is 0; these early
        // returns leave the shared values in place for a later call.
        if ((success && cache.lastTime == 0) || endFrame == 0 || cache.interval == 0) {
            return;
        }
        // From here each shared value is copied and then reset: serviceUrl to empty, lastTime and
        // interval to 0, debugEnabled to false.
        event.categoryId = cache.serviceUrl;
        cache.serviceUrl = "";
        event.language = com.google.common.primitives.a_2.C();
        event.materialCounts = materialCounts;
        event.startTime = cache.lastTime;
        cache.lastTime = 0;
        event.firstFrame = cache.interval;
        cache.interval = 0;
        event.endFrame = endFrame;
        event.useCache = cache.debugEnabled ? 1 : 0;
        cache.debugEnabled = false;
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
        // categoryId goes through String.valueOf, so a null would be sent as "null", though
        // reportUse only reaches Analytics with a non-empty one.
        map.put("categoryId", String.valueOf(categoryId));
        map.put("language", language);
        map.put("materialCounts", String.valueOf(materialCounts));
        map.put("startTime", String.valueOf(startTime));
        map.put("firstFrame", String.valueOf(firstFrame));
        map.put("endFrame", String.valueOf(endFrame));
        map.put("useCache", String.valueOf(useCache));
        map.put("result", String.valueOf(result));
        map.put("resultCode", resultCode);
        return map;
    }

    @Override
    public final String getEventId() {
        return "10007";
    }

    public void setResult(int result) {
        this.result = result;
    }
}
