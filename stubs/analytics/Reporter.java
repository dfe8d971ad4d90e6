// Stand-in for the HMS analytics kit's reporter: sends nothing, keeps the events reported (with their feature).
package analytics;

import java.util.ArrayList;
import java.util.List;

public final class Reporter {
    public static final List<String> reported = new ArrayList<>();

    private Reporter() {
    }

    public static void report(AnalyticsEvent event, String feature) {
        reported.add(feature + ":" + event.key + "=" + event.value);
    }
}
