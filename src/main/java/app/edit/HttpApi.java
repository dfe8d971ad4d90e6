package app.edit;

import com.huawei.hms.network.httpclient.Submit;
import com.huawei.hms.network.restclient.anno.GET;
import com.huawei.hms.network.restclient.anno.POST;

/**
 * REST client interface. Each call returns a Submit for one POST or GET request.
 */
public interface HttpApi {

    @POST
    Submit postRequest();

    @GET
    Submit getRequest();
}
