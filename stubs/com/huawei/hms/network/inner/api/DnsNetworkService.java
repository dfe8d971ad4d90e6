// Stand-in for the HMS network kit's DNS service (not served): the engine copy only declares a field of it.
package com.huawei.hms.network.inner.api;

public interface DnsNetworkService {
}
