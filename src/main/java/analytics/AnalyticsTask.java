/*
 * Request definition that pairs a CutContentDotEvent with a CutContentDotResponse. The domain
 * comes from the material server's base URL, and the response builder logs and returns a new,
 * empty CutContentDotResponse.
 */
package analytics;

import app.log.LogUtil;
import app.net.event.InnerResponse;
import app.request.BaseRequest;
import app.materials2.MaterialServer;

import com.huawei.hms.videoeditor.HVEEditorLibraryApplication;

public final class AnalyticsTask extends BaseRequest<CutContentDotEvent, CutContentDotResponse> {
    @Override
    public final InnerResponse buildResponse() {
        LogUtil.logInfo("resp is null");
        return new CutContentDotResponse();
    }

    @Override
    public final String getDomain() {
        return MaterialServer.baseUrl();
    }
}
