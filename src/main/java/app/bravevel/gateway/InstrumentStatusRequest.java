package app.bravevel.gateway;

import request.BaseRequest;

public final class InstrumentStatusRequest extends BaseRequest {

    public String taskId;

    /**
     * Same taskId field as the cancel request, but a different endpoint path.
     */
    public InstrumentStatusRequest() {
        super("/v1/bravevel/gateway/ai/instrument/status");
    }

}
