package download2;

import com.huawei.hms.network.file.api.GlobalRequestConfig;
import com.huawei.hms.network.file.core.Constants;
import com.huawei.hms.network.file.core.FileManagerException;
import com.huawei.hms.network.httpclient.HttpClient;
import com.huawei.hms.network.httpclient.Response;
import com.huawei.hms.network.httpclient.ResponseBody;
import com.huawei.hms.network.httpclient.Submit;

import hash.FileHashUtils;
import download.Progress;
import text.TextBuilder;
import network.file.request.GetRequest;
import processing.ProcessorCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;

import okhttp3.Request;

/**
 * Fetches one task's byte range (GET with "Range: bytes=start-end") into the task's temp file, resuming
 * after the bytes already finished. A task that covers the whole file is checked against the request's
 * SHA-256 checksum, when it has one, and then renamed to its file name.
 */
public final class DownloadWorker {
    public final GlobalRequestConfig config;
    public final HttpClient httpClient;
    /** The running call, so it can be cancelled. */
    public Submit<ResponseBody> call;

    public DownloadWorker(GlobalRequestConfig config, HttpClient httpClient) {
        this.config = config;
        this.httpClient = httpClient;
    }

    public Response download(DownloadTask task, ProcessorCallback callback) {
        GetRequest request = (GetRequest) task.a;
        long from = task.startPos + task.l;
        Request.Builder builder = new Request.Builder().url(request.url)
                .header("Range", "bytes=" + from + "-" + (task.endPos < 0 ? "" : String.valueOf(task.endPos)));
        for (Map.Entry<String, String> header : request.headers.entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        okhttp3.Call okCall = httpClient.okHttpClient.newCall(builder.build());
        call = new Submit<>(okCall);
        File temp = new File(task.getTempFilePath());
        try (okhttp3.Response reply = okCall.execute()) {
            if (reply.code() != 206 && !(reply.code() == 200 && from == 0)) {
                throw new FileManagerException(Constants.ErrorCode.TASK_DOWNLOAD_HTTP_ERROR, "http code " + reply.code());
            }
            long total = task.a();
            try (InputStream in = reply.body().byteStream(); OutputStream out = new FileOutputStream(temp, task.l > 0)) {
                byte[] buffer = new byte[8192];
                int read;
                long start = System.currentTimeMillis();
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    task.recordPerformance(task.l, task.k, read);
                    task.l += read;
                    if (callback != null) {
                        long millis = Math.max(1, System.currentTimeMillis() - start);
                        callback.onProgress(task, new Progress(total > 0 ? (int) (task.l * 100 / total) : 0, total, task.l,
                                task.l * 1000 / millis));
                    }
                }
            }
            if (task.startPos == 0 && task.endPos == request.fileSize - 1) {
                finish(request, task, temp);
            }
            TextBuilder.logDebug("DownloadWorker", "range done:" + task);
            return Response.ofHeaders(reply.code(), reply.headers().toMultimap());
        } catch (IOException e) {
            throw new FileManagerException(Constants.ErrorCode.TASK_DOWNLOAD_HTTP_ERROR, String.valueOf(e.getMessage()));
        }
    }

    private static void finish(GetRequest request, DownloadTask task, File temp) throws IOException {
        if (request.checksum != null && !request.checksum.isEmpty() && !request.checksum.equalsIgnoreCase(FileHashUtils.getFileHash(temp))) {
            temp.delete();
            throw new FileManagerException(Constants.ErrorCode.TASK_DOWNLOAD_CHECK_ERROR, "checksum mismatch");
        }
        File target = new File(task.fileName);
        if (!temp.renameTo(target)) {
            throw new IOException("rename failed: " + target);
        }
    }
}
