package download;

import com.huawei.hms.network.file.api.exception.NetworkException;

import java.io.Closeable;

/**
 * Callbacks for a download of request type R whose converted result is T. onError also receives a
 * wrapper, so the failed response can still be inspected.
 */
public interface DownloadListener<R extends com.huawei.hms.network.file.api.a_2, T> {
    /**
     * 复制一份request副本
     *
     * @param sourceRequest 原请求
     * @return 复制的request
     */
    R copyRequest(R sourceRequest);

    /**
     * 下载进度回调
     *
     * @param request  下载请求
     * @param progress 请求进度
     */
    void onProgress(R request, Progress progress);

    /**
     * 下载成功
     *
     * @param response 下载包装响应体
     */
    void onSuccess(ResponseWrapper<R, T, Closeable> response);

    /**
     * 下载失败
     *
     * @param request           下载请求
     * @param e                 失败的原因
     * @param responseException 包装响应体
     */
    void onError(R request, NetworkException e, ResponseWrapper<R, T, Closeable> responseException);
}
