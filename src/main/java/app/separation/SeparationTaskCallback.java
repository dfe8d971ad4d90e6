/*
 * Adapts the HTTP result of an instrument status query to a MaterialsCallback. A reply is cast to
 * DivideQueryTaskResp and passed on. Any HTTP error becomes a SeparationException with code 2, and
 * the server's code and message are not passed along.
 */
package app.separation;

import app.audio.separation.DivideQueryTaskResp;
import app.bravevel.gateway.InstrumentStatusRequest;
import app.network.HttpRequest;
import app.network.HttpResponse;
import app.network.RequestCallback;
import com.huawei.hms.audioeditor.sdk.materials.network.exception.SeparationException;

public final class SeparationTaskCallback implements RequestCallback
{
    public final MaterialsCallback callback;

    /**
     * The constructor takes a SeparationQueryCallback, so replies reach its status handling and
     * polling.
     */
    public SeparationTaskCallback(SeparationQueryCallback callback)
    {
        this.callback = callback;
    }

    @Override
    public void onError(HttpRequest request, int code, String message)
    {
        InstrumentStatusRequest request2 = (InstrumentStatusRequest) request;
        if (callback != null)
        {
            callback.onError(new SeparationException("Query task fail", 2));
        }
    }

    @Override
    public void onSuccess(HttpRequest request, HttpResponse response)
    {
        InstrumentStatusRequest request2 = (InstrumentStatusRequest) request;
        DivideQueryTaskResp rsp = (DivideQueryTaskResp) response;
        callback.onSuccess(rsp);
    }
}
