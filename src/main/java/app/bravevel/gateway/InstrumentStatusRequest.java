/*
 * Request parameters that send a taskId to the instrument status path.
 */
package app.bravevel.gateway;

import httpbase.RequestParams;

public final class InstrumentStatusRequest extends RequestParams {

    public String taskId;

    public InstrumentStatusRequest() {
        super("/v1/bravevel/gateway/ai/instrument/status");
    }

}
