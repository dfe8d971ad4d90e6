/*
 * Runs a prepared HTTP request end to end and can answer from, or write to, a response cache.
 * execute converts the HttpRequest into a PreparedRequest and may answer early: cacheMode 1001
 * reads the cache through the CacheResponseReader subclass, and cacheMode 1002 with an existing
 * cache file may return a synthetic retCode response decided by a stored update time. Otherwise it
 * needs a network, builds a RedirectHandler around the shared sessionState tracker, applies query
 * and form parameters, and sends the request with at most one retry. Successful cacheable bodies
 * are then written to disk on a background executor and to the memory cache.
 */
package app.net.request;

import android.app.ActivityManager;
import android.os.StatFs;
import android.os.SystemClock;
import android.text.TextUtils;

import appcontext.AppContext;

import cache.CacheManager;
import cache.CacheWriteTask;
import cache.MemoryCache;

import com.google.gson.internal.n_2;
import com.google.gson.internal.p_2;
import com.huawei.hms.audioeditor.common.network.NetworkUtil;
import com.huawei.hms.audioeditor.common.network.http.ability.component.exception.NetworkException;
import com.huawei.hms.audioeditor.common.network.http.ability.component.http.transport.constants.HttpMethod;
import com.huawei.hms.network.NetworkKit;
import com.huawei.hms.network.httpclient.HttpClient;
import com.huawei.hms.network.httpclient.Response;
import com.huawei.hms.network.httpclient.Submit;
import com.huawei.hms.network.restclient.RestClient;

import common.DateFormats;
import common.ExecutorHolder;
import common.JsonBuilder;
import common.ThreadPools;

import app.utils.AppUtils;

import app.network.HttpRequest;
import http.HttpResponse;
import http.RedirectHandler;
import http.RequestState;

import ioutil.IoUtils;

import app.log.LogUtil;

import netcore.QueryParams;
import netcore.RequestContext2;
import netcore.RequestInterceptor;
import netcore.RequestListener;
import netcore.ResponseParser;
import netcore.RestApi;
import netcore.Timeouts;
import netcore.TraceTimer;

import networkkit.NetworkKitCallback;

import requestdata.PreparedRequest;

import media.bundle.StringBuilders;

import text.utf8.Utf8Text;

import tracking.RequestTracker;

import app.analytics3.AnalyticsUtil;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.net.ConnectException;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.text.DateFormat;
import java.text.ParseException;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;

import javax.net.ssl.SSLException;

/**
 * Executes prepared HTTP requests, with support for cached responses.
 */
public abstract class AbstractHttpRequester {
    /**
     * Key handed with a default of "-1" to p_2.b when the stored materials update time is read,
     * both in checkUpdateTime and in the cacheMode 1002 branch of execute.
     */
    private static final String HEADER_MATERIALS_UPDATE_TIME = "MaterialsUpdateTime";

    /**
     * Copied onto each RedirectHandler in execute; being final and set only by the constructor, it
     * is always true.
     */
    public final boolean followRedirects;

    /**
     * Required by execute and by readCache, which both throw IOException when it is null before
     * doing any other work.
     */
    public final n_2 messageConverter;

    /**
     * Passed as the tracker to every RedirectHandler created by execute, so all requests made
     * through one instance share this object.
     */
    public final RequestState sessionState = new RequestState();

    public AbstractHttpRequester(n_2 messageConverter) {
        this.followRedirects = true;
        this.messageConverter = messageConverter;
    }

    /**
     * Reads the stored materials update time and parses it; the parsed value is not used.
     */
    public static void checkUpdateTime(String materialUrl) {
        // The stored value falls back to "-1" when the URL is empty or the stored string is empty;
        // the lookup inside the condition runs only for a non-empty URL.
        String updateTime;
        if (TextUtils.isEmpty(materialUrl)
                || TextUtils.isEmpty(updateTime = p_2.b(HEADER_MATERIALS_UPDATE_TIME, String.valueOf(-1L), null))) {
            updateTime = String.valueOf(-1L);
        }
        ThreadLocal formatCache = DateFormats.formatCache;
        if (updateTime != null) {
            DateFormat fmt = DateFormats.get(Locale.US);
            // A ParseException is caught and swallowed, so an unparsable stored time never leaves
            // this method.
            try {
                fmt.parse(updateTime).getTime();
            } catch (ParseException e) {
                int logLevel = LogUtil.level;
            }
        }
    }

    public final HttpResponse execute(HttpRequest httpRequest)
            throws NetworkException, IOException {
        // Read once into a local and checked before any work, so a missing converter fails the
        // call with IOException rather than a later null dereference.
        n_2 messageConv = messageConverter;
        if (messageConv == null) {
            throw new IOException("No message converter!");
        }

        RequestContext2 requestContext = httpRequest.requestContext;
        // traceTimer1 marks the request-conversion, response-receipt and message-conversion stages
        // of this call; traceTimer2 below marks the connection stages.
        TraceTimer traceTimer1 = new TraceTimer();
        traceTimer1.requestContext = requestContext;

        PreparedRequest requestData = messageConv.n(httpRequest);
        traceTimer1.mark("fin_req_cnvt_poit");
        // May be null, which skips the cacheMode 1002 check and the cache write at the end.
        String urlForCache = requestData.cacheKey;

        // request type 1001: answer from the cache only
        if (httpRequest.cacheMode == 1001) {
            checkUpdateTime(urlForCache);

            // The cast requires the runtime instance to be a CacheResponseReader; any other
            // subclass fails here with ClassCastException in cacheMode 1001.
            CacheResponseReader reader = (CacheResponseReader) this;
            HttpResponse response;

            // Only requests marked cacheable may use cache-only mode; others fail with an
            // IOException naming the URL.
            boolean cachHeadCntnu = requestData.cacheable;
            String rqUrl = httpRequest.url;
            if (!cachHeadCntnu) {
                String message = StringBuilders.of("This request is not a cached request! ").append(rqUrl).toString();
                throw new IOException(message);
            }
            // Any exception from reading the cache, including one from decryption, is logged and
            // replaced by a generic IOException.
            try {
                StringBuilder stringBuilder = new StringBuilder();

                LogUtil.info(stringBuilder.append(httpRequest.describe()).append(" load from cache.").toString());
                response = reader.readCache(requestData, httpRequest.requestContext);
            } catch (Exception e) {
                LogUtil.exception(StringBuilders.of("Http-CacheException ").append(rqUrl).toString(), e);
                throw new IOException("read cache exception!");
            }

            // A null result does not end the call: execution falls through to the network path
            // below.
            if (response != null) {
                return response;
            }
        }
        // request type 1002: a cached file exists, compare the stored update time with now
        if (httpRequest.cacheMode == 1002 && urlForCache != null
                && CacheManager.INSTANCE.cache.getCacheFile(urlForCache).exists()) {
            String savedUpdateTime;
            // Same fallback as in checkUpdateTime: an empty URL or empty stored value becomes
            // "-1".
            if (TextUtils.isEmpty(urlForCache)
                    || TextUtils.isEmpty(savedUpdateTime = p_2.b(HEADER_MATERIALS_UPDATE_TIME, String.valueOf(-1L), null))) {
                savedUpdateTime = String.valueOf(-1L);
            }
            checkUpdateTime(urlForCache);

            long nowInUTC = System.currentTimeMillis();
            ThreadLocal formatCache = DateFormats.formatCache;
            // The current time is formatted with the same Locale.US format, so both sides are
            // strings of one format.
            String updateTime = DateFormats.get(Locale.US).format(Long.valueOf(nowInUTC));

            // The comparison is lexicographic on the strings, not numeric; only a stored time that
            // sorts after the formatted current time triggers the early return.
            if (savedUpdateTime != null && updateTime != null && savedUpdateTime.compareTo(updateTime) > 0) {
                String error = String.valueOf(900007);
                traceTimer1.mark("recv_resp_poit");
                JsonBuilder fakeJson = new JsonBuilder();
                fakeJson.put("retCode", error);
                // The synthetic body is a JSON object whose retCode is the string "900007",
                // converted like a real body; contentLength is forced to 0 because nothing was
                // received.
                HttpResponse preFakeJsonResponse = messageConv.o(fakeJson.toString());
                preFakeJsonResponse.contentLength = 0L;
                traceTimer1.mark("fin_msg_cnvt");
                return preFakeJsonResponse;
            }
        }

        // The network check comes after both cache branches, so a cache-only answer works offline.
        if (!NetworkUtil.b()) {
            throw new NetworkException(-4, "No network");
        }

        // A new RequestTracker(1) is used only if the sessionState field is null.
        RequestTracker tracker = this.sessionState;
        if (null == tracker) {
            tracker = new RequestTracker(1);
        }

        // looks up the running process entry of this pid; the result is not used
        int myPid = android.os.Process.myPid();
        ActivityManager manager = (ActivityManager) AppUtils.getSystemService(ActivityManager.class, "activity");
        if (manager == null) {
            LogUtil.error("getProcessName: activitymanager is null.");
        } else {
            List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = manager.getRunningAppProcesses();
            if (runningAppProcesses != null) {
                for (ActivityManager.RunningAppProcessInfo info : runningAppProcesses) {
                    if (info != null && info.pid == myPid) {
                        break;
                    }
                }
            }
        }

        // The prepared request receives the original request context before the RedirectHandler
        // wraps it.
        requestData.requestContext = requestContext;
        RedirectHandler redirectHandler = new RedirectHandler(requestData, tracker);

        redirectHandler.followRedirects = this.followRedirects;

        StringBuilders.of("controlRedirects : ").append(redirectHandler.followRedirects);
        int logLevel = LogUtil.level;

        ResponseParser responseParser = new ResponseParser();
        // Every interceptor runs once, before the URL and body are assembled; retries do not run
        // them again.
        for (RequestInterceptor interceptor : redirectHandler.interceptors) {
            interceptor.intercept();
        }
        RequestTracker responseTracker = redirectHandler.tracker;

        // From here on the request data is read from the handler's prepared request rather than
        // from requestData.
        PreparedRequest preHttpRequest = redirectHandler.prepared;
        QueryParams queryParams = preHttpRequest.queryParams;
        Timeouts timeouts = preHttpRequest.timeouts;
        boolean withQueryParams = !((Map) queryParams.params).isEmpty();
        String reqUrl = preHttpRequest.url;
        if (withQueryParams) {
            StringBuilder fullUrl = StringBuilders.of(reqUrl);
            if (reqUrl == null) {
                throw new IllegalArgumentException("Uneffect http url: null");
            }
            if (!reqUrl.startsWith("http://") && !reqUrl.startsWith("https://")
                    && !reqUrl.startsWith("hwvplayer://")) {
                throw new IllegalArgumentException("Uneffect http url : ".concat(reqUrl));
            }
            String paramsJoint = "?";
            if (reqUrl.indexOf("?") > -1) {
                final String housLast = String.valueOf(reqUrl.charAt(reqUrl.length() - 1));
                paramsJoint = ("&".equals(housLast) || "?".equals(housLast)) ? "" : "&";
            }
            fullUrl.append(paramsJoint).append(queryParams.toString());
        }

        QueryParams form = preHttpRequest.formParams;
        boolean isPostWithForm = !((Map) form.params).isEmpty();
        HttpMethod httpMethod = preHttpRequest.method;
        // Form parameters require POST and no existing body; the body then becomes the UTF-8 text
        // of the encoded form, so a form and an explicit body cannot both be used.
        if (isPostWithForm) {
            if (HttpMethod.POST != httpMethod) {
                throw new IOException("Form request but no POST method!");
            }
            if (preHttpRequest.body != null) {
                throw new IOException("Form request but with request body!");
            }
            String bodyText = form.toString();
            preHttpRequest.body = new Utf8Text(bodyText);
        }

        // Start time passed to appendTiming after each attempt.
        long requestTimeLocal = System.currentTimeMillis();
        RequestContext2 requestContext2 = preHttpRequest.requestContext;
        TraceTimer traceTimer2 = new TraceTimer();
        traceTimer2.requestContext = requestContext2;

        // tryCount counts attempts; statusCode stays -1 until a response arrives and keeps the
        // last attempt's value across a retry.
        int tryCount = 0;
        int statusCode = -1;
        ByteArrayInputStream inputStream = null;

        // Each pass is one attempt; the loop ends only by returning after a response or by
        // rethrowing an IOException.
        while (true) {
            tryCount++;
            String responseBody;
            try {
                // A disabled request fails inside the try, so like any other IOException it is
                // attempted a second time unless the tracker is aborted.
                if (!preHttpRequest.enabled) {
                    throw new IOException("Request is not enabled!");
                }
                NetworkKit.init(AppContext.getContext(), new NetworkKitCallback());
                traceTimer2.mark("http_begn_conn_poit");
                AnalyticsUtil content = preHttpRequest.body;
                redirectHandler.prepare();
                LogUtil.info(StringBuilders.of("init, context = ").append(AppContext.getContext()).toString());

                // A new client is built for every attempt, using the prepared connect and call
                // timeouts and allowing one connection-failure retry inside the client itself.
                RestApi restApi = new RestClient.Builder().httpClient(
                        new HttpClient.Builder()
                                .connectTimeout(timeouts.connectTimeout)
                                .callTimeout(timeouts.callTimeout)
                                .retryTimeOnConnectionFailure(1).build()).build().create(RestApi.class);
                // Dispatch by enum ordinal: ordinal 0 calls get, ordinal 2 calls put and any other
                // ordinal calls send, each after prepareMethod on the handler.
                int ordinal = httpMethod.ordinal();
                Submit submit;
                if (ordinal != 0) {
                    if (ordinal != 2) {
                        redirectHandler.prepareMethod();
                        submit = restApi.send();
                    } else {
                        redirectHandler.prepareMethod();
                        submit = restApi.put();
                    }
                } else {
                    redirectHandler.prepareMethod();
                    submit = restApi.get();
                }
                traceTimer2.mark("http_end_conn_poit");
                Response htwResponse = submit.execute();
                traceTimer2.mark("http_end_send_poit");
                // A successful response supplies its body as a String encoded to UTF-8 bytes; any
                // other response supplies its raw error body bytes, which are parsed the same way.
                if (htwResponse.isSuccessful()) {
                    inputStream = new ByteArrayInputStream(((String) htwResponse.getBody()).getBytes(StandardCharsets.UTF_8));
                } else {
                    inputStream = new ByteArrayInputStream(htwResponse.getErrorBody().bytes());
                }
                // The status code is stored in the tracker before parsing, so it is recorded even
                // when parsing throws.
                statusCode = htwResponse.getCode();
                ((Map) responseTracker.values).put("HTTP Status-Code", statusCode);
                responseBody = responseParser.parse(responseTracker, inputStream,
                        redirectHandler.getHeaders(htwResponse));
            } catch (IOException e3) {
                // only the first attempt is retried, and not after host, connection or TLS errors
                boolean retry = tryCount <= 1
                        && !responseTracker.isAborted()
                        && !(e3 instanceof UnknownHostException)
                        && !(e3 instanceof ConnectException)
                        && !(e3 instanceof SSLException);
                // Example: an UnknownHostException on the first attempt, or any IOException on the
                // second, records the response time and is rethrown; another IOException on the
                // first attempt with the tracker not aborted loops again.
                if (!retry) {
                    ((Map) responseTracker.values).put("HTTP-Response-Time", SystemClock.uptimeMillis());
                    throw e3;
                }
                // The finally block still runs before the next attempt, closing the stream and
                // logging this attempt.
                continue;
            } finally {
                // Runs after every attempt, success or failure: the stream is closed and the
                // handler appends the URL, timing, try count and status code to a builder.
                IoUtils.closeQuietly(inputStream);
                StringBuilder urlBuilder = new StringBuilder(500);
                redirectHandler.appendUrl(urlBuilder, reqUrl);
                redirectHandler.appendTiming(urlBuilder, responseParser, requestTimeLocal, tryCount, statusCode);
                redirectHandler.appendEnd(urlBuilder);
            }

            ((Map) responseTracker.values).put("HTTP-Response-Time", SystemClock.uptimeMillis());
            // Listeners run only after a successful attempt, once per call.
            for (RequestListener listener : redirectHandler.listeners) {
                listener.onResponse();
            }
            traceTimer1.mark("recv_resp_poit");
            // The converted response is handed with the original request to messageConv.i before
            // its length is set.
            HttpResponse response = messageConv.o(responseBody);
            messageConv.i(httpRequest, response);
            System.currentTimeMillis();
            // Counts UTF-8 bytes, not characters.
            int byteLength = responseBody == null ? 0 : AppUtils.toUtf8Bytes(responseBody).length;
            response.contentLength = byteLength;
            traceTimer1.mark("fin_msg_cnvt");

            try {
                // A request that is not cacheable, a response that is not successful, or a null
                // cache key each return the response without caching.
                if (!requestData.cacheable) {
                    return response;
                }
                if (!response.isSuccess()) {
                    return response;
                }
                LogUtil.info("try to cache response.");
                String cacheKey = requestData.cacheKey;
                if (cacheKey == null) {
                    return response;
                }
                File cacheFile = CacheManager.INSTANCE.cache.getCacheFile(cacheKey);
                // This limit uses String.length, a char count, unlike the byte count in
                // contentLength; 5242880 is 5 MB, so a body of 6,000,000 chars is not cached.
                int bodyLength = responseBody.length();
                if (bodyLength >= 5242880) {
                    LogUtil.warn("responseSize:" + bodyLength
                            + " is equal or greater than MAX_FILE_SIZE:5242880, do not cache this response.");
                    return response;
                }
                // Example: a 1000-char body needs 2024 bytes, so 20973544 bytes including the
                // reserve must be strictly less than the free space.
                long requiredSize = bodyLength + 1024;
                // keeps 20 MB free besides the response itself
                long requiredWithReserve = 20971520L + requiredSize;
                boolean enoughSpace;
                try {
                    StatFs fs = new StatFs(ThreadPools.storagePath);
                    long blockSize = fs.getBlockSize();
                    // getAvailableBlocks returns an int, but multiplying by the long blockSize
                    // makes the product a long, so large volumes do not overflow.
                    enoughSpace = requiredWithReserve < fs.getAvailableBlocks() * blockSize;
                    long requiredMb = requiredSize / 1024L / 1024L;
                } catch (Exception e) {
                    LogUtil.exception("error in get storage size .", e);
                    // Any failure reading storage statistics counts as not enough space, so
                    // nothing is cached.
                    enoughSpace = false;
                }
                if (enoughSpace) {
                    // The disk write runs on the shared executor with encryption set by the
                    // request's encrypted flag; execute does not wait for it to finish.
                    CacheWriteTask writeTask = new CacheWriteTask(responseBody, cacheFile, requestData.encrypted);
                    Future<?> future;
                    try {
                        future = ExecutorHolder.executor.submit(writeTask);
                    } catch (RejectedExecutionException e) {
                        LogUtil.error("submit: Task is rejected!");
                        // A rejected task still puts the body in the memory cache, so only the
                        // disk copy is skipped.
                        MemoryCache.put(cacheKey, responseBody);
                        return response;
                    }
                    // A cancelled future is only logged; the memory cache is still filled.
                    if (future.isCancelled()) {
                        LogUtil.warn("submit task,  Future is cancelled");
                    }
                    MemoryCache.put(cacheKey, responseBody);
                    return response;
                }
                LogUtil.warn("no enough space to cache response.");
                return response;
            } catch (Exception e) {
                LogUtil.exception("error in cache saving.", e);
                return response;
            }
        }
    }
}
