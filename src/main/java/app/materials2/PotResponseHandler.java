/*
 * Result listener for the content dot request that turns the network layer's replies into
 * MaterialCallback calls. A non-null successful response goes to onSuccess. An unsuccessful one is
 * reported as code 2 and delivered as a MaterialsException. A null response is logged and passed
 * with code 14 to a helper along with the callback.
 */
package app.materials2;

import com.huawei.hms.videoeditor.sdk.materials.network.exception.MaterialsException;

import java.util.Objects;

import analytics.CutContentDotEvent;
import analytics.CutContentDotResponse;
import app.analytics.event.ErrorEvent;
import app.log.LogUtil;
import app.net.event.InnerEvent;
import app.net.event.InnerResponse;
import app.net.event.ResultListener;

public final class PotResponseHandler implements ResultListener {
    public final MaterialCallback callback;

    /**
     * Only the AnalyticsCallback is accepted here, though the field holds it as the general
     * interface.
     */
    public PotResponseHandler(MaterialFetchTask.AnalyticsCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(InnerEvent innerEvent, InnerResponse response) {
        CutContentDotEvent event = (CutContentDotEvent) innerEvent;
        CutContentDotResponse hianalyticsResp = (CutContentDotResponse) response;
        LogUtil.logDebug("pot result return");
        Objects.toString(event);
        if (hianalyticsResp != null) {
            if (hianalyticsResp.isSuccess()) {
                this.callback.onSuccess(hianalyticsResp);
                LogUtil.logDebug("response return success");
                return;
            }
            // The log line appends the response's timeout field rather than the whole response.
            LogUtil.logDebug(com.google.common.primitives.a_2.v("pot failed, response is:").append(hianalyticsResp.timeout).toString());
            ErrorEvent.reportError(String.valueOf(2));
            this.callback.onError(new MaterialsException("pot failed, response is failed", 2));
            return;
        }
        LogUtil.logInfo("response is null");
        com.google.common.primitives.a_2.s("pot response is null", 14, this.callback, 14);
    }

    @Override
    public void onError(InnerEvent innerEvent, int errorCode, String msg) {
        CutContentDotEvent event = (CutContentDotEvent) innerEvent;
        LogUtil.logInfo("pot failed, " + errorCode);
        ErrorEvent.reportError(String.valueOf(errorCode));
        // The exception code is fixed at 2 whatever errorCode is; for example, errorCode 500 is
        // reported as "500" but delivered to the callback as code 2.
        MaterialsException exception = new MaterialsException(msg, 2);
        this.callback.onError(exception);
    }
}
