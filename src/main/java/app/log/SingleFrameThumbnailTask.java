/*
 * Runs on a worker thread and grabs one frame at timeMs from the media at path with
 * MediaMetadataRetriever. It scales the frame with BitmapUtil.scaleFrameFixed to width by height
 * and passes it to listener through onFrame followed by onSuccess. An unreadable source ends in
 * onFail instead.
 */
package app.log;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import thumbnail.ThumbnailCallbackImpl;

import app.analytics.event.ErrorEvent;

public final class SingleFrameThumbnailTask implements Runnable {

    public final String path;

    public final ThumbnailUtil.ThumbnailCallback listener;

    public final long timeMs;

    public final int width;

    public final int height;

    public SingleFrameThumbnailTask(int width, int height, long time,
                                    ThumbnailCallbackImpl listener, String path) {
        this.path = path;
        this.listener = listener;
        this.timeMs = time;
        this.width = width;
        this.height = height;
    }

    @Override
    public final void run() {
        ThumbnailUtil.ThumbnailCallback listener = this.listener;
        // The new name stays on the thread after run returns.
        Thread.currentThread().setName("UtilThumbnail");
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            // A null value for metadata key 9 is the failure test; the value itself is not used.
            String value = retriever.extractMetadata(9);
            if (value != null) {
                // timeMs is multiplied by 1000 because getFrameAtTime takes microseconds, so 1500
                // ms becomes 1,500,000.
                Bitmap bitmap = retriever.getFrameAtTime(timeMs * 1000, 3);
                Bitmap bitmapOutput = BitmapUtil.scaleFrameFixed(bitmap, width, height);
                // The source frame is recycled once it is scaled; only bitmapOutput reaches the
                // listener.
                if (bitmap != null) {
                    bitmap.recycle();
                }
                if (listener != null) {
                    listener.onFrame(bitmapOutput);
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
                // This runs on every path, including exceptions other than
                // IllegalArgumentException, which still propagate.
                retriever.release();
            } catch (java.io.IOException ignored) {
                // nothing held
            }
        }
    }
}
