/*
 * Describes one gateway call for the instruments used in separation. The root URL comes from
 * CommonUtils.getGrsRootUrl and the method is GET. buildParams turns a ServiceInfoRequest's type
 * into an alsName parameter, and parseResponse turns the reply text into an AlsNameResp.
 */
package app.audio.separation;

import com.huawei.hms.audioeditor.common.network.http.ability.component.http.transport.constants.HttpMethod;

import app.bravevel.gateway.ServiceInfoRequest;
import app.network.request.AbstractHttpRequest;
import http.HttpResponse;
import app.utils2.CommonUtils;
import appcontext.AppContext;
import app.network.HttpRequest;
import app.log.LogUtil;
import json.JsonBuilder;
import json.JsonUtils;

public final class AlsNameRequest extends AbstractHttpRequest {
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
     * Get Method
     *
     * @return Return HttpMethod
     */
    @Override
    public final HttpMethod getMethod() {
        return HttpMethod.GET;
    }

    /**
     * parse return
     *
     * @param jsonStr json
     * @return Return body
     */
    @Override
    public final HttpResponse parseResponse(String jsonStr) {
        AlsNameResp resp;
        // parseResponse never returns null: a null body and a parse that yields null both give an
        // empty AlsNameResp, so callers can read its fields without first checking the result.
        if (jsonStr == null) {
            LogUtil.info("resp is null");
            resp = new AlsNameResp();
        } else {
            resp = (AlsNameResp) JsonUtils.fromJson(AlsNameResp.class, jsonStr);
            if (resp == null) {
                resp = new AlsNameResp();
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
        // The cast throws ClassCastException unless the request passed in is a ServiceInfoRequest.
        ServiceInfoRequest req = (ServiceInfoRequest) config1;
        JsonBuilder builder = new JsonBuilder();
        builder.put("alsName", req.getType());
        return builder;
    }
}
