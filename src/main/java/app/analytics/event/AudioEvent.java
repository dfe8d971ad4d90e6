/*
 * Collects audio file statistics through a pending event per path. getOrCreate hands out one
 * AudioEvent per non-empty path from the shared static map, so callers for the same path share one
 * instance. finish then fills size and format fields from a freshly prepared AudioEngine, reports
 * the event and removes the path's entry. getParams renders the fields as strings in a fixed
 * order, and getBundle supplies the common bundle with one extra string entry.
 */
package app.analytics.event;

import android.os.Bundle;
import android.text.TextUtils;

import app.analytics.AnalyticsCore;
import app.analytics.base.BaseEvent;
import app.analytics.AnalyticsSdk;
import analytics2.Analytics;
import app.log.LogUtil;
import app.utils.AppUtils;
import audio.AudioDecodeEngine;
import audio.AudioEngine;

import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * 音频文件相关统计
 */
public final class AudioEvent extends BaseEvent {
    /**
     * 文件唯一ID
     */
    public String contentId;

    /**
     * 音频编码格式
     */
    public String audioFormat;

    /**
     * 音频时长
     */
    public long duration;

    /**
     * 位深
     */
    public int bitDepth;

    /**
     * 视频音频声道数
     */
    public int channelCount;

    /**
     * 视频音频采样率
     */
    public int sampleRate;

    /**
     * 文件大小
     */
    public long size;

    /**
     * 处理结果
     */
    public int result;

    /**
     * 结果码
     */
    public String resultCode;

    /**
     * Pending events keyed by path. getOrCreate and finish take the class lock around this map.
     */
    public static final HashMap<String, AudioEvent> pendingEvents = new HashMap<>();

    {contentId = "local";}

    @Override
    public int getType() {
        return 1;
    }

    /**
     * 取缓存，若无则创建
     *
     * @param path 文件路径
     * @return HianalyticsEvent10004
     */
    public static AudioEvent getOrCreate(String path) {
        // The lookup and the insert run under one lock on the class, so two threads asking for the
        // same new path cannot each store a separate event; finish removes entries under the same
        // lock.
        synchronized (AudioEvent.class) {
            // A null or empty path yields null without touching the map, so callers must check for
            // null before calling finish.
            if (TextUtils.isEmpty(path)) {
                LogUtil.logInfo("create HianalyticsEvent10004 failed");
                return null;
            }
            // An existing entry is returned as is, so repeated calls for one path build up the
            // same event.
            if (pendingEvents.get(path) != null) {
                LogUtil.logInfo("HianalyticsEvent10004 exit : " + path);
                return pendingEvents.get(path);
            }
            AudioEvent audioEvent = new AudioEvent();
            pendingEvents.put(path, audioEvent);
            return audioEvent;
        }
    }

    /**
     * 上报事件
     *
     * @param path 文件路径
     * @param contentId contentId
     * @param result 处理结果
     */
    public void finish(String path, String contentId, boolean result) {
        // The result is stored as 1 for success and 0 for failure.
        setResult(result ? 1 : 0);
        size = AnalyticsSdk.getFileSize(path);
        // An empty contentId argument leaves the default "local" set by the instance initializer.
        if (!AppUtils.isEmptyString(contentId)) {
            this.contentId = contentId;
        }
        // A new engine is opened on path for every call. prepare() runs before any engine field is
        // read.
        AudioEngine audioEngine = new AudioEngine(path);
        audioEngine.prepare();
        synchronized (audioEngine) {
            audioFormat = audioEngine.mimeType;
        }
        synchronized (audioEngine) {
            channelCount = audioEngine.channelCount;
        }
        synchronized (audioEngine) {
            bitDepth = audioEngine.bitDepth;
        }
        synchronized (audioEngine) {
            sampleRate = audioEngine.sampleRate;
        }
        AudioDecodeEngine decodeEngine = audioEngine.decodeEngine;
        long rawDuration;
        synchronized (decodeEngine) {
            rawDuration = decodeEngine.extractor.durationUs;
        }
        // The extractor duration is in microseconds and is divided by 1000 to get milliseconds;
        // for example 2,500,000 gives 2500, 999 truncates to 0, and negative values are clamped to
        // 0.
        long durationMs = rawDuration / 1000L;
        duration = durationMs <= 0L ? 0L : durationMs;

        // The report is sent before the map entry is removed, so a getOrCreate for the same path
        // during reporting still returns this instance.
        Analytics.INSTANCE.report(this);
        synchronized (AudioEvent.class) {
            pendingEvents.remove(path);
        }
    }

    @Override
    public final Bundle getBundle() {
        // Starts from the shared bundle built by AnalyticsCore and adds one fixed string entry;
        // every event class in this package builds its bundle the same way.
        Bundle bundle = AnalyticsCore.getInstance().createBundle();
        bundle.putString("com.huawei.hms.client.service.name:ml-computer-vision", "video-editor-sdk:1.1.0.305");
        return bundle;
    }

    @Override
    public final LinkedHashMap<String, String> getParams() {
        // A LinkedHashMap keeps the keys in the insertion order below; numbers go through
        // String.valueOf, while String fields are put as they are, possibly null.
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("contentId", contentId);
        map.put("audioFormat", audioFormat);
        map.put("channelCount", String.valueOf(channelCount));
        map.put("size", String.valueOf(size));
        map.put("result", String.valueOf(result));
        map.put("resultCode", resultCode);
        map.put("sampleRate", String.valueOf(sampleRate));
        map.put("bitDepth", String.valueOf(bitDepth));
        map.put("duration", String.valueOf(duration));
        return map;
    }

    @Override
    public final String getEventId() {
        return "10004";
    }

    public void setResult(int result) {
        this.result = result;
    }

}
