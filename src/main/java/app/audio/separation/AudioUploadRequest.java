package app.audio.separation;

import app.bravevel.gateway.FileUploadInfoRequest;
import app.network.request.AbstractHttpRequest;
import http.HttpResponse;
import app.utils2.CommonUtils;
import appcontext.AppContext;
import app.network.HttpRequest;
import app.log.LogUtil;
import json.JsonBuilder;
import json.JsonUtils;

/**
 * Request that reports file details for an upload; its body comes from a FileUploadInfoRequest.
 */
public final class AudioUploadRequest extends AbstractHttpRequest {
    /**
     * Get gateway
     *
     * @return Return gateway url
     */
    @Override
    public final String getUserAgent() {
        // The value returned is the root URL resolved for the app context, not a user-agent
        // string.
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
        // Never returns null: a missing or unparsable body gives an empty SeparationAudioResp.
        SeparationAudioResp resp;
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
        // Throws ClassCastException for any other request type.
        FileUploadInfoRequest req = (FileUploadInfoRequest) config1;
        JsonBuilder builder = new JsonBuilder();
        // Wire names differ from field names: fileHash goes out as sha256 and fileKey as fileType.
        // Empty or zero fields are left out.
        if (CommonUtils.isNotEmpty(req.fileHash)) {
            builder.put("sha256", req.fileHash);
        }
        if (req.fileSize != 0) {
            builder.put("resourceSize", req.fileSize);
        }
        if (CommonUtils.isNotEmpty(req.fileKey)) {
            builder.put("fileType", req.fileKey);
        }
        return builder;
    }
}
