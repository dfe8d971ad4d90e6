package app.net.event;

/**
 * 网络结果监听接口
 *
 * @param <E> 网络请求基类
 * @param <R> 网络响应基类
 */
public interface ResultListener<E extends InnerEvent, R extends InnerResponse> {

    /**
     * 网络请求成功回调
     * @param event 请求事件
     * @param response 响应结果
     */
    void onSuccess(E event, R response);

    /**
     * 网络请求失败回调
     * @param event 请求事件
     * @param errorCode 错误代码
     * @param message 错误信息
     */
    void onError(E event, int errorCode, String message);
}
