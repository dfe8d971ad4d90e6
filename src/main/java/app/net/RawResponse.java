package app.net;

import java.io.Closeable;

/**
 * The raw response of a file-transfer request (ConnectionUtils names it transfer.TransferResponse).
 */
public class RawResponse {
    private final Closeable rawResponse;

    public RawResponse(Closeable rawResponse) {
        this.rawResponse = rawResponse;
    }

    public Closeable rawResponse() {
        return rawResponse;
    }
}
