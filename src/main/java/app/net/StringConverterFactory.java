/*
 * Converter factory for the String type only: String response bodies are decoded by
 * StringResponseConverter, and String request values are encoded by StringRequestConverter.
 */
package app.net;

import com.huawei.hms.network.httpclient.RequestBody;
import com.huawei.hms.network.httpclient.ResponseBody;
import com.huawei.hms.network.restclient.Converter;
import com.huawei.hms.network.restclient.RestClient;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public final class StringConverterFactory extends Converter.Factory{

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, RestClient retrofit) {
        // Because the Type is compared with equals, only the exact class String matches;
        // parameterized types and other CharSequence types do not.
        if (String.class.equals(type)) {
            return new StringResponseConverter();
        }
        // Null signals that this factory does not handle the type.
        return null;
    }


    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, RestClient retrofit) {

        if (String.class.equals(type)) {
            return new StringRequestConverter();
        }

        return null;
    }

}
