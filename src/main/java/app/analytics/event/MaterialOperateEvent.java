/*
 * Reports one material operation. report fills a new event with result 1 and operateType 1. When
 * an item is given, it copies the id, name, type name and category from it, then reports. A null
 * item still produces a report carrying the defaults.
 */
package app.analytics.event;

import android.os.Bundle;

import app.analytics.AnalyticsCore;
import app.analytics.base.BaseEvent;
import analytics2.Analytics;
import material.MaterialItem;
import app.utils.AppUtils;

import java.util.LinkedHashMap;

/**
 * 素材操作相关统计
 */
public final class MaterialOperateEvent extends BaseEvent {

    /**
     * contentId
     */
    public String contentId = "local";

    /**
     * 名字类型
     */
    public String typeName;

    /**
     * 材料名称
     */
    public String contentName = "local";

    /**
     * 分类名
     */
    public String categoryName;

    /**
     * 操作结果
     */
    public int result;

    /**
     * 操作类型
     */
    public int operateType;

    @Override
    public int getType() {
        return 0;
    }

    /**
     * 上报素材信息
     *
     * @param createLocalData 素材信息
     */
    public static void report(MaterialItem createLocalData) {
        MaterialOperateEvent materialOperateEvent = new MaterialOperateEvent();
        materialOperateEvent.setResult(1);
        materialOperateEvent.operateType = 1;
        // With a null item, contentId and contentName stay "local" and typeName and categoryName
        // stay null.
        if (createLocalData != null) {
            // The id and name are copied together, only when the id is non-empty.
            if (!AppUtils.isEmptyString(createLocalData.contentId)) {
                materialOperateEvent.contentId = createLocalData.contentId;
                materialOperateEvent.contentName = createLocalData.contentName;
            }
            // AppUtils.getColumnName maps the item's numeric type to the name sent as typeName.
            materialOperateEvent.typeName = AppUtils.getColumnName(createLocalData.getType());
            materialOperateEvent.categoryName = createLocalData.categoryName;
        }
        Analytics.INSTANCE.report(materialOperateEvent);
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
        map.put("contentId", contentId);
        map.put("typeName", typeName);
        map.put("contentName", contentName);
        map.put("categoryName", categoryName);
        map.put("result", String.valueOf(result));
        map.put("operateType", String.valueOf(operateType));
        return map;
    }

    @Override
    public final String getEventId() {
        return "11003";
    }

    public void setResult(int result) {
        this.result = result;
    }

}
