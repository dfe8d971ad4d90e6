/*
 * Describes a call keyed by the task id of a CancelInstrumentRequest. The URL root comes from
 * CommonUtils.getGrsRootUrl, and the reply text is parsed into a SeparationAudioResp, the same
 * response type AudioUploadRequest uses.
 */
package app.audio.separation;

import app.bravevel.gateway.CancelInstrumentRequest;
import app.network.request.AbstractHttpRequest;
import http.HttpResponse;
import app.utils2.CommonUtils;
import appcontext.AppContext;
import app.network.HttpRequest;
import app.log.LogUtil;
import json.JsonBuilder;
import json.JsonUtils;

public final class SeparationAudioQuery extends AbstractHttpRequest {
    /**
     * Get gateway
     *
     * @return Return gateway url
     */
    @Override
    public final String getUserAgent() {
        return CommonUtils.getGrsRootUrl(AppContext.getContext());
    }

    /**
     * parse return
     *
     * @param jsonStr json
     * @return Return body
     */
    @Override
    public final HttpResponse parseResponse(String jsonStr) {
        SeparationAudioResp resp;
        // Never returns null: a null body or a null parse result yields an empty
        // SeparationAudioResp.
        if (jsonStr == null) {
            LogUtil.info("resp is null");
            resp = new SeparationAudioResp();
        } else {
            resp = (SeparationAudioResp) JsonUtils.fromJson(SeparationAudioResp.class, jsonStr);
            if (resp == null) {
                resp = new SeparationAudioResp();
            }
        }
        return resp;
    }

    /**
     * build params
     *
     * @param config1 body
     * @return Return JsonBuilder
     */
    @Override
    public final JsonBuilder buildParams(HttpRequest config1) {
        // The cast fails for any request that is not a CancelInstrumentRequest, and a null or
        // empty taskId leaves the parameters empty.
        CancelInstrumentRequest req = (CancelInstrumentRequest) config1;
        JsonBuilder builder = new JsonBuilder();
        if (CommonUtils.isNotEmpty(req.taskId)) {
            builder.put("taskId", req.taskId);
        }
        return builder;
    }
}
