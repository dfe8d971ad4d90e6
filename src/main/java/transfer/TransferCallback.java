package transfer;

import java.io.File;

import app.log.LogUtil;

/** The downloader's callback for one file: names the finished file (dir/fileName) to the listener. */
public final class TransferCallback {
    public final String url;
    public final TransferListener listener;
    public final String dir;
    public final String fileName;

    public TransferCallback(String url, TransferListener listener, String dir, String fileName) {
        this.url = url;
        this.listener = listener;
        this.dir = dir;
        this.fileName = fileName;
    }

    public void onProgress(int progress) {
        listener.onProgress(progress);
    }

    public void onSuccess() {
        listener.onSuccess(new File(dir, fileName));
    }

    public void onFailure(Exception exception) {
        LogUtil.logInfo("download failed: " + url);
        listener.onFailure(exception);
    }
}
