/*
 * Reads a whole response body and decodes it as UTF-8 text.
 */
package app.net;

import com.huawei.hms.network.httpclient.ResponseBody;
import com.huawei.hms.network.restclient.Converter;

public final class StringResponseConverter extends Converter<ResponseBody, String>{

    @Override
    public String convert(ResponseBody responseBody)  {
        try {
            // bytes() loads the full body into memory at once, and any IOException it throws
            // escapes unwrapped through sneakyThrow, although convert declares none.
            return new String(responseBody.bytes(), "UTF-8");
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
