// Stand-in for the HMS network kit's request context (not served): what one call carried and gave.
package com.huawei.hms.network.inner.api;

import com.huawei.hms.network.httpclient.Request;
import com.huawei.hms.network.httpclient.RequestFinishedInfo;
import com.huawei.hms.network.httpclient.Response;
import com.huawei.hms.network.httpclient.ResponseBody;

public abstract class RequestContext {
    public abstract String getChannel();

    public abstract Request request();

    public abstract RequestFinishedInfo requestFinishedInfo();

    public abstract Response<ResponseBody> response();

    public abstract Throwable throwable();
}
