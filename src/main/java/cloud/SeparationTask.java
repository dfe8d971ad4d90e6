package cloud;

import analytics.SeparationEvent;

import app.separation.MaterialsCallback;

import com.huawei.hms.audioeditor.sdk.bean.SeparationBean;
import com.huawei.hms.audioeditor.sdk.materials.network.exception.SeparationException;

import android.os.Handler;
import android.os.Looper;

import app.audio.separation.DivideQueryTaskResp;
import app.audio.separation.InstrumentQueryRequestFactory;
import app.audio.separation.SeparationAudioResp;
import app.bravevel.gateway.InstrumentStatusRequest;
import app.separation.SeparationQueryCallback;
import app.separation.SeparationTaskCallback;
import com.google.gson.Gson;
import com.huawei.hms.network.httpclient.HttpClient;
import appcontext.AppContext;
import okhttp3.Request;
import okhttp3.Response;
import request.UploadFile;
import request.UploadRequestInfo;
import upload.UploadRequestBody;
import upload.UploadTask;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * One cloud separation run of the selected instruments, and the per-audio track states the panel
 * keeps between runs (keyed by the audio path).
 */
public final class SeparationTask {
    public static final LinkedHashMap<String, List<SeparationBean>> cache = new LinkedHashMap<>();

    public boolean isRunning;
    public boolean isCancelled;
    public boolean finished;
    public int successCount;
    public int failCount;
    public int totalCount;
    public int pollCount;
    public int errorCount;
    public long startTime = System.currentTimeMillis();
    public MaterialsCallback callback;
    public ArrayList<SeparationBean> beans;
    public SeparationEvent event;
    /** The analytics state of this run; null when none is kept. */
    public app.report.TaskReporter.TaskState taskState;
    /** The audio came from the base (true) or from a file. */
    public boolean useBase;
    /** The upload of the audio, once the server said where. */
    public app.upload.UploadRequest uploadRequest;
    /** The server's id of the uploaded audio, which the status queries name. */
    public String taskId;
    /** The audio being separated (the upload's file). */
    public String path;

    /** Time between two status queries (the status reply's time-out counts in these steps). */
    public static final long POLL_MILLIS = 3000L;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Gson GSON = new Gson();

    /** The stored tracks of this audio (copies, as read from storage); empty when none were stored. */
    public static List<SeparationBean> getBeans(String path) {
        synchronized (cache) {
            List<SeparationBean> list = cache.get(path);
            return list == null ? new ArrayList<>() : copy(list);
        }
    }

    /** Stores copies: later changes to the panel's rows don't reach the stored states. */
    public static void saveBeans(String path, List<SeparationBean> list) {
        synchronized (cache) {
            cache.put(path, copy(list));
        }
    }

    private static List<SeparationBean> copy(List<SeparationBean> list) {
        List<SeparationBean> copies = new ArrayList<>();
        for (SeparationBean bean : list) {
            copies.add(GSON.fromJson(GSON.toJson(bean), SeparationBean.class));
        }
        return copies;
    }

    /** A request that could not be sent (9: no network) fails its callback at once. */
    public static void checkResultCode(int resultCode, MaterialsCallback callback) {
        if (resultCode != 0 && callback != null) {
            callback.onError(new SeparationException("network unavailable", resultCode));
        }
    }

    public void cancel() {
        isCancelled = true;
        finished = true;
        isRunning = false;
    }

    /**
     * Sends the audio of uploadRequest where the upload-info reply says, then starts the status
     * queries; a failed upload goes to onFail.
     */
    public void upload(SeparationAudioResp where, MaterialsCallback onFail) {
        taskId = where.fileId;
        path = (String) ((List<?>) uploadRequest.files.get("file")).get(0);
        new Thread(() -> {
            try {
                UploadRequestInfo info = new UploadRequestInfo();
                if (where.headers != null) {
                    info.headers.putAll(where.headers);
                }
                UploadRequestBody body = new UploadRequestBody(new UploadTask(info),
                        Collections.singletonList(new UploadFile(path, 0, new File(path).length())), null);
                Request request = new Request.Builder().url(where.url)
                        .method(where.method == null ? "PUT" : where.method, body.toOkHttp()).build();
                try (Response reply = new HttpClient.Builder().build().okHttpClient.newCall(request).execute()) {
                    if (!reply.isSuccessful()) {
                        throw new IOException("upload failed: " + reply.code());
                    }
                }
                poll();
            } catch (Exception e) {
                onFail.onError(new SeparationException("upload fail", 2));
            }
        }, "separation-upload").start();
    }

    /** Asks the server for the task's status, unless the task is over. */
    public void poll() {
        if (finished || isCancelled) {
            return;
        }
        InstrumentStatusRequest request = new InstrumentStatusRequest();
        request.taskId = taskId;
        new InstrumentQueryRequestFactory(new SeparationTaskCallback(new SeparationQueryCallback(this))).send(request);
    }

    /** The next status query, POLL_MILLIS from now. */
    public void pollLater() {
        MAIN.postDelayed(this::poll, POLL_MILLIS);
    }

    /**
     * Downloads each selected instrument's result next to the app's files and hands the bean, with
     * its output path, to callback; an instrument the reply lacks, or a failed download, fails it.
     */
    public void collect(DivideQueryTaskResp reply) {
        new Thread(() -> {
            File dir = new File(AppContext.getContext().getFilesDir(), "separation");
            dir.mkdirs();
            String name = new File(path).getName().replaceFirst("\\.[^.]*$", "");
            for (SeparationBean bean : beans) {
                String url = null;
                if (reply.divideResult != null) {
                    for (DivideQueryTaskResp.DivideResult result : reply.divideResult) {
                        if (bean.getInstrument().equals(result.instrument)) {
                            url = result.url;
                        }
                    }
                }
                File out = new File(dir, name + "_" + bean.getInstrument() + ".wav");
                try (Response response = new HttpClient.Builder().build().okHttpClient
                        .newCall(new Request.Builder().url(url == null ? "" : url).build()).execute()) {
                    if (!response.isSuccessful()) {
                        throw new IOException("download failed: " + response.code());
                    }
                    try (InputStream in = response.body().byteStream()) {
                        Files.copy(in, out.toPath(), StandardCopyOption.REPLACE_EXISTING);
                    }
                    bean.setOutAudioPath(out.getPath());
                    bean.setFileKey(path);
                    successCount++;
                    callback.onSuccess(bean);
                } catch (Exception e) {
                    failCount++;
                    callback.onError(new SeparationException("download fail " + bean.getInstrument(), 2));
                }
            }
            isRunning = false;
        }, "separation-download").start();
    }
}
