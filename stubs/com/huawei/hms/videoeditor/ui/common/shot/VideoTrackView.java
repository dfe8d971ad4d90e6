// Stand-in for the HMS video editor kit's clip track view (VideoTrackView): only its frame receiver
// `a`, which collects the thumbnails a VideoThumbnailTask takes for the track.
package com.huawei.hms.videoeditor.ui.common.shot;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

import app.log.ThumbnailUtil;

public class VideoTrackView {
    public static class a implements ThumbnailUtil.ThumbnailCallback {
        public final List<Bitmap> frames = new ArrayList<>();
        public boolean done;
        public String error;

        @Override
        public void onFrame(Bitmap frame) {
            frames.add(frame);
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
}
