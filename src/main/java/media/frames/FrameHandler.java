/*
 * Turns the frame entries collected in a ThumbnailRecord into callbacks for a trimmed range, on
 * the given Looper. Message 101 resumes the scan after lastIndex and delivers entries whose timeMs
 * lies within startTime and endTime, each multiplied by 1000. It posts 102 to the host thread's
 * handler when an entry passes the end or a completed record has been used up. Message 102 reports
 * onSuccess and stops the host thread.
 */
package media.frames;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.log.LogUtil;
import callback.ImageCallback;

import com.huawei.hms.videoeditor.sdk.util.FileUtil;

public final class FrameHandler extends Handler {
    public final ThumbnailManager2.ThumbnailThread host;
    public final ThumbnailManager2.ThumbnailRecord source;
    public final TrimConfig timing;
    public final ImageCallback callback;
    /**
     * Position of the last entry inside the range. Each 101 message resumes after it.
     */
    public int lastIndex = -1;
    public long writtenCount = 0L;
    /**
     * Set once 102 has been requested, after which 101 messages are ignored.
     */
    public boolean finished = false;

    public FrameHandler(ThumbnailManager2.ThumbnailThread host, Looper looper, ThumbnailManager2.ThumbnailRecord source, TrimConfig timing, ImageCallback callback) {
        super(looper);
        this.host = host;
        this.source = source;
        this.timing = timing;
        this.callback = callback;
    }

    @Override
    public final void handleMessage(Message message) {
        ThumbnailManager2.ThumbnailThread thread = this.host;
        ImageCallback imageCallback = this.callback;
        switch(message.what) {
            case 101:
                if (!this.finished) {
                    ThumbnailManager2.ThumbnailRecord src = this.source;
                    if (!src.released) {
                        TrimConfig trim = timing;
                        long start = (long)trim.startTime * 1000;
                        long end = (long)trim.endTime * 1000;
                        int i;
                        for(i = lastIndex + 1; i < src.frames.size() && !src.released; ++i) {
                            ThumbnailManager2.FrameEntry entry = (ThumbnailManager2.FrameEntry)src.frames.get(i);
                            long entryTime = entry.timeMs;
                            // The break inside the synchronized block leaves the for loop, and the
                            // completion test below still runs.
                            if (entryTime > end) {
                                finished = true;
                                Object lock = thread.lock;
                                synchronized(lock) {
                                    Handler handler = thread.handler;
                                    if (handler != null) {
                                        Message finishMessage = handler.obtainMessage(102);
                                        thread.handler.sendMessage(finishMessage);
                                    }
                                    break;
                                }
                            }
                            if (entryTime >= start && entryTime <= end) {
                                // One entry can trigger several callbacks: every due point
                                // spaceTime * writtenCount * 1000 at or before its time gets one.
                                // For example, spaceTime 1000, writtenCount 0 and an entry at
                                // 2500000 send three callbacks (0, 1000000, 2000000), leaving
                                // writtenCount at 3.
                                lastIndex = i;
                                // 保存/显示截帧文件
                                while( ((long)trim.spaceTime * writtenCount * 1000) <= entry.timeMs) {
                                    if (trim.callBitmapBack) {
                                        imageCallback.onBitmap(FileUtil.g(entry.path));
                                    } else {
                                        imageCallback.onSaved(entry.timeMs, entry.path);
                                    }
                                    ++writtenCount;
                                }
                            }
                        }

                        // A completed source whose entries have all been visited also finishes.
                        // lastIndex must be 0 or above, so at least one entry has been visited
                        // before the source finishes here.
                        if (src.completed && lastIndex >= 0 && lastIndex >= src.frames.size() - 1) {
                            finished = true;
                            Object lock = thread.lock;
                            synchronized(lock) {
                                Handler handler = thread.handler;
                                if (handler != null) {
                                    Message finishMessage = handler.obtainMessage(102);
                                    thread.handler.sendMessage(finishMessage);
                                }
                            }
                            return;
                        }

                        return;
                    }
                }

                // Reached when the handler has finished or the record has been released, so the
                // message has no effect.
                int logLevel = LogUtil.DEFAULT_VALUE;
                return;
            case 102:
                imageCallback.onSuccess();
                thread.stop();
                return;
            default:
                LogUtil.logWarn("dispatch handleMessage run default");
        }
    }
}
