/*
 * Reports a material download off the caller's thread. report forwards to reportDownload, which
 * posts a task to the shared TaskExecutor instance and returns at once. On a pool thread, the task
 * builds the event from the MaterialItem, measures the downloaded folder and reports it. Each call
 * creates its own event.
 */
package app.analytics.event;

import android.os.Bundle;
import android.text.TextUtils;

import app.analytics.AnalyticsCore;
import app.analytics.base.BaseEvent;
import analytics2.Analytics;
import app.log.LogUtil;
import material.MaterialItem;
import app.edit.TaskExecutor;
import app.utils.AppUtils;

import java.io.File;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * 素材下载相关统计
 */
public final class MaterialDownloadEvent extends BaseEvent {
    /**
     * 素材Id
     */
    public String contentId = "local";

    /**
     * 素材类型
     */
    public String typeName;

    /**
     * 素材分类Id
     */
    public String categoryId;

    /**
     * 处理结果
     */
    public int result;

    /**
     * 结果码
     */
    public String resultCode;

    /**
     * 操作类型
     */
    public int operateType;

    /**
     * 大小
     */
    public long size;

    /**
     * 下载耗时
     */
    public long downloadDuration;

    /**
     * loadStartTime and loadEndTime are not included in getParams.
     */
    public long loadStartTime;

    public long loadEndTime;

    /**
     * 语言
     */
    public String language;

    public static final HashMap<String, MaterialDownloadEvent> pendingEvents = new HashMap<>();

    /** reportDownload under the name the sticker observers call. */
    public static void report(MaterialItem item, boolean success, int resultCode) {
        // Same arguments, same behaviour; exists so both names reach one implementation.
        reportDownload(item, success, resultCode);
    }

    @Override
    public int getType() {
        return 1;
    }

    /**
     * 上报下载事件
     */
    public static void reportDownload(final MaterialItem item, final boolean success, final int resultCode) {
        ThreadPoolExecutor threadPool = TaskExecutor.threadPool;
        // The work runs later on a pool thread, so the item's fields are read when the task runs,
        // not when reportDownload is called.
        TaskExecutor.Holder.INSTANCE.execute(new Runnable() {
            @Override
            public final void run() {
                MaterialDownloadEvent event = new MaterialDownloadEvent();
                event.operateType = 1;

                // A null item is caught only inside the task, which logs it and drops the report.
                if (item == null) {
                    LogUtil.logInfo("input mCutContent is null");
                    return;
                }
                event.contentId = item.contentId;
                // An empty categoryId leaves the field null.
                if (!AppUtils.isEmptyString(item.categoryId)) {
                    event.categoryId = item.categoryId;
                }
                event.language = com.google.common.primitives.a_2.C();
                event.typeName = AppUtils.getColumnName(item.getType());
                // Size is the total that AppUtils.folderSize computes for filePath; an empty path
                // leaves size 0.
                if (!TextUtils.isEmpty(item.filePath)) {
                    event.size = AppUtils.folderSize(new File(item.filePath));
                }
                // The result is stored as 1 for success and 0 for failure.
                event.setResult(success ? 1 : 0);
                event.resultCode = android.support.v4.media.c_2.e(new StringBuilder(), resultCode, "");
                Analytics.INSTANCE.report(event);
            }
        });
    }

    @Override
    public final Bundle getBundle() {
        Bundle bundle = AnalyticsCore.getInstance().createBundle();
        bundle.putString("com.huawei.hms.client.service.name:ml-computer-vision", "video-editor-sdk:1.1.0.305");
        return bundle;
    }

    @Override
    public final LinkedHashMap<String, String> getParams() {
        // Key order follows insertion; operateType is always 1 for events built by reportDownload.
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("contentId", contentId);
        map.put("typeName", typeName);
        map.put("categoryId", categoryId);
        map.put("result", String.valueOf(result));
        map.put("resultCode", resultCode);
        map.put("operateType", String.valueOf(operateType));
        map.put("size", String.valueOf(size));
        map.put("downloadDuration", String.valueOf(downloadDuration));
        map.put("language", language);
        return map;
    }

    @Override
    public final String getEventId() {
        return "10006";
    }

    public void setResult(int result) {
        this.result = result;
    }
}
