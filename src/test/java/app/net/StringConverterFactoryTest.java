package app.net;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.huawei.hms.network.httpclient.RequestBody;
import com.huawei.hms.network.httpclient.ResponseBody;
import com.huawei.hms.network.restclient.Converter;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.List;

public class StringConverterFactoryTest {
    private final StringConverterFactory factory = new StringConverterFactory();
    private final Annotation[] none = new Annotation[0];

    @Test
    @SuppressWarnings("unchecked")
    public void stringBodiesAreUtf8TextAndOtherTypesAreDeclined() throws Exception {
        Converter<String, RequestBody> toBody =
                (Converter<String, RequestBody>) factory.requestBodyConverter(String.class, none, none, null);
        RequestBody body = toBody.convert("héllo");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        body.writeTo(out);
        assertEquals("text/plain; charset=UTF-8", body.contentType());
        assertArrayEquals("héllo".getBytes("UTF-8"), out.toByteArray());

        Converter<ResponseBody, ?> fromBody = factory.responseBodyConverter(String.class, none, null);
        assertEquals("héllo", fromBody.convert(new ResponseBody("héllo".getBytes("UTF-8"))));

        Type listOfString = StringConverterFactoryTest.class.getDeclaredField("strings").getGenericType();
        assertNull(factory.responseBodyConverter(listOfString, none, null));
        assertNull(factory.requestBodyConverter(CharSequence.class, none, none, null));
    }

    @SuppressWarnings("unused")
    private List<String> strings;
}
