/*
 * Request parameters that send a taskId to the instrument cancel path.
 */
package app.bravevel.gateway;

import httpbase.RequestParams;

public final class CancelInstrumentRequest extends RequestParams {

    public String taskId;

    public CancelInstrumentRequest() {
        super("/v1/bravevel/gateway/ai/instrument/cancel");
    }

}
