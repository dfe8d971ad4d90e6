/*
 * Pairs a pending FetchResult Future with the boot-relative time it was wrapped, so its age can be
 * measured without wall-clock changes.
 */
package app.analytics2;

import android.os.SystemClock;

import java.util.concurrent.Future;

import app.data.FetchResult;

/**
 * 记录Future及其创建时间
 */
public final class TimedFuture {
    /**
     * 记录Future对象
     */
    public final Future<FetchResult> future;

    /**
     * 创建时的开机时间（毫秒）
     */
    public final long startTime;

    public TimedFuture(Future<FetchResult> future) {
        this.future = future;
        this.startTime = SystemClock.elapsedRealtime();
    }
}
