/*
 * Turns a String into a text/plain request body made from its UTF-8 bytes.
 */
package app.net;

import com.huawei.hms.network.base.common.RequestBodyProviders;
import com.huawei.hms.network.httpclient.RequestBody;
import com.huawei.hms.network.restclient.Converter;

public final class StringRequestConverter extends Converter<String, RequestBody>{

    @Override
    public RequestBody convert(String value)  {
        try {
            // A null value makes getBytes throw NullPointerException, which is rethrown unchanged,
            // and so is the checked UnsupportedEncodingException that this charset-name form
            // declares.
            return RequestBodyProviders.create("text/plain; charset=UTF-8", value.getBytes("UTF-8"));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows the original exception, checked or not, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
