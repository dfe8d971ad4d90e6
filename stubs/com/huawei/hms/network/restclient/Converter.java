// Stand-in for the HMS network kit's Converter (not served): turns a body into a value or a value into
// a body; a Factory answers null for a type it does not handle.
package com.huawei.hms.network.restclient;

import com.huawei.hms.network.httpclient.RequestBody;
import com.huawei.hms.network.httpclient.ResponseBody;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public abstract class Converter<F, T> {
    public abstract T convert(F value) throws IOException;

    public abstract static class Factory {
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, RestClient restClient) {
            return null;
        }

        public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                Annotation[] methodAnnotations, RestClient restClient) {
            return null;
        }
    }
}
