package conversion;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import app.log.LogUtil;

/** The WAV copies made of the clips' files, which the engine decodes in their place when present. */
public final class ConvertSession {
    public static final class Holder {
        public static final ConvertSession INSTANCE = new ConvertSession();
    }

    /** Waveform thumbnail requests (BaseWaveTrackView): one bean per strip being drawn. */
    public final List<RequestBean> requests = new java.util.concurrent.CopyOnWriteArrayList<>();
    public long requestCount;

    public static final class RequestInfo {
        public String requestId;
        public volatile boolean stopped;
    }

    public static final class RequestBean {
        public final int type;
        public RequestInfo info;
        public final java.util.HashMap<String, Object> states = new java.util.HashMap<>();
        public thumbnail.ThumbnailGenerator generator;

        public RequestBean(int type) {
            this.type = type;
        }
    }

    /** One file's conversion (ConvertTask): its name, start, waiters and whether it has ended. */
    public String fileName;
    public long startTime;
    public CountDownLatch latch;
    public volatile boolean finished;

    public void finish() {
        finished = true;
    }

    /** The listener a ConvertTask reports to: it carries the conversion's session. */
    public static class ConvertCallback implements callbacks.ConvertListener {
        public final ConvertSession session;

        public ConvertCallback(ConvertSession session) {
            this.session = session;
        }
    }

    /** Files whose wave cache has been asked for. */
    public final List<String> requested = new ArrayList<>();

    /**
     * The converter (the kit's native FFmpeg) is not here, so no copy is made and the engine reads
     * each file itself; the latch is released at once.
     */
    public synchronized void cacheWaveForm(List<?> paths, CountDownLatch latch) {
        for (Object path : paths) {
            requested.add(String.valueOf(path));
        }
        LogUtil.warn("no wave converter, files are decoded as they are");
        latch.countDown();
    }

    /** The engine is released: its pending requests go with it. */
    public synchronized void clear() {
        requested.clear();
    }
}
