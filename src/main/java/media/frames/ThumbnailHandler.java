/*
 * Runs on an extractor's handler thread and turns queued frame names into callbacks. Message 101
 * drains outQueue, skips names outside the start_time to end_time window, and reports each kept
 * frame through onSaved, with onBitmap first when bitmaps are wanted. Message 102 clears the
 * extractor's state, reports onSuccess and releases the extractor.
 */
package media.frames;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import callback.ImageCallback;
import com.huawei.hms.videoeditor.sdk.util.FileUtil;
import app.log.LogUtil;
import app.analytics.event.ErrorEvent;

import java.io.IOException;
import java.util.HashMap;

public final class ThumbnailHandler extends Handler {

    public final ThumbnailExtractor extractor;

    public final HashMap params;

    public final boolean callBitmapBack;

    public final ImageCallback callback;

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 101:
                // && binds tighter than ||, so a non-empty queue is always drained, even after
                // cancellation. With nothing queued and no live work, the stream is finished
                // instead.
                if (extractor.working && !extractor.cancelled || extractor.outQueue.size() > 0) {
                    while (extractor.outQueue.peek() != null) {
                        String timeString = (String) extractor.outQueue.poll();
                        if (timeString == null) {
                            continue;
                        }
                        long time = Long.parseLong(timeString);
                        long start = (Long) params.get("start_time");
                        long end = (Long) params.get("end_time");
                        // Both bounds are scaled by 1000 to match the names. A start_time of 2
                        // skips names below 2000000, and a negative end_time removes the upper
                        // bound.
                        if (time < start * 1000L || time > end * 1000L && end >= 0L) {
                            continue;
                        }
                        try {
                            if (callBitmapBack) {
                                String filePath = extractor.getFilePath(timeString);
                                Bitmap bitmap = FileUtil.g(filePath);
                                Long.parseLong(timeString);
                                callback.onBitmap(bitmap);
                            }
                            String filePath = extractor.getFilePath(timeString);
                            callback.onSaved(Long.parseLong(timeString), filePath);
                        } catch (IOException e) {
                            extractor.getLogTag();
                            LogUtil.logInfo("IOException :" + e.getMessage());
                            ErrorEvent.reportError("0");
                            callback.onError(new IllegalAccessException("IO Exception"));
                        }
                    }
                } else {
                    extractor.notifyFinished();
                }
                break;
            case 102:
                extractor.outQueue.clear();
                extractor.working = false;
                extractor.cacheNames.clear();
                callback.onSuccess();
                // release quits this handler's own looper; quitSafely lets the current message
                // finish first.
                extractor.release();
                break;
            default:
                extractor.getLogTag();
                LogUtil.logWarn("getThumbnails  handleMessage run default case");
        }
    }

    public ThumbnailHandler(ThumbnailExtractor ownerArg, Looper looper, HashMap paramsArg, boolean callBitmapBackArg, ThumbnailCallback2 callbackArg) {
        super(looper);
        extractor = ownerArg;
        params = paramsArg;
        callBitmapBack = callBitmapBackArg;
        callback = callbackArg;
    }
}
