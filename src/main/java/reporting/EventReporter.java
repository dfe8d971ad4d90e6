package reporting;

import java.util.ArrayList;
import java.util.List;

import analytics.MaterialEvent;

/** Keeps the material-use reports made in this process (no analytics server is reached). */
public final class EventReporter {
    public static final List<MaterialEvent> reported = new ArrayList<>();

    private EventReporter() {
    }

    /** Records the event; immediate marks a report that would be sent at once rather than batched. */
    public static synchronized void report(MaterialEvent event, boolean immediate) {
        reported.add(event);
    }
}
