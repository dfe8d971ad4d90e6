// Stand-in for the Umeng analytics SDK (not served): an event is kept in this process only and is
// sent nowhere.
package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MobclickAgent {
    /** The ids of the events reported so far. */
    public static final List<String> events = new ArrayList<>();

    public static void onEvent(Context context, String eventId, Map<String, String> attributes) {
        events.add(eventId);
    }
}
