/*
 * Runnable that sends a content dot analytics request for a downloaded resource. run() skips
 * update events and builds a CutContentDotEvent from the event's content id. It sends the event
 * through a CutContentDotRequest whose replies reach a PotResponseHandler wrapping the nested
 * AnalyticsCallback. A missing id or no network ends the run with codes 5 or 20. When TaskGate
 * refuses, the request is not sent and code 9 goes to MaterialsManager.reportPermissionError.
 */
package app.materials2;

import android.text.TextUtils;

import com.huawei.hms.videoeditor.common.network.NetworkUtil;
import com.huawei.hms.videoeditor.sdk.materials.network.exception.MaterialsException;

import analytics.CutContentDotEvent;
import analytics.CutContentDotRequest;
import analytics.CutContentDotResponse;
import app.analytics.event.ErrorEvent;
import app.config.ConfigManager;
import app.event.DownloadResourceEvent;
import app.log.LogUtil;
import app.net.event.EventDispatcher;
import gate.TaskGate;

public final class MaterialFetchTask implements Runnable {
    public final DownloadResourceEvent task;

    public MaterialFetchTask(DownloadResourceEvent task) {
        this.task = task;
    }

    /**
     * Only logs. Both success paths cast the response to CutContentDotResponse, so a non-null
     * response of another type throws ClassCastException.
     */
    public static final class AnalyticsCallback implements MaterialCallback {
        @Override
        public void onResult(Object response) {
            LogUtil.logDebug("response " + response);
            LogUtil.logDebug("hianalyticsResp " + (CutContentDotResponse) response);
        }

        @Override
        public void onError(MaterialsException exception) {
            LogUtil.logInfo(exception.getMessage());
        }

        @Override
        public void onSuccess(Object response) {
            LogUtil.logDebug("response " + response);
            LogUtil.logDebug("hianalyticsResp " + (CutContentDotResponse) response);
        }
    }

    @Override
    public void run() {
        DownloadResourceEvent event = this.task;
        // Update events produce no analytics request at all.
        if (event.isUpdate) {
            return;
        }
        String assetId = event.contentId;
        ConfigManager.getInstance();
        String str;
        // The target id is always sent as an empty string.
        synchronized (ConfigManager.LOCK) {
            str = null;
            if (TextUtils.isEmpty(str)) {
                str = "";
            }
        }
        AnalyticsCallback callback = new AnalyticsCallback();

        // The callback already exists at this point, so a missing id is delivered through it as
        // code 5 and is also reported.
        if (TextUtils.isEmpty(assetId)) {
            LogUtil.logInfo("material id is null");
            callback.onError(new MaterialsException("material id is null", 5));
            ErrorEvent.reportError(String.valueOf(5));
            return;
        }
        CutContentDotEvent cutContentDotEvent = new CutContentDotEvent();
        cutContentDotEvent.contentId = assetId;
        cutContentDotEvent.dotType = 0;
        cutContentDotEvent.targetId = str;
        cutContentDotEvent.source = 1003;
        EventDispatcher<CutContentDotEvent, CutContentDotResponse> requestEvent;

        // When this returns false the run stops with code 20 before any request object is created.
        if (!NetworkUtil.a()) {
            ErrorEvent.reportError(String.valueOf(20));
            callback.onError(new MaterialsException("no internet", 20));
            return;
        }
        // The handler routes the server reply back to the same callback that receives the local
        // failures above.
        PotResponseHandler responseScheduler = new PotResponseHandler(callback);
        requestEvent = new CutContentDotRequest(responseScheduler);
        boolean allow = TaskGate.canRun();
        // Stays 0 when the request is sent and becomes 9 when TaskGate.canRun() is false;
        // reportPermissionError receives it in both cases.
        int error = 0;

        if (allow) {
            requestEvent.send(cutContentDotEvent);
        } else {
            error = 9;
        }
        MaterialsManager.reportPermissionError(error, callback);
    }
}
