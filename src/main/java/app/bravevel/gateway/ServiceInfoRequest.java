/*
 * Request parameters that send a type string to the instrument service info path.
 */
package app.bravevel.gateway;

import httpbase.RequestParams;

public final class ServiceInfoRequest extends RequestParams {

    public String type;

    public ServiceInfoRequest() {
        super("/v1/bravevel/gateway/ai/instrument/service/info");
    }

    public String getType() {
        return type;
    }
}
