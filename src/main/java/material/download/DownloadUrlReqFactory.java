package material.download;

import com.google.gson.internal.n_2;

import app.network.event.RequestEventFactory;
import app.network.http.HttpRequest;
import app.separation.SeparationListener;

/**
 * 下载资源url请求工厂类
 *
 */
public final class DownloadUrlReqFactory extends RequestEventFactory {
    /**
     * 构造函数
     *
     * @param listener
     */
    public DownloadUrlReqFactory(SeparationListener listener) {
        super(listener);
    }

    /**
     * 创建DownLoadUrl的Http请求
     *
     * @param event Event事件
     * @return DownLoadUrl的Http请求
     */
    @Override
    public n_2 createHttpRequest(HttpRequest event) {
        // Any other event type throws ClassCastException here; the request reads the event's
        // fields later, in buildParams.
        DownloadUrlEvent downloadUrlEvent = (DownloadUrlEvent) event;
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
