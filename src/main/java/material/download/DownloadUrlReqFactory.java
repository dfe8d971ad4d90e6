/*
 * Request factory for the download-URL call: it reports its name as DownLoadUrlReq and hands out a
 * new DownloadUrlRequest for each event.
 */
package material.download;

import com.google.gson.internal.n_2;

import core.BaseRequestFactory;
import app.network.HttpRequest;
import app.network.RequestCallback;

/**
 * 下载资源url请求工厂类
 *
 */
public final class DownloadUrlReqFactory extends BaseRequestFactory {
    /**
     * 构造函数
     *
     * @param listener
     */
    public DownloadUrlReqFactory(RequestCallback listener) {
        super(listener);
    }

    /**
     * 创建DownLoadUrl的Http请求
     *
     * @param event Event事件
     * @return DownLoadUrl的Http请求
     */
    @Override
    public n_2 createParser(HttpRequest event) {
        // The cast throws ClassCastException if the event is not a DownloadUrlEvent.
        DownloadUrlEvent downloadUrlEvent = (DownloadUrlEvent) event;
        // A fresh request is built on every call, so no DownloadUrlRequest is shared between
        // calls.
        return new DownloadUrlRequest();
    }

    /**
     * 获取请求名称
     *
     * @return 请求名称
     */
    @Override
    public String getRequestName() {
        return "DownLoadUrlReq";
    }
}
