/*
 * Forwards the upload-info query result to an UploadCallback. A reply is cast to
 * SeparationAudioResp and passed to onSuccess, which starts the upload. An HTTP error is wrapped
 * in a SeparationException that carries the server's message and code.
 */
package app.separation;

import app.bravevel.gateway.FileUploadInfoRequest;
import app.audio.separation.SeparationAudioResp;
import app.network.HttpRequest;
import app.network.HttpResponse;
import app.network.RequestCallback;
import com.huawei.hms.audioeditor.sdk.materials.network.exception.SeparationException;
import app.log.LogUtil;

public final class UploadInfoCallback implements RequestCallback
{
    public final MaterialsCallback callback;

    public UploadInfoCallback(UploadCallback callback)
    {
        this.callback = callback;
    }

    @Override
    public void onError(HttpRequest request, int code, String message)
    {
        FileUploadInfoRequest request2 = (FileUploadInfoRequest) request;
        SeparationException separationException = new SeparationException(message, code);
        // The error is delivered before it is logged, so the UploadCallback's failure reporting
        // runs first.
        callback.onError(separationException);
        LogUtil.error("queryUploadInfo error ");
    }

    @Override
    public void onSuccess(HttpRequest request, HttpResponse response)
    {
        FileUploadInfoRequest request2 = (FileUploadInfoRequest) request;
        SeparationAudioResp rsp = (SeparationAudioResp) response;
        callback.onSuccess(rsp);
    }
}
