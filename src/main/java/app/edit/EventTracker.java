package app.edit;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Time points of one request; a registered delay is the time between its start and end points.
 */
public class EventTracker {
    private static final Map<String, String[]> DELAYS = new ConcurrentHashMap<>();
    private static final AtomicInteger COUNTER = new AtomicInteger();

    public final int instanceNumber;
    private final Map<String, Long> points = new HashMap<>();

    public EventTracker() {
        this(0);
    }

    public EventTracker(int kind) {
        this.instanceNumber = COUNTER.incrementAndGet();
    }

    public static void registerDelayDefinition(String name, String startPoint, String endPoint) {
        DELAYS.put(name, new String[] {startPoint, endPoint});
    }

    public synchronized void recordEvent(String point) {
        points.put(point, System.currentTimeMillis());
    }

    /** The delay in ms, or -1 when it is unknown or one of its points was not reached. */
    public synchronized long getDelay(String name) {
        String[] definition = DELAYS.get(name);
        if (definition == null) {
            return -1L;
        }
        Long start = points.get(definition[0]);
        Long end = points.get(definition[1]);
        return start == null || end == null ? -1L : end - start;
    }

    public int getInstanceNumber() {
        return instanceNumber;
    }
}
