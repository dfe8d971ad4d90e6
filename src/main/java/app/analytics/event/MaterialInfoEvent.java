/*
 * Reports one event for each resource name found in an editor's timeline. reportMaterials looks
 * each name up in a new MaterialRepository and fills an event with the export start time, the
 * current time and a success result. It then reports each event separately, so the events share no
 * state.
 */
package app.analytics.event;

import android.os.Bundle;

import app.analytics.AnalyticsCore;
import app.analytics.base.BaseEvent;
import analytics2.Analytics;
import quarimex.MaterialRepository;
import material.MaterialItem;
import app.log.TimelineResourceCollector;
import app.utils.AppUtils;
import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * 材料信息相关统计
 */
public final class MaterialInfoEvent extends BaseEvent {

    /**
     * 开始时间
     */
    public long startTime;

    /**
     * 结束时间
     */
    public long endTime;

    /**
     * 处理结果
     */
    public int result;

    /**
     * 材料唯一id
     */
    public String contentId = "local";

    /**
     * 类型名称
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

    @Override
    public int getType() {
        // Returns 0, as the operate, result and timestamp events do, whereas the file, export,
        // download, load and use events return 1.
        return 0;
    }

    /**
     * 上报素材列表
     *
     * @param huaweiVideoEditor 视频剪辑器
     * @param exportStartTime 处理开始时间
     */
    public static void reportMaterials(HuaweiVideoEditor huaweiVideoEditor, long exportStartTime) {
        // The cast needs collectResourceNames to return an ArrayList at run time; any other List
        // type throws ClassCastException here.
        ArrayList<String> materialList = (ArrayList<String>) TimelineResourceCollector.collectResourceNames(huaweiVideoEditor.m());
        for (String materialId : materialList) {
            MaterialInfoEvent materialInfoEvent = new MaterialInfoEvent();
            // The fields of item are read below without a null check, so a lookup that finds
            // nothing throws NullPointerException.
            MaterialItem item = new MaterialRepository().queryMaterialById(materialId);
            materialInfoEvent.startTime = exportStartTime;
            // endTime is taken for each item, so later events in the loop can carry later end
            // times.
            materialInfoEvent.endTime = System.currentTimeMillis();
            materialInfoEvent.setResult(1);
            // contentName and contentId are copied together, only when contentId is non-empty;
            // otherwise both stay "local".
            if (!AppUtils.isEmptyString(item.contentId)) {
                materialInfoEvent.contentName = item.contentName;
                materialInfoEvent.contentId = item.contentId;
            }
            materialInfoEvent.categoryName = item.categoryName;
            materialInfoEvent.typeName = AppUtils.getColumnName(item.getType());
            Analytics.INSTANCE.report(materialInfoEvent);
        }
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
        map.put("startTime", String.valueOf(startTime));
        map.put("endTime", String.valueOf(endTime));
        map.put("result", String.valueOf(result));
        map.put("contentId", contentId);
        map.put("typeName", typeName);
        map.put("contentName", contentName);
        map.put("categoryName", categoryName);
        return map;
    }

    @Override
    public final String getEventId() {
        return "11002";
    }

    public void setResult(int result) {
        this.result = result;
    }
}
