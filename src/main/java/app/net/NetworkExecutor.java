package app.net;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The network kit's background worker: tasks run one at a time, in order, off the caller's thread.
 */
public final class NetworkExecutor {
    public static final NetworkExecutor EXECUTOR = new NetworkExecutor();

    private final ExecutorService service = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "NetworkExecutor");
        thread.setDaemon(true);
        return thread;
    });

    private NetworkExecutor() {
    }

    public void execute(Runnable task) {
        service.execute(task);
    }

    public void post(Runnable task) {
        service.execute(task);
    }
}
