// Stand-in for the HMS network kit's DNS manager (internal, not served): the hosts it keeps warm and
// its HTTPDNS resolver; source names are not modelled (the number is given as text).
package app.net;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class DnsCache2 {
    private static final DnsCache2 INSTANCE = new DnsCache2();
    public final List<String> hosts = new CopyOnWriteArrayList<>();
    public final BatchDnsResolver resolver = new BatchDnsResolver();

    public static DnsCache2 getInstance() {
        return INSTANCE;
    }

    public static String[] cachedHosts(DnsCache2 cache) {
        return cache.hosts.toArray(new String[0]);
    }

    public String getSourceName(int source) {
        return String.valueOf(source);
    }
}
