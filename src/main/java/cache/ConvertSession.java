package cache;

import java.util.ArrayList;
import java.util.List;

/** The conversions started for the current edit; clear() forgets them. */
public final class ConvertSession {
    public static final class holder {
        public static final ConvertSession instance = new ConvertSession();
    }

    public final List<String> pending = new ArrayList<>();

    public synchronized void clear() {
        pending.clear();
    }
}
