/*
 * Describes the task status query. Its parameters come from an InstrumentStatusRequest and its URL
 * root from CommonUtils.getGrsRootUrl, and the reply text is parsed into a DivideQueryTaskResp.
 * There is no getMethod override here, so the method is whatever AbstractHttpRequest supplies.
 */
package app.audio.separation;

import app.bravevel.gateway.InstrumentStatusRequest;
import app.network.request.AbstractHttpRequest;
import http.HttpResponse;
import app.utils2.CommonUtils;
import appcontext.AppContext;
import app.network.HttpRequest;
import app.log.LogUtil;
import json.JsonBuilder;
import json.JsonUtils;

public final class InstrumentQueryRequest extends AbstractHttpRequest {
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
        DivideQueryTaskResp resp;
        // Never returns null: a null body or a null parse result gives an empty
        // DivideQueryTaskResp.
        if (jsonStr == null) {
            LogUtil.info("resp is null");
            resp = new DivideQueryTaskResp();
        } else {
            resp = (DivideQueryTaskResp) JsonUtils.fromJson(DivideQueryTaskResp.class, jsonStr);
            if (resp == null) {
                resp = new DivideQueryTaskResp();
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
        InstrumentStatusRequest req = (InstrumentStatusRequest) config1;
        JsonBuilder builder = new JsonBuilder();
        // A null or empty taskId sends an empty parameter set rather than a blank taskId entry.
        if (CommonUtils.isNotEmpty(req.taskId)) {
            builder.put("taskId", req.taskId);
        }
        return builder;
    }
}
