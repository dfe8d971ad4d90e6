package app.audio.separation;

import com.google.gson.internal.n_2;

import app.bravevel.gateway.FileUploadInfoRequest;
import app.network.HttpRequest;
import core.BaseRequestFactory;
import app.separation.UploadInfoCallback;

/**
 * Pairs a FileUploadInfoRequest with an AudioUploadRequest parser.
 */
public final class AudioUploadRequestFactory extends BaseRequestFactory {
    /**
     * Constructor
     *
     * @param callback Callback
     */
    public AudioUploadRequestFactory(UploadInfoCallback callback) {
        super(callback);
    }

    /**
     * Request Name
     *
     * @return Return Name
     */
    @Override
    public final String getRequestName() {
        // Three factories in this package return this same name.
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
        // The cast fails early on another request type; a new parser is made per call.
        FileUploadInfoRequest request = (FileUploadInfoRequest) config1;
        return new AudioUploadRequest();
    }
}
