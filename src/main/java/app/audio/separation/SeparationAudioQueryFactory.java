/*
 * Pairs a SeparationAudioQuery parser with an AudioSeparation.SeparationCallback through
 * BaseRequestFactory, under the request name DivideAudioReq, which AlsNameRequestFactory and
 * AudioUploadRequestFactory also return.
 */
package app.audio.separation;

import com.google.gson.internal.n_2;

import callbacks.AudioSeparation;
import app.network.HttpRequest;
import app.bravevel.gateway.CancelInstrumentRequest;
import core.BaseRequestFactory;

public final class SeparationAudioQueryFactory extends BaseRequestFactory {
    /**
     * Constructor
     *
     * @param callback Callback
     */
    public SeparationAudioQueryFactory(AudioSeparation.SeparationCallback callback) {
        super(callback);
    }

    /**
     * Request Name
     *
     * @return Return Name
     */
    @Override
    public final String getRequestName() {
        return "DivideAudioReq";
    }

    /**
     * Create parser
     *
     * @param config1 request
     * @return Return n_2
     */
    @Override
    public final n_2 createParser(HttpRequest config1) {
        // Throws ClassCastException unless given a CancelInstrumentRequest, and the returned
        // parser keeps nothing from it.
        CancelInstrumentRequest request = (CancelInstrumentRequest) config1;
        return new SeparationAudioQuery();
    }
}
