package app.bravevel.gateway;

import request.BaseRequest;

/**
 * Its taskId names the instrument task to cancel at the fixed path.
 */
public final class CancelInstrumentRequest extends BaseRequest {

    public String taskId;

    public CancelInstrumentRequest() {
        super("/v1/bravevel/gateway/ai/instrument/cancel");
    }

}
