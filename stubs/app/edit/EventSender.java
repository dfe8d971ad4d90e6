package app.edit;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/** Stands for the HiAnalytics SDK's upload: the entries it would send are kept in {@link #sent}. */
public final class EventSender {
    public static final List<MediaEntry> sent = new ArrayList<>();

    private final MediaEntry[] entries;

    public EventSender(Context context, String tag, MediaEntry[] entries, String appId, java.util.Map<String, String> extras) {
        this.entries = entries;
    }

    public void send() {
        synchronized (sent) {
            sent.addAll(Arrays.asList(entries));
        }
    }
}
