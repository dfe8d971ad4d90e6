/*
 * Runs one InnerEvent as an HTTP call through the HMS RestClient and returns the InnerResponse
 * produced by converter.p from the reply text. The request comes from converter.m, is rejected for
 * source 1001, passes its logger's listeners, then gets query parameters appended to the URL and
 * form parameters set as its body. A loop of attempts then builds a fresh client, sends GET or
 * POST and reads the response or error body into a string. Every attempt, whatever its outcome,
 * closes the stream and logs a summary through HttpLogger; the status code and, on finishing, the
 * response time go into the map in metrics.b.
 */
package app.edit;

import android.app.ActivityManager;
import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.huawei.hms.network.NetworkKit;
import com.huawei.hms.network.httpclient.HttpClient;
import com.huawei.hms.network.httpclient.Response;
import com.huawei.hms.network.httpclient.Submit;
import com.huawei.hms.network.restclient.RestClient;
import com.huawei.hms.videoeditor.common.network.http.ability.component.http.transport.constants.HttpMethod;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.ConnectException;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.text.DateFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.net.ssl.SSLException;

import text.encoding.Utf8Text;
import app.context.ContextHolder2;
import app.log.LogUtil;
import app.net.event.DefaultLoader;
import app.net.event.HttpLogger;
import app.net.event.InnerEvent;
import app.net.event.InnerResponse;
import network.request.HttpRequest;
import ai.model.download.QueryParams;
import platform.Services;
import util.FileHelper;
import util.DateFormatUtils;

public final class HttpRequestExecutor {
    /**
     * Created in the constructor, so never null, and handed to HttpLogger with each request.
     */
    public final DefaultLoader requestHolder;
    public final com.google.gson.internal.n_2 messageConverter;
    /**
     * Constant true, copied into each HttpLogger's enabled flag.
     */
    public final boolean controlRedirects = true;

    public HttpRequestExecutor(com.google.gson.internal.n_2 converter) {
        this.requestHolder = new DefaultLoader();
        this.messageConverter = converter;
    }

    /**
     * An empty str skips the stored "MaterialsUpdateTime" lookup and parses "-1"; execute passes
     * null, so it always takes that path. The parsed time is discarded and a ParseException is
     * swallowed.
     */
    public static void checkUpdateTime(String str) {
        String updateTime;
        if (TextUtils.isEmpty(str) || TextUtils.isEmpty(updateTime = com.google.common.primitives.a_2.d("MaterialsUpdateTime",
                String.valueOf(-1L), null))) {
            updateTime = String.valueOf(-1L);
        }
        if (updateTime != null) {
            DateFormat dateFormat = DateFormatUtils.getDateFormat("yyyyMMddHHmmss", Locale.US);
            try {
                dateFormat.parse(updateTime).getTime();
            } catch (ParseException unused) {
                // an unparseable time is ignored
            }
        }
    }

    public final InnerResponse execute(InnerEvent event) throws IOException {
        com.google.gson.internal.n_2 converter = this.messageConverter;
        // Checked first so a missing converter fails before any conversion or network work.
        if (converter == null) {
            throw new IOException("No message converter!");
        }
        EventTracker requestContext = event.context;
        FallbackSource eventTrace = new FallbackSource();
        eventTrace.source = requestContext;
        // Converted and traced before the source check, so rejected events are converted too.
        HttpRequest request = (HttpRequest) converter.m(event);
        eventTrace.recordEvent("fin_req_cnvt_poit");
        if (event.source == 1001) {
            checkUpdateTime(null);
            throw new IOException(com.google.common.primitives.a_2.v("This request is not a cached request! ").append(event.uuid)
                    .toString());
        }
        com.google.android.exoplayer2.source.hls.s_2 valueHolder = this.requestHolder;
        if (valueHolder == null) {
            valueHolder = new com.google.android.exoplayer2.source.hls.s_2(3);
        }

        // Looks for this process's entry among running processes; a null ActivityManager is only
        // logged and the request continues.
        int myPid = android.os.Process.myPid();
        ActivityManager activityManager = (ActivityManager) Services.getService(ActivityManager.class, "activity");
        if (activityManager == null) {
            LogUtil.warn("getProcessName: activitymanager is null.");
        } else {
            List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
            if (processes != null) {
                for (ActivityManager.RunningAppProcessInfo info : processes) {
                    if (info != null && info.pid == myPid) {
                        break;
                    }
                }
            }
        }

        // The event's context is copied onto the request before HttpLogger wraps it.
        request.context = event.context;
        HttpLogger httpLogger = new HttpLogger(request, valueHolder);
        httpLogger.enabled = this.controlRedirects;
        com.google.common.primitives.a_2.v("controlRedirects : ").append(httpLogger.enabled);
        StreamStringReader reader = new StreamStringReader();
        Iterator iterator = httpLogger.lines.iterator();

        // Every listener in the logger's lines gets onFinished before the URL or body is built.
        while (iterator.hasNext()) {
            FinishListener finishListener = (FinishListener) iterator.next();
            finishListener.onFinished();
        }

        com.google.android.exoplayer2.source.hls.s_2 metrics = httpLogger.loader;
        HttpRequest outgoing = httpLogger.requestInfo;
        QueryParams queryParams = outgoing.queryParams;
        RequestConfig2 config = outgoing.config;
        String url = outgoing.url;
        if (!((Map) queryParams.params).isEmpty()) {
            StringBuilder fullUrl = com.google.common.primitives.a_2.v(url);
            if (url == null) {
                throw new IllegalArgumentException("Uneffect http url: null");
            }
            // Only http, https and hwvplayer URLs may take query parameters; others throw
            // IllegalArgumentException.
            if (!url.startsWith("http://") && !url.startsWith("https://") && !url.startsWith("hwvplayer://")) {
                throw new IllegalArgumentException(com.google.common.primitives.a_2.u("Uneffect http url : ", url));
            }
            String separator = "?";
            if (url.indexOf("?") > -1) {
                String last = String.valueOf(url.charAt(url.length() - 1));
                separator = !"&".equals(last) && !"?".equals(last) ? "&" : "";
            }
            url = fullUrl.append(separator).append(queryParams.toString()).toString();
        }

        QueryParams formParams = outgoing.formParams;
        HttpMethod httpMethod = outgoing.method;
        // Form parameters need POST and no existing body; either conflict throws IOException
        // before any connection.
        if (!((Map) formParams.params).isEmpty()) {
            if (HttpMethod.POST != httpMethod) {
                throw new IOException("Form request but no POST method!");
            }
            if (outgoing.body != null) {
                throw new IOException("Form request but with request body!");
            }
            outgoing.body = new Utf8Text(formParams.toString());
        }

        // Passed unchanged to every summary, including those of retries.
        long currentTimeMillis = System.currentTimeMillis();
        FallbackSource connectionTrace = new FallbackSource();
        connectionTrace.source = outgoing.context;
        int attempt = 0;
        // Declared outside the loop so each exit path can close what the latest attempt opened.
        ByteArrayInputStream stream = null;
        // Stays -1 until a response arrives, so earlier failures are summarized with -1.
        int code = -1;
        while (true) {
            attempt++;
            // Cancellation is checked before every attempt, retries included.
            if (!outgoing.active) {
                FileHelper.closeQuietly(stream);
                StringBuilder sb = new StringBuilder(500);
                httpLogger.appendLine(sb, url);
                httpLogger.appendSummary(sb, reader, currentTimeMillis, attempt, code);
                httpLogger.printChunks(sb);
                throw new IOException("Request is cancelled!");
            }
            String responseText;
            try {
                Context context = ContextHolder2.getContext();
                // Runs on every attempt, so a retry also re-initializes NetworkKit and builds a
                // new client.
                NetworkKit.init(context, new NetworkInitCallback());
                connectionTrace.recordEvent("http_begn_conn_poit");
                httpLogger.headersToString();
                LogUtil.info(com.google.common.primitives.a_2.v("init, context = ").append(ContextHolder2.getContext()).toString());
                RestClient.Builder restBuilder = new RestClient.Builder();
                // connectTimeoutMs sets the connect timeout and readTimeoutMs the whole-call
                // timeout.
                HttpClient.Builder clientBuilder = new HttpClient.Builder().connectTimeout(config.connectTimeoutMs)
                        .callTimeout(config.readTimeoutMs);
                HttpApi api = restBuilder.httpClient(clientBuilder.retryTimeOnConnectionFailure(1).build()).build()
                        .create(HttpApi.class);
                Submit submit;
                // The first HttpMethod constant uses getRequest; every other method uses
                // postRequest with the body.
                if (httpMethod.ordinal() != 0) {
                    httpLogger.headersMap();
                    submit = api.postRequest(url, httpLogger.headersMap(), outgoing.body);
                } else {
                    httpLogger.headersMap();
                    submit = api.getRequest(url, httpLogger.headersMap());
                }
                connectionTrace.recordEvent("http_end_conn_poit");
                Response response = submit.execute();
                connectionTrace.recordEvent("http_end_send_poit");
                // Unsuccessful statuses are not thrown: the error body is read and converted like
                // any reply, keeping its real status code.
                if (response.isSuccessful()) {
                    Object body = response.getBody();
                    // A body that is not a String throws ClassCastException, which the Throwable
                    // handler logs and rethrows without retry.
                    stream = new ByteArrayInputStream(((String) body).getBytes(StandardCharsets.UTF_8));
                } else {
                    byte[] errorBytes = response.getErrorBody().bytes();
                    stream = new ByteArrayInputStream(errorBytes);
                }
                code = response.getCode();
                Integer statusCode = code;
                ((Map) metrics.b).put("HTTP Status-Code", statusCode);
                responseText = reader.readString(metrics, stream, httpLogger.getCharset(response));
            } catch (IOException e) {
                // a single retry, unless the failure is about the host, the connection or TLS
                boolean retry = attempt <= 1 && !metrics.b() && !(e instanceof UnknownHostException)
                        && !(e instanceof ConnectException) && !(e instanceof SSLException);
                // Example: a first-attempt SocketTimeoutException with metrics.b() false retries
                // as attempt 2; a second failure has attempt 2 and is rethrown. Response time is
                // stored only when giving up.
                if (!retry) {
                    Long responseTime = SystemClock.uptimeMillis();
                    ((Map) metrics.b).put("HTTP-Response-Time", responseTime);
                }
                FileHelper.closeQuietly(stream);
                StringBuilder sb = new StringBuilder(500);
                httpLogger.appendLine(sb, url);
                httpLogger.appendSummary(sb, reader, currentTimeMillis, attempt, code);
                httpLogger.printChunks(sb);
                if (!retry) {
                    throw e;
                }
                continue;
            } catch (Throwable th) {
                FileHelper.closeQuietly(stream);
                StringBuilder sb = new StringBuilder(500);
                httpLogger.appendLine(sb, url);
                httpLogger.appendSummary(sb, reader, currentTimeMillis, attempt, code);
                httpLogger.printChunks(sb);
                throw th;
            }

            FileHelper.closeQuietly(stream);
            StringBuilder sb = new StringBuilder(500);
            httpLogger.appendLine(sb, url);
            httpLogger.appendSummary(sb, reader, currentTimeMillis, attempt, code);
            httpLogger.printChunks(sb);
            // uptimeMillis is time since boot, so this stores a moment rather than a duration.
            Long responseTime = SystemClock.uptimeMillis();
            ((Map) metrics.b).put("HTTP-Response-Time", responseTime);
            // Callbacks run before conversion, so they fire even if converting the reply then
            // throws.
            for (Callback2 callback : (ArrayList<Callback2>) httpLogger.pendingLines) {
                callback.onComplete();
            }
            eventTrace.recordEvent("recv_resp_poit");
            InnerResponse p = converter.p(responseText);
            converter.j(event, p);
            System.currentTimeMillis();
            // costTime receives the character count of responseText, 0 when null, not a duration.
            p.costTime = responseText == null ? 0L : responseText.length();
            int length = Services.toBytes(responseText).length;
            // Set true on every returned response.
            p.cancelled = true;
            eventTrace.recordEvent("fin_msg_cnvt");
            return p;
        }
    }
}
