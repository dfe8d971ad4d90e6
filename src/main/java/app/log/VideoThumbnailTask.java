/*
 * Runs on a worker thread and samples frames from the media at path every intervalMs. Each frame
 * is scaled with BitmapUtil.scaleFrame to width by height and handed to listener one by one. The
 * run ends with onSuccess, or with onFail when the source is unreadable.
 */
package app.log;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import com.huawei.hms.videoeditor.ui.common.shot.VideoTrackView;

import app.analytics.event.ErrorEvent;

public final class VideoThumbnailTask implements Runnable {

    public final String path;

    public final ThumbnailUtil.ThumbnailCallback listener;

    public final int width;

    public final int height;

    public final long intervalMs;

    public VideoThumbnailTask(int width, int height, long interval,
                              VideoTrackView.a listener, String path) {
        this.path = path;
        this.listener = listener;
        this.width = width;
        this.height = height;
        this.intervalMs = interval;
    }

    @Override
    public final void run() {
        ThumbnailUtil.ThumbnailCallback listener = this.listener;
        Thread.currentThread().setName("UtilThumbnail");
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String value = retriever.extractMetadata(9);
            if (value != null) {
                // A non-numeric value throws NumberFormatException, which is not caught here; the
                // finally block still releases the retriever.
                long duration = Long.parseLong(value);
                // intervalMs must be positive for the loop to end. Example: a duration of 10000
                // and an interval of 3000 sample 0, 3000, 6000 and 9000 ms, giving four onFrame
                // calls. A duration of 0 gives no frames before onSuccess.
                for (long i = 0; i < duration; i += intervalMs) {
                    // Multiplying milliseconds by 1000 gives the microseconds that getFrameAtTime
                    // expects.
                    Bitmap bitmap = retriever.getFrameAtTime(i * 1000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                    Bitmap bitmapOutput = BitmapUtil.scaleFrame(bitmap, width, height);
                    if (bitmap != null) {
                        bitmap.recycle();
                    }
                    if (listener != null) {
                        listener.onFrame(bitmapOutput);
                    }
                }
                if (listener != null) {
                    listener.onSuccess();
                }
            } else {
                if (listener != null) {
                    ErrorEvent.reportError("1");
                    listener.onFail("1");
                }
            }
        } catch (IllegalArgumentException e) {
            LogUtil.logInfo("getThumbnail error");
            if (listener != null) {
                listener.onFail("IllegalArgumentException");
            }
        } finally {
            try {
                retriever.release();
            } catch (java.io.IOException ignored) {
                // nothing held
            }
        }
    }
}
