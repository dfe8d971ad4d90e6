/*
 * Tracks one media file per path from the start of processing to its report. getOrCreate hands out
 * the pending event for a path from a static map, and the public fields are set before finish.
 * finish checks the path, drops entries that look like images, computes elapsed time and size,
 * reports, and removes the entry. delete discards an entry without reporting. All three change the
 * map under the class lock, so callers for one path share one instance.
 */
package app.analytics.event;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.analytics.AnalyticsCore;
import app.analytics.base.BaseEvent;
import app.analytics.AnalyticsSdk;
import analytics2.Analytics;
import app.log.LogUtil;
import app.media.AudioFileChecker;
import app.utils.AppUtils;

import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * 媒体文件相关统计
 */

public final class VideoFileEvent extends BaseEvent {
    /**
     * Pending events keyed by file path. getOrCreate, finish and delete change this map under the
     * class lock.
     */
    public final static HashMap<String, VideoFileEvent> pendingEvents = new HashMap<>();
    /**
     * 文件唯一Id
     */
    public String contentId = "local";

    /**
     * 视频编码格式
     */
    public String videoFormat;

    /**
     * 音频编码格式
     */
    public String audioFormat;

    /**
     * 视频时长
     */
    public long duration;

    /**
     * 帧率
     */
    public int frameRate;

    /**
     * 视频码率
     */
    public int bitRate;

    /**
     * 视频音频声道数
     */
    public int channelCount;

    /**
     * 视频音频采样率
     */
    public int sampleRate;

    /**
     * 位深
     */
    public int bitDepth;

    /**
     * 文件大小
     */
    public long size;

    /**
     * 耗时
     */
    public long timeConsumed;

    /**
     * 处理结果
     */
    public int result;

    /**
     * 媒体处理分辨率
     */
    public String resolution;

    /**
     * 处理开始时间
     */
    public long startTime;

    @Override
    public int getType() {
        return 1;
    }

    /**
     * 添加静态缓存事件
     *
     * @param path 文件本地路径
     * @return 事件
     */
    public static VideoFileEvent getOrCreate(String path) {
        // The lookup and the insert share one lock, so two threads asking for the same new path
        // cannot each store a separate event.
        synchronized (VideoFileEvent.class) {
            if (TextUtils.isEmpty(path)) {
                LogUtil.logInfo("create HianalyticsEvent10003 failed");
                return null;
            }
            // An existing entry is returned as is, so repeated calls for one path build up the
            // same event.
            if (pendingEvents.get(path) != null) {
                int level = LogUtil.level;
                return pendingEvents.get(path);
            }
            VideoFileEvent fileAnalyticEvent = new VideoFileEvent();
            pendingEvents.put(path, fileAnalyticEvent);
            return fileAnalyticEvent;
        }
    }

    /**
     * 上报缓存事件并清除缓存
     *
     * @param mPath     文件本地路径
     * @param contentId contentId
     * @param success   处理结果
     */
    public void finish(String mPath, String contentId, boolean success) {
        // A path that is empty or that AudioFileChecker.isValid rejects returns early and leaves
        // any pending entry in the map.
        if (TextUtils.isEmpty(mPath) || !AudioFileChecker.isValid(mPath)) {
            LogUtil.logInfo("input path is null");
            return;
        }

        // With both frameRate and bitRate still 0, the file is treated as an image: its entry is
        // removed and nothing is reported.
        if (frameRate == 0 && bitRate == 0) {
            LogUtil.logWarn("it is image");
            synchronized (VideoFileEvent.class) {
                pendingEvents.remove(mPath);
            }
            return;
        }

        // A non-empty contentId argument replaces the stored one; an empty argument leaves
        // this.contentId as it was.
        if (AppUtils.isEmptyString(contentId)) {
            if (TextUtils.isEmpty(this.contentId)) {
                contentId = this.contentId;
                this.contentId = contentId;
            }
        } else {
            this.contentId = contentId;
        }

        // Elapsed time runs from startTime to now; for example startTime 1000 and now 4500 give
        // 3500.
        timeConsumed = System.currentTimeMillis() - startTime;
        setResult(success ? 1 : 0);
        size = AnalyticsSdk.getFileSize(mPath);
        // 过滤掉startTime为0的异常数据
        if (!(success && startTime == 0)) {
            // A success with startTime 0 is not reported, but a failure is reported whatever
            // startTime holds; in both cases the entry is removed below.
            Analytics.INSTANCE.report(this);
        }
        synchronized (VideoFileEvent.class) {
            pendingEvents.remove(mPath);
        }
    }

    /**
     * 删除缓存事件
     *
     * @param path 文件本地路径
     */
    public static boolean delete(String path) {
        // Returns true only when a non-empty path had a pending entry, which is then removed
        // without a report.
        synchronized (VideoFileEvent.class) {
            if (TextUtils.isEmpty(path) || pendingEvents.get(path) == null) {
                return false;
            }
            pendingEvents.remove(path);
            return true;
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
        // Key order follows insertion; resultCode is always put as null.
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("contentId", contentId);
        map.put("videoFormat", videoFormat);
        map.put("audioFormat", audioFormat);
        map.put("channelCount", String.valueOf(channelCount));
        map.put("size", String.valueOf(size));
        map.put("resolution", resolution);
        map.put("result", String.valueOf(result));
        map.put("resultCode", null);
        map.put("duration", String.valueOf(duration));
        map.put("frameRate", String.valueOf(frameRate));
        map.put("bitRate", String.valueOf(bitRate));
        map.put("sampleRate", String.valueOf(sampleRate));
        map.put("bitDepth", String.valueOf(bitDepth));
        map.put("timeConsumed", String.valueOf(timeConsumed));
        return map;
    }

    @NonNull
    @Override
    public final Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public final String getEventId() {
        return "10003";
    }

    public void setResult(int result) {
        this.result = result;
    }

}
