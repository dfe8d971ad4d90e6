// Stand-in for the HMS network kit's request context (not served).
package com.huawei.hms.network.inner.api;

import com.huawei.hms.network.httpclient.RequestFinishedInfo;

public interface RequestContext {
    RequestFinishedInfo requestFinishedInfo();
}
