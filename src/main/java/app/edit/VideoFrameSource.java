/*
 * Wraps one FrameDecoder opened on a video file and returns the decoded frame for a requested
 * time. setSurface gives the decoder its output surface and starts the codec, which frameAt needs
 * before it can return frames; both methods hold the decoder's lock. frameAt reuses the held frame
 * when it is near the request, otherwise may flush and reposition before decoding.
 */
package app.edit;

import android.view.Surface;

import app.log.LogUtil;

import media.frames.FrameDecoder;

public final class VideoFrameSource {
    public volatile FrameDecoder session;

    /**
     * Returns the decoded frame for the given time in milliseconds.
     *
     * @param time time in milliseconds
     * @return the decoded frame, or null if no video track or codec is available
     */
    public BitmapFrame frameAt(long time) {
        // The volatile field is read once, so the lock and every later read use the same decoder.
        FrameDecoder session = this.session;
        synchronized (session.lock) {
            if (session.format == null || session.releaseSurface) {
                LogUtil.logInfo("Video Format Error : NO Video Track");

                return null;
            }
            if (session.codec == null) {
                LogUtil.logInfo("Codec is Null ");

                return null;
            }

            // Milliseconds to microseconds: 1500 ms becomes 1,500,000, the unit of the decoder
            // checks below.
            time *= 1000L;

            if (session.frame != null && session.isNearOutputFrame(time)) {

            } else {
                int mOffset = session.findFrameOffset(time);

                // An offset from 0 to 10, or a false shouldResetExtractor, skips flushing and
                // repositioning; any other offset with a reset requested flushes and seeks.
                if ((mOffset <= 10 && mOffset >= 0) || !session.shouldResetExtractor(time)) {

                } else {
                    LogUtil.logDebug("need Seek");

                    if (session.frame != null) {
                        LogUtil.logDebug("need Flush");

                        // A flush failure returns the old frame without seeking or decoding.
                        try {
                            session.codec.flush();
                        } catch (IllegalStateException e) {
                            LogUtil.logInfo("flush error");

                            return session.frame;
                        }
                    }
                    session.extractor.h(0, time);
                }

                session.lastUpdateTimeUs = time;

                try {
                    // A decode error is only logged, so the previous frame is returned.
                    session.frame = session.decodeFrame(time);
                } catch (IllegalStateException e) {
                    LogUtil.logInfo("Play Error " + e.getMessage());
                }
            }
            return session.frame;
        }
    }

    /**
     * represents Stops decoding the frame.
     */
    public void stop() {
        FrameDecoder session = this.session;
        LogUtil.logDebug("stop");
        // Both flags are set without taking the lock.
        session.inputEnded = true;
        session.frameReady = true;
    }

    /**
     * defines constructor to initialize resources.
     *
     * @param filePath path of the video file
     */
    public VideoFrameSource(String filePath) {
        session = new FrameDecoder(filePath);
    }

    /**
     * sets the surface to the MediaCodec.
     *
     * @param surface output surface
     */
    public void setSurface(Surface surface) {
        FrameDecoder session = this.session;
        synchronized (session.lock) {
            if (surface == null) {
                LogUtil.logInfo("surface is Null");
            } else if (session.codec != null) {
                LogUtil.logWarn("codec is not null,prepare fail");
            } else {
                session.surface = surface;
                try {
                    session.initCodec();
                } catch (Exception e) {
                    // A failed codec setup clears the format, so later frameAt calls log the
                    // missing track and return null.
                    session.format = null;
                }
                session.lastUpdateTimeUs = -1;
            }
        }
    }
}
