package app.net;

import com.huawei.hms.network.httpclient.Interceptor;
import com.huawei.hms.network.httpclient.Request;

/** The engine's chain for one call: the call that executes and the request it carries. */
public final class CallChain extends Interceptor.Chain {
    public final Call call;
    public final Request request;

    public CallChain(Call call, Request request) {
        this.call = call;
        this.request = request;
    }

    @Override
    public Request request() {
        return request;
    }
}
