package app.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.huawei.hms.network.httpclient.Request;
import com.huawei.hms.network.httpclient.Response;
import com.huawei.hms.network.httpclient.ResponseBody;

import org.junit.Test;

public class CallContextTest {
    @Test
    public void requestsAndResponsesAreWrappedOnceAndNullStaysNull() {
        CallContext context = new CallContext();
        Request plain = new Request.Builder().url("http://localhost/x").addHeader("A", "1").build();
        context.setPendingRequest(plain);
        assertTrue(context.request() instanceof FeatureFlags.WrappedRequest);
        assertEquals("http://localhost/x", context.request().url);
        assertEquals("1", context.request().getHeaders().get("A"));
        Request wrapped = context.request();
        context.setPendingRequest(wrapped);
        assertSame(wrapped, context.request());
        context.setPendingRequest(null);
        assertNull(context.request());

        context.setPendingResponse(Response.ofBytes(201, new byte[] {7}));
        Response<ResponseBody> response = context.response();
        assertTrue(response instanceof FeatureFlags.WrappedResponse);
        assertEquals(201, response.getCode());
        assertEquals(7, response.getBody().bytes()[0]);
        context.setPendingResponse(response);
        assertSame(response, context.response());
    }
}
