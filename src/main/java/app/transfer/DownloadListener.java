package app.transfer;

/** Events of one file transfer. */
public interface DownloadListener {
    void onError(Exception ex);

    void onProgressUpdate(int progress);

    void onCompleted();
}
