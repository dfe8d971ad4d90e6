/*
 * Interceptor that ends the chain. It unwraps a FeatureFlags.Chain, makes sure the request carries
 * a User-Agent header, then runs it on the chain's call with the stored web socket instead of
 * passing it on. Only FeatureFlags chains whose delegate is a CallChain work; any other chain
 * causes a ClassCastException.
 */
package app.net;

import com.huawei.hms.framework.common.ContextHolder;
import com.huawei.hms.framework.common.StringUtils;
import com.huawei.hms.network.httpclient.Interceptor;
import com.huawei.hms.network.httpclient.Request;
import com.huawei.hms.network.httpclient.Response;
import com.huawei.hms.network.httpclient.ResponseBody;
import com.huawei.hms.network.httpclient.websocket.WebSocket;

import java.io.IOException;
import java.util.Set;

public final class UserAgentInterceptor extends Interceptor {

    public final WebSocket webSocket;

    public UserAgentInterceptor(WebSocket webSocket) {
        this.webSocket = webSocket;
    }

    @Override
    public Response<ResponseBody> intercept(Chain chain) throws IOException {
        FeatureFlags.Chain safeChain;
        FeatureFlags.WrappedRequest safeRequest;
        // Any other chain type is refused at once, because the wrapped request and the call can
        // only be reached through the FeatureFlags delegate.
        if (chain instanceof FeatureFlags.Chain) {
            safeChain = (FeatureFlags.Chain) chain;
            safeRequest = (FeatureFlags.WrappedRequest) safeChain.delegate.request();
        } else {
            throw new ClassCastException("the classType has error!,please use SafeApi.SafeChain");
        }

        boolean containsHeader = false;
        Set<String> headerNames = safeRequest.getHeaders().keySet();
        // Header names are compared in lower case, so "user-agent" or "USER-AGENT" already count
        // as present; null names are skipped.
        for (String name : headerNames) {
            if (name != null && StringUtils.toLowerCase(name).equals("user-agent")) {
                containsHeader = true;
                break;
            }
        }

        // A new request is built with the app's user agent and wrapped again, because execute
        // takes a WrappedRequest.
        if (!containsHeader) {
            Request request =
                    safeRequest
                            .newBuilder()
                            .addHeader("User-Agent", UserAgents.getUserAgent(ContextHolder.getAppContext()))
                            .build();
            safeRequest = new FeatureFlags.WrappedRequest(request);
        }
        // The request runs here and is not passed to a next interceptor, so no interceptor placed
        // after this one would run.
        return ((CallChain) safeChain.delegate).call.execute(safeRequest, webSocket);
    }
}
