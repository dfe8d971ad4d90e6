/*
 * Refreshes the DNS cache in the background by resolving the currently cached host names in one
 * batch. The run method takes the host names from DnsCache2, checks the client's backoff, and
 * sends at most five non-empty names to the resolver along with a report tagged as a "dns_init"
 * trigger. Each returned result that carries a host is written back into DnsCacheStore.
 */
package app.net;

import android.os.SystemClock;
import android.text.TextUtils;

import com.huawei.hms.framework.common.ContextHolder;
import com.huawei.hms.framework.common.hianalytics.HianalyticsHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class DnsPrefetchTask implements Runnable {
    public final DnsCache2 dnsManager;

    public DnsPrefetchTask(DnsCache2 dnsManager) {
        this.dnsManager = dnsManager;
    }

    @Override
    public void run() {
        // An empty cache skips resolution entirely, so the store is left unchanged.
        List<String> hosts = new ArrayList<>(Arrays.asList(DnsCache2.cachedHosts(this.dnsManager)));
        BatchDnsResolver resolver = this.dnsManager.resolver;
        List<DnsResult> results;
        if (hosts.isEmpty()) {
            results = new ArrayList<>();
        } else {
            HttpDnsClient client = resolver.client;
            HttpDnsClient.Backoff backoff = client.backoff;
            int count = 0;
            // only resolve when no backoff is set or its interval has passed
            if (backoff == null || SystemClock.elapsedRealtime() - backoff.lastTime > backoff.interval) {
                List<String> batch = new ArrayList<>();
                for (String host : hosts) {
                    // The batch is capped at five non-empty hosts. For example, [a, "", b, c, d,
                    // e, f] gives a, b, c, d, e: the empty entry is skipped without counting, and
                    // f is left out.
                    if (count >= 5) {
                        break;
                    }
                    if (!TextUtils.isEmpty(host)) {
                        batch.add(host);
                        count++;
                    }
                }
                ReportData reportData = new ReportData();
                reportData.put("trigger_type", "dns_init");
                // The same reportData passed to resolve is submitted to the report executor
                // afterwards, and only when isEnableReportNoSeed is true for the application
                // context.
                results = client.resolve(batch, reportData);
                if (HianalyticsHelper.getInstance().isEnableReportNoSeed(ContextHolder.getAppContext())) {
                    HianalyticsHelper.getInstance().getReportExecutor().execute(new HttpDnsClient.ReportTask(reportData));
                }
            } else {
                // While the backoff is active nothing is resolved. For example, with lastTime
                // 1000, interval 500 and now 1400, 400 is not above 500, so nothing is cached.
                results = new ArrayList<>();
            }
        }
        for (DnsResult result : results) {
            // Results without a host are dropped because the store is keyed by host.
            if (!TextUtils.isEmpty(result.host)) {
                DnsCacheStore.put(result.host, result);
            }
        }
    }
}
