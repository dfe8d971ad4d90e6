package app.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.huawei.hms.framework.common.ContextHolder;
import com.huawei.hms.network.httpclient.Interceptor;
import com.huawei.hms.network.httpclient.Request;
import com.huawei.hms.network.httpclient.RequestFinishedInfo;
import com.huawei.hms.network.httpclient.Response;
import com.huawei.hms.network.httpclient.ResponseBody;
import com.huawei.hms.network.httpclient.websocket.WebSocket;

import org.junit.Test;

public class UserAgentInterceptorTest {
    /** Records what execute was handed. */
    private static final class RecordingCall implements Call {
        FeatureFlags.WrappedRequest request;
        WebSocket webSocket;

        @Override public RequestFinishedInfo getRequestInfo() { return null; }
        @Override public FeatureFlags.WrappedResponse<ResponseBody> execute(FeatureFlags.WrappedRequest request, WebSocket webSocket) {
            this.request = request;
            this.webSocket = webSocket;
            return new FeatureFlags.WrappedResponse<>(Response.ofBytes(200, new byte[0]));
        }
        @Override public void cancel() { }
        @Override public boolean isCanceled() { return false; }
    }

    private static String agentSent(Request request, WebSocket webSocket) throws Exception {
        RecordingCall call = new RecordingCall();
        FeatureFlags.Chain chain = new FeatureFlags.Chain(new CallChain(call, new FeatureFlags.WrappedRequest(request)));
        Response<ResponseBody> response = new UserAgentInterceptor(webSocket).intercept(chain);
        assertEquals(200, response.getCode());
        assertSame(webSocket, call.webSocket);
        String found = null;
        for (java.util.Map.Entry<String, String> header : call.request.getHeaders().entrySet()) {
            if (header.getKey().equalsIgnoreCase("user-agent")) {
                assertEquals("only one user agent", null, found);
                found = header.getValue();
            }
        }
        return found;
    }

    @Test
    public void defaultUserAgentIsAddedOnlyWhenNoneIsSet() throws Exception {
        System.setProperty("http.agent", "TestAgent/1.0");
        Request bare = new Request.Builder().url("http://localhost/a").build();
        assertEquals("TestAgent/1.0", agentSent(bare, null));

        Request own = new Request.Builder().url("http://localhost/a").addHeader("uSer-AgEnt", "Mine").build();
        assertEquals("Mine", agentSent(own, null));
    }

    @Test
    public void otherChainsAreRefused() throws Exception {
        Interceptor.Chain plain = new Interceptor.Chain() {
            @Override public Request request() { return new Request.Builder().url("http://localhost/").build(); }
        };
        try {
            new UserAgentInterceptor(null).intercept(plain);
            fail();
        } catch (ClassCastException expected) {
            assertTrue(expected.getMessage().contains("SafeApi.SafeChain"));
        }
    }
}
