package downloader;

import android.content.Context;

import com.huawei.hms.network.file.api.GlobalRequestConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import transfer.TransferCallback;

/**
 * Downloads a file on a pool thread. A part left by an earlier attempt (filePath + ".tmp") is
 * resumed with a Range request; the part becomes filePath once complete.
 */
public final class FileDownloader {
    /** Downloads in progress by URL. */
    public static final ConcurrentHashMap<String, FileDownloader> tasks = new ConcurrentHashMap<>();
    private static final OkHttpClient client = new OkHttpClient();
    private static ExecutorService pool;

    public final Options options;
    public final Context context;

    public FileDownloader(Options options, Context context) {
        this.options = options;
        this.context = context;
    }

    private static synchronized ExecutorService pool(GlobalRequestConfig config) {
        if (pool == null) {
            pool = Executors.newFixedThreadPool(config == null ? 8 : Math.max(1, config.threadPoolSize));
        }
        return pool;
    }

    public void start(FileRequest request, TransferCallback callback) {
        tasks.put(request.url, this);
        pool(options.config).execute(() -> {
            try {
                download(request, callback);
                tasks.remove(request.url);
                callback.onSuccess();
            } catch (IOException | RuntimeException e) {
                tasks.remove(request.url);
                callback.onFailure(e instanceof IOException ? (IOException) e : new IOException(e));
            }
        });
    }

    private static void download(FileRequest request, TransferCallback callback) throws IOException {
        File target = new File(request.filePath);
        File part = new File(request.filePath + ".tmp");
        File parent = target.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            throw new IOException("cannot make " + parent);
        }
        long done = part.exists() ? part.length() : 0L;
        Request.Builder builder = new Request.Builder().url(request.url);
        if (done > 0) {
            builder.header("Range", "bytes=" + done + "-");
        }
        try (Response response = client.newCall(builder.build()).execute()) {
            if (response.code() != 200 && response.code() != 206) {
                throw new IOException("HTTP " + response.code());
            }
            boolean append = response.code() == 206;
            if (!append) {
                done = 0L;
            }
            long total = response.body().contentLength() < 0 ? -1L : done + response.body().contentLength();
            try (InputStream in = response.body().byteStream(); FileOutputStream out = new FileOutputStream(part, append)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    done += read;
                    if (total > 0) {
                        callback.onProgress((int) (done * 100 / total));
                    }
                }
            }
        }
        if (target.exists() && !target.delete() || !part.renameTo(target)) {
            throw new IOException("cannot move " + part + " to " + target);
        }
    }

    /** Download options. */
    public static final class Options {
        public GlobalRequestConfig config;

        public Options(int flags) {
        }
    }
}
