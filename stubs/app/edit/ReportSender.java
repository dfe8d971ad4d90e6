package app.edit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Stands for the HiAnalytics SDK's HTTP sender (the analytics servers can't be had): it records
 * every request in {@link #posts} and every event batch in {@link #batches}; each post is answered
 * 200 with an empty JSON body and each batch counts as sent.
 */
public final class ReportSender {
    public static ReportSender instance;

    /** Each post: url, headers, data. */
    public static final List<Object[]> posts = new ArrayList<>();

    /** Each batch: payload, event type, app id, request id. */
    public static final List<Object[]> batches = new ArrayList<>();

    public static ReportResult post(String url, HashMap headers, byte[] data) {
        synchronized (posts) {
            posts.add(new Object[]{url, headers, data});
        }
        return new ReportResult(200, "{}");
    }

    public static boolean send(byte[] payload, String eventType, String appId, String requestId) {
        synchronized (batches) {
            batches.add(new Object[]{payload, eventType, appId, requestId});
        }
        return true;
    }
}
