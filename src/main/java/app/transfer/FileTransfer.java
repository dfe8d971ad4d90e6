package app.transfer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** Fetches one file over HTTP into target on a background thread, reporting progress in percent. */
public final class FileTransfer {
    private static final OkHttpClient client = new OkHttpClient();

    private FileTransfer() {
    }

    public static void start(String url, File target, DownloadListener listener) {
        new Thread(() -> {
            try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
                if (!response.isSuccessful()) {
                    throw new IOException("download failed: HTTP " + response.code());
                }
                ResponseBody body = response.body();
                long total = body.contentLength();
                target.getParentFile().mkdirs();
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(target)) {
                    byte[] buffer = new byte[8192];
                    long done = 0;
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                        done += n;
                        if (total > 0) {
                            listener.onProgressUpdate((int) (done * 100 / total));
                        }
                    }
                }
                listener.onCompleted();
            } catch (Exception e) {
                listener.onError(e);
            }
        }, "material-download").start();
    }
}
