/*
 * Turns a request and its raw network response into a typed result T.
 */
package download;

import app.net.RawResponse;

public interface ResponseConverter<R extends com.huawei.hms.network.file.api.a_2, T> {
    T convert(R request, RawResponse response);
}
