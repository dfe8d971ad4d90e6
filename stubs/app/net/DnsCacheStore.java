// Stand-in for the HMS network kit's DNS cache (internal, not served): answers by host, in memory.
package app.net;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class DnsCacheStore {
    public static final Map<String, DnsResult> CACHE = new ConcurrentHashMap<>();

    private DnsCacheStore() {
    }

    public static void put(String host, DnsResult result) {
        CACHE.put(host, result);
    }
}
