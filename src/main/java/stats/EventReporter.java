package stats;

import java.util.ArrayList;
import java.util.List;

import event.HaEvent;

/** Keeps the dubbing reports made in this process. */
public final class EventReporter {
    public static final EventReporter instance = new EventReporter();
    public final List<HaEvent> reported = new ArrayList<>();

    public synchronized void report(HaEvent event) {
        reported.add(event);
    }
}
