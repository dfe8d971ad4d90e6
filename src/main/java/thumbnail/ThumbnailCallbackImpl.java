package thumbnail;

import android.graphics.Bitmap;

import app.log.ThumbnailUtil;

/** Keeps the frame of a single-frame thumbnail task and how the task ended. */
public class ThumbnailCallbackImpl implements ThumbnailUtil.ThumbnailCallback {
    public Bitmap frame;
    public boolean done;
    public String error;

    @Override
    public void onFrame(Bitmap frame) {
        this.frame = frame;
    }

    @Override
    public void onSuccess() {
        done = true;
    }

    @Override
    public void onFail(String code) {
        error = code;
    }
}
