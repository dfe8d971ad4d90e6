package material.download;

import app.network.request.RequestConfig2;

/**
 * 下载资源响应体
 *
 */
public final class DownloadUrlResponse extends RequestConfig2 {

    @Override
    public String toString() {
        // Both values always print as the literal null, whatever the response holds.
        return "DownLoadUrlResp{" + "downloadUrl='" + null + '\'' + ", key='"
                + null + '\'' + '}';
    }
}
