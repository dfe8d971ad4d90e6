/*
 * Passes the service-info query result to a SeparationInfoListener through its MaterialsCallback
 * methods. A reply is cast to AlsNameResp and handed to onSuccess. An HTTP error becomes a
 * SeparationException with the server's message and code, and is then logged together with both.
 */
package app.separation;

import app.bravevel.gateway.ServiceInfoRequest;
import app.audio.separation.AlsNameResp;
import app.network.HttpRequest;
import app.network.HttpResponse;
import app.network.RequestCallback;
import com.huawei.hms.audioeditor.sdk.materials.network.exception.SeparationException;
import app.log.LogUtil;
import ui.callbacks.SeparationInfoListener;

public final class UploadInfoQueryCallback implements RequestCallback
{
    public final MaterialsCallback callback;

    /**
     * The SeparationInfoListener is stored as the MaterialsCallback that gets both results and
     * errors.
     */
    public UploadInfoQueryCallback(SeparationInfoListener callback)
    {
        this.callback = callback;
    }

    @Override
    public void onError(HttpRequest request, int code, String message)
    {
        ServiceInfoRequest request2 = (ServiceInfoRequest) request;
        SeparationException separationException = new SeparationException(message, code);
        callback.onError(separationException);
        LogUtil.error("queryUploadInfo error " + code + message);
    }

    @Override
    public void onSuccess(HttpRequest request, HttpResponse response)
    {
        ServiceInfoRequest request2 = (ServiceInfoRequest) request;
        AlsNameResp rsp = (AlsNameResp) response;
        // The cast throws ClassCastException if the response is not an AlsNameResp.
        callback.onSuccess(rsp);
    }
}
