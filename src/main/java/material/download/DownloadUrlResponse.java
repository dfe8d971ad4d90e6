/*
 * Response body whose downloadUrl and key are filled from JSON by
 * DownloadUrlRequest.parseResponse, which returns an empty instance when parsing gives null.
 */
package material.download;

import app.network.request.RequestConfig2;

/**
 * 下载资源响应体
 *
 */
public final class DownloadUrlResponse extends RequestConfig2 {
    public String downloadUrl;

    public String key;

    @Override
    public String toString() {
        return "DownLoadUrlResp{" + "downloadUrl='" + downloadUrl + '\'' + ", key='"
                + key + '\'' + '}';
    }
}
