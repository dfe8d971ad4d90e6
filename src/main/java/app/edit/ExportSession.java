package app.edit;

import java.util.concurrent.CountDownLatch;

/**
 * One export run: the parts that write it (recorder, encoders), the latch its finisher waits on,
 * and who hears of its end (errorState.listener) or of a render failure (config.errorListener).
 */
public final class ExportSession {

    /** Told when the session's output is complete. */
    public interface Listener {
    }

    /** Told when rendering failed. */
    public interface RenderErrorListener {
        void a();
    }

    /** Writes the rendered frames out: stopped, then released. */
    public interface Recorder {
        void stop();

        void release();
    }

    public interface Encoder {
        void release();
    }

    public interface AudioEncoder {
        /** Releases the audio encoder. */
        void d();
    }

    public static final class Config {
        public RenderErrorListener errorListener;
    }

    public static final class ErrorState {
        public Listener listener;
    }

    public final CountDownLatch stopLatch;
    public final Config config = new Config();
    public final ErrorState errorState = new ErrorState();
    public Recorder recorder;
    public Encoder encoder;
    public AudioEncoder audioEncoder;
    /** Draws the frames; may throw IllegalStateException. */
    public Runnable frames;
    public volatile boolean stopped;
    public volatile boolean finishing;
    public volatile boolean failed;

    public ExportSession(int parties) {
        stopLatch = new CountDownLatch(parties);
    }

    /** Renders the session's frames, then counts the stop latch down once (also when drawing fails). */
    public static void render(ExportSession session) {
        try {
            if (!session.stopped && session.frames != null) {
                session.frames.run();
            }
        } finally {
            session.stopLatch.countDown();
        }
    }

    /** Stops the session and releases whoever waits on its latch. */
    public void cancel() {
        stopped = true;
        while (stopLatch.getCount() > 0) {
            stopLatch.countDown();
        }
    }
}
