/*
 * Bundles a request, its raw closeable response, the converted data and a map for extra values.
 * When the response is an httpclient Response, its headers are also copied into a map keyed by
 * lowercase name.
 */
package download;

import com.huawei.hms.network.httpclient.Response;

import java.io.Closeable;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Response包装类，除了Response本身，还数据具体业务信息
 *
 * @param <R> 网络请求
 * @param <C> 转换后的响应对象类型
 * @param <T> 原始的响应对象类型
 */
public final class ResponseWrapper<R extends com.huawei.hms.network.file.api.a_2, C, T extends Closeable> {
    public final R request;
    /**
     * 原始响应对象
     */
    public final T response;
    /**
     * 根据原始响应对象转换后的具体业务数据
     */
    public final C data;
    /**
     * Always created empty, and the constructor never fills it.
     */
    public final HashMap extras;
    /**
     * 响应头，键为小写
     */
    public HashMap headers;

    public ResponseWrapper(com.huawei.hms.network.file.api.a_2 request, Closeable response, Object data) {
        this.extras = new HashMap();
        // These casts are unchecked, so a mismatched type surfaces as ClassCastException only
        // where the field is read.
        this.request = (R) request;
        this.response = (T) response;
        this.data = (C) data;
        // 获取response中的headers信息
        if (response == null || !(response instanceof Response)) {
            return;
        }
        Map<String, List<String>> headers = ((Response) response).getHeaders();
        // A Response with null or empty headers still gets an empty map, not null.
        this.headers = new HashMap<>();
        if (headers == null || headers.isEmpty()) {
            return;
        }
        for (Map.Entry<String, List<String>> entry : headers.entrySet()) {
            // Locale.ROOT keeps lowercasing independent of the device locale. Names that differ
            // only in case collapse to one key, and whichever entry comes later in iteration wins.
            this.headers.put(entry.getKey().toLowerCase(Locale.ROOT), entry.getValue());
        }
    }
}
