// Stand-in for the HMS network kit's IP latency store (internal, not served): kept in memory only.
package app.net;

import java.util.AbstractMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class IpRecordStore {
    public final ConcurrentHashMap<String, AbstractMap.SimpleEntry<String, Integer>> domainIpEntries = new ConcurrentHashMap<>();
    public final ConcurrentHashMap<String, Integer> ipCounts = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, int[]> records = new ConcurrentHashMap<>();

    public Map<String, int[]> load() {
        return records;
    }

    public void save(Map<String, int[]> latest) {
        if (latest != records) {
            records.putAll(latest);
        }
    }
}
