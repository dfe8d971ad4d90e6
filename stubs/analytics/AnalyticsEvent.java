// Stand-in for the HMS analytics kit's event (key and value of one reported item).
package analytics;

public class AnalyticsEvent {
    public String key;
    public String value;
}
