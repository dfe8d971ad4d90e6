/*
 * Builds the parser for the task status query under the name DivideInstrumentQueryTaskReq, handing
 * the SeparationTaskCallback to BaseRequestFactory.
 */
package app.audio.separation;

import com.google.gson.internal.n_2;

import app.bravevel.gateway.InstrumentStatusRequest;
import app.network.HttpRequest;
import core.BaseRequestFactory;
import app.separation.SeparationTaskCallback;

public final class InstrumentQueryRequestFactory extends BaseRequestFactory {
    /**
     * Constructor
     *
     * @param callback Callback
     */
    public InstrumentQueryRequestFactory(SeparationTaskCallback callback) {
        super(callback);
    }

    /**
     * Request Name
     *
     * @return Return Name
     */
    @Override
    public final String getRequestName() {
        return "DivideInstrumentQueryTaskReq";
    }

    /**
     * Create parser
     *
     * @param config1 request
     * @return Return n_2
     */
    @Override
    public final n_2 createParser(HttpRequest config1) {
        // The cast throws ClassCastException for any other request type. The new
        // InstrumentQueryRequest takes no state from the request, so each call gets its own
        // independent parser.
        InstrumentStatusRequest request = (InstrumentStatusRequest) config1;
        return new InstrumentQueryRequest();
    }
}
