package conversion;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import support.AppLog;

/** The WAV copies made of the clips' files, which the engine decodes in their place when present. */
public final class ConvertSession {
    public static final class Holder {
        public static final ConvertSession INSTANCE = new ConvertSession();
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
        AppLog.warn("no wave converter, files are decoded as they are");
        latch.countDown();
    }

    /** The engine is released: its pending requests go with it. */
    public synchronized void clear() {
        requested.clear();
    }
}
