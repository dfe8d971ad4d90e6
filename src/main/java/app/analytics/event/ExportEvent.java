/*
 * Records one finished export. recordExport stamps the end time and reads the output properties.
 * From the editor's timeline it counts picture-in-picture lanes, audio, stickers and effects and
 * collects the resource names used. It reports the event only if its times pass a sanity check.
 * Pending events live in a static map: getCachedEvent looks one up by path, and recordExport
 * removes the entry for the editor it is given.
 */
package app.analytics.event;

import android.os.Bundle;
import android.text.TextUtils;

import app.analytics.AnalyticsCore;
import app.analytics.base.BaseEvent;
import analytics2.Analytics;
import app.log.TimelineResourceCollector;
import com.huawei.hms.videoeditor.sdk.HVETimeLine;
import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.huawei.hms.videoeditor.sdk.bean.HVEVideoProperty;
import com.huawei.hms.videoeditor.sdk.lane.VideoLane2;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 导出信息相关统计
 */
public final class ExportEvent extends BaseEvent {

    /**
     * 导出格式
     */
    public String exportFormat;
    /**
     * 帧率
     */
    public int frameRate;

    /**
     * 分辨率
     */
    public String resolution;

    /**
     * 导出开始时间
     */
    public long startTime;

    /**
     * 导出结束时间
     */
    public long endTime;

    /**
     * 导出结果
     */
    public int result;

    /**
     * 时长
     */
    public long duration;

    /**
     * 画中画层数
     */
    public int pipNums;

    /**
     * 音频轨条数
     */
    public int audioNums;

    /**
     * 贴图层数
     */
    public int stickerNums;

    /**
     * 特效数量
     */
    public int effectNums;

    /**
     * 模板id
     */
    public String templateId;

    /**
     * 素材id列表
     */
    public List<String> materialList;

    public static final HashMap<String, ExportEvent> pendingEvents = new HashMap<>();

    @Override
    public int getType() {
        return 1;
    }

    /**
     * Returns null for a null or empty path; otherwise returns the pending entry for that path, or
     * null if none is stored.
     */
    public static ExportEvent getCachedEvent(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        android.support.v4.media.session.d_2.d("HianalyticsEvent10002::getInstance ", path);
        return pendingEvents.get(path);
    }

    public void recordExport(HVEVideoProperty property, long exportStartTime, boolean exportResult, HuaweiVideoEditor huaweiVideoEditor) {
        startTime = exportStartTime;
        // endTime is taken when this method is called, so the reported span runs from
        // exportStartTime to now.
        endTime = System.currentTimeMillis();
        // A null property leaves resolution null and frameRate 0; otherwise resolution joins two
        // numbers with "*", for example 1920 and 1080 give "1920*1080".
        if (property != null) {
            resolution = property.b + "*" + property.a;
            frameRate = property.c;
        }
        if (huaweiVideoEditor.m() != null) {
            List<VideoLane2> videoLanes = huaweiVideoEditor.m().p();
            // pipNums counts every video lane but the first, so 3 lanes give 2; an empty lane list
            // leaves it 0.
            if (!videoLanes.isEmpty()) {
                pipNums = videoLanes.size() - 1;
            }

            HVETimeLine timeLine = huaweiVideoEditor.m();
            duration = timeLine.o - timeLine.n;
            audioNums = huaweiVideoEditor.m().k().size();
            stickerNums = huaweiVideoEditor.m().o().size();
            effectNums = huaweiVideoEditor.m().l().size();
            templateId = templateId;

            // 收集时间轴中使用的素材
            List<String> resourceNames = TimelineResourceCollector.collectResourceNames(huaweiVideoEditor.m());
            // 若materialList尚未设置，则使用自动收集的素材列表
            materialList = (materialList != null ? materialList : resourceNames);
            // The pending entry for this editor is removed once the timeline has been read.
            pendingEvents.remove(huaweiVideoEditor.a);
        }
        // The format is fixed to MP4 whatever the property says.
        exportFormat = "MP4";
        setResult(exportResult ? 1 : 0);
        // 过滤掉startTime为0、结束时间和开始时间差为负数的异常数据
        if (!(exportResult && startTime == 0) && endTime != 0 && (endTime - startTime) >= 0) {
            // Reported only when endTime is non-zero, endTime minus startTime is not negative, and
            // a success does not have startTime 0; for example start 1000 and end 900 gives -100
            // and is dropped.
            Analytics.INSTANCE.report(this);
            return;
        }
        // A dropped event still clears its pending entry.
        pendingEvents.remove(huaweiVideoEditor.a);
    }

    @Override
    public final Bundle getBundle() {
        Bundle bundle = AnalyticsCore.getInstance().createBundle();
        bundle.putString("com.huawei.hms.client.service.name:ml-computer-vision", "video-editor-sdk:1.1.0.305");
        return bundle;
    }

    @Override
    public final LinkedHashMap<String, String> getParams() {
        // Key order follows insertion; faceStickNums is always 0, and templateId and materialList
        // pass through String.valueOf, so a null is sent as the text "null".
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("exporFormat", exportFormat);
        map.put("frameRate", String.valueOf(frameRate));
        map.put("resolution", resolution);
        map.put("startTime", String.valueOf(startTime));
        map.put("endTime", String.valueOf(endTime));
        map.put("result", String.valueOf(result));
        map.put("resultCode", null);
        map.put("duration", String.valueOf(duration));
        map.put("pipNums", String.valueOf(pipNums));
        map.put("audioNums", String.valueOf(audioNums));
        map.put("stickerNums", String.valueOf(stickerNums));
        map.put("effectNums", String.valueOf(effectNums));
        map.put("faceStickNums", String.valueOf(0));
        map.put("templateId", String.valueOf(templateId));
        map.put("materialList", String.valueOf(materialList));
        return map;
    }

    @Override
    public final String getEventId() {
        return "10002";
    }

    public void setResult(int result) {
        this.result = result;
    }

}
