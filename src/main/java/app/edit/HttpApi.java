package app.edit;

import com.huawei.hms.network.httpclient.Submit;
import com.huawei.hms.network.restclient.anno.GET;
import com.huawei.hms.network.restclient.anno.POST;
import com.huawei.hms.network.restclient.anno.Url;
import com.huawei.hms.network.restclient.anno.HeaderMap;
import com.huawei.hms.network.restclient.anno.Body;

import java.util.Map;

/**
 * REST client interface. Each call returns a Submit for one POST or GET request to the given address.
 */
public interface HttpApi {

    @POST
    Submit postRequest(@Url String url, @HeaderMap Map<String, String> headers, @Body Object body);

    @GET
    Submit getRequest(@Url String url, @HeaderMap Map<String, String> headers);
}
