/*
 * Defines a cancellable call that runs a wrapped request, optionally over a web socket, and
 * reports finished-request info; the nested Factory creates calls and names their channel.
 */
package app.net;

import com.huawei.hms.network.httpclient.RequestFinishedInfo;
import com.huawei.hms.network.httpclient.ResponseBody;
import com.huawei.hms.network.httpclient.websocket.WebSocket;

import java.io.IOException;

public interface Call {

    interface Factory {
        Call newCall();

        String getChannel();
    }

    RequestFinishedInfo getRequestInfo();

    FeatureFlags.WrappedResponse<ResponseBody> execute(FeatureFlags.WrappedRequest wrappedRequest, WebSocket webSocket) throws IOException;

    void cancel();

    boolean isCanceled();
}
