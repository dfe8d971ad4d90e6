/*
 * Request parameters for the material download detail call: the constructor passes the request
 * path to RequestParams, and the caller fills in materialId and targetId.
 */
package material.download;

import httpbase.RequestParams;

/**
 * 下载资源url请求体
 *
 */
public final class DownloadUrlEvent extends RequestParams {

    /**
     * 下载资源id
     */
    public String materialId;

    /**
     * 目标id
     */
    public String targetId;

    public DownloadUrlEvent() {
        super("/v1/bravevel/download/material/detail");
    }

    @Override
    public String toString() {
        // materialId is printed under the label id.
        return "DownLoadUrlEvent{" + "id='" + materialId + '\'' + ", targetId='"
                + targetId + '\'' + '}';
    }
}
