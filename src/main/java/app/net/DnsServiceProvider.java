/*
 * Holds one shared instance that carries a field for a DNS network service.
 */
package app.net;

import com.huawei.hms.network.inner.api.DnsNetworkService;

public interface DnsServiceProvider {
    DnsServiceProvider INSTANCE = new DnsServiceProvider() {
        public DnsNetworkService dnsService;
    };
}
