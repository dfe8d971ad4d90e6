// Stand-in for the HMS network kit's Interceptor (not served): sees a call's request through its chain.
package com.huawei.hms.network.httpclient;

import java.io.IOException;

public abstract class Interceptor {
    public abstract Response<ResponseBody> intercept(Chain chain) throws IOException;

    public abstract static class Chain {
        public abstract Request request();
    }
}
