package app.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.huawei.hms.network.httpclient.Request;
import com.huawei.hms.network.httpclient.Response;
import com.huawei.hms.network.httpclient.ResponseBody;

import kitserver.KitServer;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

public class UrlConnectionFactoryTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private KitServer server;

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void callSendsHeadersAndReadsReplyOrErrorBody() throws Exception {
        KitServer.route("/echo", (kit, exchange) ->
                kit.send(exchange, 200, "text/plain", "hi " + exchange.getRequestHeaders().getFirst("X-Who")));
        KitServer.route("/missing", (kit, exchange) -> kit.send(exchange, 404, "text/plain", "gone"));
        server = KitServer.start(folder.getRoot());
        UrlConnectionFactory factory = new UrlConnectionFactory(new HttpClient2());
        assertEquals("type_urlconnection", factory.getChannel());

        Request echo = new Request.Builder().url(server.base() + "/echo").addHeader("X-Who", "me").build();
        Response<ResponseBody> ok = factory.newCall().execute(new FeatureFlags.WrappedRequest(echo), null);
        assertEquals(200, ok.getCode());
        assertEquals("hi me", new String(ok.getBody().bytes(), StandardCharsets.UTF_8));

        Request missing = new Request.Builder().url(server.base() + "/missing").build();
        Response<ResponseBody> gone = factory.newCall().execute(new FeatureFlags.WrappedRequest(missing), null);
        assertEquals(404, gone.getCode());
        assertEquals("gone", new String(gone.getBody().bytes(), StandardCharsets.UTF_8));
    }

    @Test
    public void canceledCallDoesNotConnect() throws Exception {
        Call call = new UrlConnectionFactory(new HttpClient2()).newCall();
        call.cancel();
        assertTrue(call.isCanceled());
        try {
            call.execute(new FeatureFlags.WrappedRequest(new Request.Builder().url("http://localhost:1/").build()), null);
            fail();
        } catch (IOException expected) {
            assertEquals("Canceled", expected.getMessage());
        }
    }
}
