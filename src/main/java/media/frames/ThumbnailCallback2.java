/*
 * Collects the frames saved by a clip-wide extraction into a shared ThumbnailRecord and wakes
 * every request worker of that record. Each saved frame is appended before the workers are poked,
 * so a woken worker can see it. On completion the record is marked done and its extractor released
 * before the last wake-up.
 */
package media.frames;

import android.graphics.Bitmap;

import callback.ImageCallback;

public final class ThumbnailCallback2 implements ImageCallback {
    public final ThumbnailManager2.ThumbnailRecord cache;

    @Override
    public final void onBitmap(Bitmap bitmap) {
    }

    @Override
    public final void onError(Exception e) {
    }

    @Override
    public final void onSaved(long timeStamp, String path) {
        ThumbnailManager2.FrameEntry frameCache = new ThumbnailManager2.FrameEntry();
        frameCache.timeMs = timeStamp;
        frameCache.path = path;
        ThumbnailManager2.ThumbnailRecord thumbnailRecord = this.cache;
        thumbnailRecord.frames.add(frameCache);
        // Workers are poked once per frame; sendRequest drops an already queued wake-up first, so
        // a burst leaves at most one pending.
        for (ThumbnailManager2.ThumbnailRequest thumbnailRequest : thumbnailRecord.requests) {
            thumbnailRequest.worker.sendRequest();
        }
    }

    @Override
    public final void onSuccess() {
        ThumbnailManager2.ThumbnailRecord thumbnail = this.cache;
        thumbnail.completed = true;
        if (thumbnail.extractor != null) {
            thumbnail.extractor.release();
        }

        for (ThumbnailManager2.ThumbnailRequest request : thumbnail.requests) {
            request.worker.sendRequest();
        }

    }

    public ThumbnailCallback2(ThumbnailManager2.ThumbnailRecord cacheArg) {
        cache = cacheArg;
    }
}
