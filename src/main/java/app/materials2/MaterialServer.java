package app.materials2;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.huawei.hms.framework.network.grs.GrsBaseInfo;
import com.huawei.hms.framework.network.grs.GrsClient;
import com.huawei.hms.videoeditor.HVEEditorLibraryApplication;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.log.LogUtil;
import app.net.event.InnerEvent;
import app.net.event.InnerResponse;
import app.net.event.ResultListener;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Sends one materials request as JSON to the kit's materials host (looked up through GRS) and
 * hands the parsed answer to a ResultListener on the main thread. Error codes as the event
 * dispatcher's: the server's retCode, -2 unreadable, 900000 I/O, 900004 timeout.
 */
public final class MaterialServer {
    private static final OkHttpClient client = new OkHttpClient();
    private static final ExecutorService pool = Executors.newCachedThreadPool();
    private static final Handler main = new Handler(Looper.getMainLooper());
    private static final Gson gson = new Gson();

    private MaterialServer() {
    }

    public static String baseUrl() {
        return new GrsClient(HVEEditorLibraryApplication.getContext(), new GrsBaseInfo())
                .synGetGrsUrl("com.huawei.cloud.videoeditorkit", "ROOT");
    }

    @SuppressWarnings("unchecked")
    public static <R extends InnerResponse> void post(String path, Object body, InnerEvent event, Class<R> type, ResultListener listener) {
        pool.execute(() -> {
            int code;
            String message;
            try {
                Request request = new Request.Builder().url(baseUrl() + path)
                        .post(RequestBody.create(gson.toJson(body), MediaType.get("application/json"))).build();
                try (Response response = client.newCall(request).execute()) {
                    R answer = gson.fromJson(response.body().string(), type);
                    if (answer != null && answer.isSuccess()) {
                        main.post(() -> listener.onSuccess(event, answer));
                        return;
                    }
                    message = answer == null ? "innerResponse is null" : answer.getMessage();
                    try {
                        code = Integer.parseInt(answer.getCode());
                    } catch (Exception e) {
                        code = -2;
                    }
                }
            } catch (SocketTimeoutException e) {
                code = 900004;
                message = e.getMessage();
            } catch (IOException e) {
                code = 900000;
                message = e.getMessage();
            } catch (RuntimeException e) {
                code = -2;
                message = e.getMessage();
            }
            LogUtil.logWarn("materials request " + path + " failed: " + code);
            int errorCode = code;
            String errorMessage = message == null ? "" : message;
            main.post(() -> listener.onError(event, errorCode, errorMessage));
        });
    }
}
