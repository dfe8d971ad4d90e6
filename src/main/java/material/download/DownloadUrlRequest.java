package material.download;

import com.huawei.hms.audioeditor.HAEEditorLibraryApplication;
import com.huawei.hms.audioeditor.common.network.http.ability.component.http.transport.constants.HttpMethod;

import app.network.HttpRequest;
import http.HttpResponse;
import json.JsonBuilder;
import json.JsonUtils;
import app.network.request.AbstractHttpRequest;
import app.utils2.CommonUtils;

/**
 * 下载资源url请求体
 *
 */
public final class DownloadUrlRequest extends AbstractHttpRequest {

    /**
     * 构建请求体
     *
     * @param messageRequest
     * @return request
     */
    @Override
    public JsonBuilder buildParams(HttpRequest messageRequest) {
        DownloadUrlEvent event = (DownloadUrlEvent) messageRequest;
        JsonBuilder request = new JsonBuilder();
        // materialId and targetId are each added only when non-empty; otherwise the body carries
        // no such key at all.
        if (!CommonUtils.isNullOrEmpty(event.materialId)) {
            request.put("materialId", event.materialId);
        }
        if (!CommonUtils.isNullOrEmpty(event.targetId)) {
            request.put("targetId", event.targetId);
        }
        return request;
    }

    /**
     * 解析响应体
     *
     * @param body
     * @return response
     */
    @Override
    public HttpResponse parseResponse(String body) {
        DownloadUrlResponse response = (DownloadUrlResponse) JsonUtils.fromJson(DownloadUrlResponse.class, body);
        // A body that fails to parse gives an empty response object instead of null, so callers
        // never get null here.
        if (response == null) {
            return new DownloadUrlResponse();
        }
        return response;
    }

    /**
     * 设置请求url
     *
     * @return str
     */
    @Override
    public String getUserAgent() {
        // The value returned is the GRS root URL for the library context, not a user-agent string.
        return CommonUtils.getGrsRootUrl(HAEEditorLibraryApplication.getContext());
    }

    /**
     * 设置请求方式
     *
     * @return 请求方式
     */
    @Override
    public HttpMethod getMethod() {
        return HttpMethod.GET;
    }
}
