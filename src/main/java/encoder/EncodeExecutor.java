package encoder;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/** The one encoder thread: an export's EncodeTask, then its FlushTask. */
public final class EncodeExecutor {
    public static final ThreadPoolExecutor executor =
            new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>());

    public static final class Holder {
        public static final EncodeExecutor instance = new EncodeExecutor();
    }
}
