/*
 * Runs one request on a worker thread from a shared pool, passes the outcome to a callback and
 * logs how long each stage took. The pools, the registry of running tasks and the delay
 * definitions are shared across all tasks, and the delay definitions are registered once when the
 * class loads. run() records the dequeue point and hands the request to the transport. It then
 * posts either a response or an error code to the listener and, in its finally block, logs the
 * timings and removes the task from runningTasks. Handlers found through IdentifierTagRegistry are
 * told of the start, each failure kind and the finish.
 */
package app.net.event;

import androidx.annotation.NonNull;

import com.google.android.exoplayer2.source.hls.s_2;
import com.huawei.hms.videoeditor.common.network.http.ability.component.exception.ParameterException;
import com.huawei.hms.videoeditor.common.network.http.ability.component.exception.a_2;

import app.bravevel.gateway.SqliteDb;
import app.edit.EventTracker;
import app.edit.HttpRequestExecutor;
import app.edit.IdentifierHandler;
import app.edit.IdentifierTagRegistry;
import app.log.LogUtil;
import app.utils.AppUtils;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.SSLProtocolException;

/**
 * Generic over the request and response types; the constructor casts its arguments to them without
 * checks, so a listener of the wrong type only fails when its callback runs.
 */
public final class HttpTask<E extends InnerEvent, R extends InnerResponse> implements Runnable {
    public static final ThreadPoolExecutor netPool;
    public static final ThreadPoolExecutor cachePool;
    /**
     * Holds tasks keyed by request uuid; run() removes the entry for its own uuid when it
     * finishes, whatever the outcome.
     */
    public static final ConcurrentHashMap runningTasks;
    public int poolId;
    public final E request;
    public final HttpRequestExecutor transport;
    public final EventCallback<E, R> listener;
    public final EventTracker timings;
    public int threadPriority;
    public long threadId;
    /**
     * Stays -1 unless set from outside this class, and is logged as waitNum.
     */
    public int waitNum = -1;
    static {
        // Pool size is the processor count minus one, capped at 4 and at least 2: 8 processors
        // give min(7, 4) = 4, while 2 processors give min(1, 4) = 1, raised to 2.
        int poolSize = Math.max(2, Math.min(Runtime.getRuntime().availableProcessors() - 1, 4));
        netPool = new ThreadPoolExecutor(poolSize, poolSize * 2, 30L, TimeUnit.SECONDS, new LinkedBlockingQueue(), new NamedThreadFactory(false));
        // Same size as netPool but with no extra threads, and its threads are named with the cache
        // prefix.
        cachePool = new ThreadPoolExecutor(poolSize, poolSize, 0L, TimeUnit.SECONDS, new LinkedBlockingQueue(), new NamedThreadFactory(true));
        runningTasks = new ConcurrentHashMap();
        // Each delay is measured between a start point and an end point.
        EventTracker.registerDelayDefinition("wait_in_q_dely", "begn_send_poit", "pop_queu_poit");
        // The stage delays form a chain in which each end point is the next stage's start point,
        // so together they cover the time from begn_send_poit to fin_cbk_poit.
        EventTracker.registerDelayDefinition("req_cnvt_dely", "pop_queu_poit", "fin_req_cnvt_poit");
        EventTracker.registerDelayDefinition("recv_dely", "fin_req_cnvt_poit", "recv_resp_poit");
        EventTracker.registerDelayDefinition("msg_cnvt_dely", "recv_resp_poit", "fin_msg_cnvt");
        EventTracker.registerDelayDefinition("cbk_proc_dely", "fin_msg_cnvt", "fin_cbk_poit");
        // These three split the span from connecting to receiving the response, and they end at
        // the same recv_resp_poit as recv_dely.
        EventTracker.registerDelayDefinition("http_conn_dely", "http_begn_conn_poit", "http_end_conn_poit");
        EventTracker.registerDelayDefinition("http_send_dely", "http_end_conn_poit", "http_end_send_poit");
        EventTracker.registerDelayDefinition("http_recv_dely", "http_end_send_poit", "recv_resp_poit");
    }
    /**
     * Each task gets its own EventTracker, so its timing points never mix with other tasks'.
     */
    public HttpTask(InnerEvent request, HttpRequestExecutor transport, EventDispatcher.ResultHandler listener) {
        this.request = (E)request;
        this.transport = transport;
        this.listener = (EventCallback<E, R>)(EventCallback)listener;
        this.timings = new EventTracker(0);
    }
    public final void logResult(final R response) {
        // A null response is logged as result false and code -1.
        final StringBuilder sBuilder = new StringBuilder().append("fin-if:").append(this.request.getDescription()).append(", id:").append(this.timings.instanceNumber).append(", size:").append(this.getResponseSize(response)).append(", from:").append(this.request.source).append(", group:default, result:").append(response != null && response.isSuccess()).append(", code:").append((response == null) ? "-1" : response.getCode()).append(", poolId:").append(this.poolId).append(", tid:").append(this.threadId).append(", tPry:").append(this.threadPriority).append(", waitNum:").append(this.waitNum).append(", waitDelay:").append(this.timings.getDelay("wait_in_q_dely")).append(", reqConvertDelay:").append(this.timings.getDelay("req_cnvt_dely")).append(", recvDelay:").append(this.timings.getDelay("recv_dely"));
        final long httpConnDelay = this.timings.getDelay("http_conn_dely");
        // The HTTP sub-delays are appended only when getDelay returns a value above -1; the other
        // delays are always logged, whatever their value.
        if (httpConnDelay > -1L) {
            sBuilder.append(", httpConnDelay:").append(httpConnDelay);
        }
        final long httpSendDelay = this.timings.getDelay("http_send_dely");
        if (httpSendDelay > -1L) {
            sBuilder.append(", httpSendDelay:").append(httpSendDelay);
        }
        final long httpRecvDelay = this.timings.getDelay("http_recv_dely");
        if (httpRecvDelay > -1L) {
            sBuilder.append(", httpRecvDelay:").append(httpRecvDelay);
        }
        sBuilder.append(", respConvertDelay:").append(this.timings.getDelay("msg_cnvt_dely")).append(", callbackDelay:").append(this.timings.getDelay("cbk_proc_dely"));
        LogUtil.logDebug(sBuilder.toString());
    }
    /**
     * Returns the response's costTime, logged under "size", or -1 when there is no response.
     */
    private long getResponseSize(final InnerResponse response) {
        return (response != null) ? response.costTime : -1L;
    }
    /**
     * Copies the transport's HTTP status into request.extras under "HttpCode", creating the map
     * when it is null: a status of 404 is stored as "404". A warning is logged when the request,
     * transport or requestHolder is null.
     */
    public final void recordHttpCode() {
        if (this.request != null && this.transport != null) {
            final s_2 requestHolder = this.transport.requestHolder;
            if (requestHolder != null) {
                final Integer statusCode = (Integer)AppUtils.castIfInstance(Integer.class, ((Map)requestHolder.b).get("HTTP Status-Code"));
                final String httpCode = (statusCode == null) ? "" : String.valueOf(statusCode);
                // An empty string here means no Integer status was found, so extras stay
                // untouched.
                if (httpCode.length() == 0 || "".equals(httpCode.trim())) {
                    return;
                }
                if (this.request.extras == null) {
                    this.request.extras = new HashMap<>();
                }
                this.request.extras.put("HttpCode", httpCode);
                return;
            }
        }
        LogUtil.logWarn("setHttpCodeToEvent params error!");
    }
    @Override
    public final void run() {
        final EventCallback<E, R> listener = this.listener;
        final EventTracker timings = this.timings;
        // Ends the wait_in_q_dely stage and starts req_cnvt_dely.
        timings.recordEvent("pop_queu_poit");
        final int source = this.request.source;
        // Read before any change so the finally block can put the same value back.
        final int previousPriority = android.os.Process.getThreadPriority(android.os.Process.myTid());
        if (source == 1001) {
            // Requests from source 1001 get a raised Android thread priority. It is restored
            // when the task finishes, so later tasks on the pooled thread do not keep it.
            android.os.Process.setThreadPriority(-2);
        }
        // Used only as the key for IdentifierTagRegistry lookups, with the request as its database
        // value.
        final SqliteDb executor = new SqliteDb(1);
        executor.database = this.request;
        final Thread currentThread = Thread.currentThread();
        // These are Java Thread values, separate from the Android priority set above, and are kept
        // only for logResult.
        this.threadPriority = currentThread.getPriority();
        this.threadId = currentThread.getId();
        final IdentifierHandler handler = IdentifierTagRegistry.INSTANCE.findByTag(executor);
        if (handler != null) {
            handler.onStart();
        }
        final String uuid = this.request.uuid;
        // Gives the request this task's tracker so timing points can be recorded against it while
        // the request is processed.
        this.request.context = timings;
        R response = null;
        try {
            // Only this call can throw into the catch blocks below, and a failure here leaves
            // response null for the log.
            response = (R)transport.execute(request);
            final s_2 requestHolder = transport.requestHolder;
            if (requestHolder != null) {
                requestHolder.a();
            }
            this.recordHttpCode();
            ((ResultCallback)listener).postResult(request, response);
        }
        catch (ParameterException e) {
            LogUtil.logError("ParameterException " + uuid, e);
            this.recordHttpCode();
            final IdentifierHandler errorHandler = IdentifierTagRegistry.INSTANCE.findByTag(executor);
            if (errorHandler != null) {
                errorHandler.onParameterError();
            }
            ((ResultCallback)listener).postError(request, 900012);
        }
        catch (a_2 e) {
            this.recordHttpCode();
            final IdentifierHandler errorHandler = IdentifierTagRegistry.INSTANCE.findByTag(executor);
            if (errorHandler != null) {
                errorHandler.onAbort();
            }
            LogUtil.logWarn(new StringBuilder().append("Http-AbortRuntimeException ").append(uuid).append(" aborted.").toString());
        }
        catch (SocketTimeoutException e) {
            LogUtil.logError("Http-TimeOutException " + uuid, e);
            this.recordHttpCode();
            final IdentifierHandler errorHandler = IdentifierTagRegistry.INSTANCE.findByTag(executor);
            if (errorHandler != null) {
                errorHandler.onTimeout();
            }
            ((ResultCallback)listener).postError(request, 900004);
        }
        catch (SSLProtocolException e) {
            LogUtil.logError("Https-SSLProtocolException " + uuid, e);
            this.recordHttpCode();
            final IdentifierHandler errorHandler = IdentifierTagRegistry.INSTANCE.findByTag(executor);
            if (errorHandler != null) {
                errorHandler.onSslError();
            }
            ((ResultCallback)listener).postError(request, 900000);
        }
        catch (IOException e) {
            LogUtil.logError("Http-IOException " + uuid, e);
            this.recordHttpCode();
            final IdentifierHandler errorHandler = IdentifierTagRegistry.INSTANCE.findByTag(executor);
            if (errorHandler != null) {
                errorHandler.onIoError();
            }
            ((ResultCallback)listener).postError(request, 900000);
        }
        catch (Exception e) {
            LogUtil.logError("Http-Exception " + uuid, e);
            this.recordHttpCode();
            final IdentifierHandler errorHandler = IdentifierTagRegistry.INSTANCE.findByTag(executor);
            if (errorHandler != null) {
                errorHandler.onException();
            }
            ((ResultCallback)listener).postError(request, -2);
        }
        catch (Throwable t) {
            LogUtil.logError("Http-Throwable " + uuid, t);
            this.recordHttpCode();
            final IdentifierHandler errorHandler = IdentifierTagRegistry.INSTANCE.findByTag(executor);
            if (errorHandler != null) {
                errorHandler.onThrowable();
            }
            ((ResultCallback)listener).postError(request, -2);
        }
        finally {
            // Restores the priority that was read at the start, because the pooled thread runs
            // later tasks too.
            if (source == 1001) {
                android.os.Process.setThreadPriority(previousPriority);
            }
            // Runs on every path, so HttpCode is set even after an abort, which posts no error.
            this.recordHttpCode();
            // Marks the end of the callback stage before logging so that cbk_proc_dely is
            // available to logResult.
            timings.recordEvent("fin_cbk_poit");
            this.logResult(response);
            HttpTask.runningTasks.remove(uuid);
            // Sets the request as the key again before the final lookup, so the finish handler is
            // found with the same key as at the start.
            executor.database = this.request;
            final IdentifierHandler finishHandler = IdentifierTagRegistry.INSTANCE.findByTag(executor);
            if (finishHandler != null) {
                finishHandler.onFinish();
            }
        }
    }
    /**
     * Creates the threads for both pools: each thread is named from a prefix and a shared counter
     * starting at 1, is forced to be non-daemon and logs any uncaught exception.
     */
    public static final class NamedThreadFactory implements ThreadFactory
    {
        public final AtomicInteger threadNumber = new AtomicInteger(1);
        public final String namePrefix;

        @Override
        public final Thread newThread(@NonNull Runnable runnable) {
            StringBuilder builder = new StringBuilder().append(namePrefix);
            String name = androidx.activity.d_2.e(threadNumber, builder);
            Thread thread = new Thread(runnable, name);
            // Non-daemon threads keep the JVM from exiting while they run, whatever daemon state
            // the new thread inherited.
            if (thread.isDaemon()) {
                thread.setDaemon(false);
            }
            thread.setUncaughtExceptionHandler(new UncaughtLogger());
            return thread;
        }

        public NamedThreadFactory(boolean cache) {
            // The prefix combines "pa-" with "cache-" or "net-", so threads of the two pools can
            // be told apart by name.
            namePrefix = com.google.common.primitives.a_2.v("pa-").append(cache ? "cache-" : "net-").toString();
        }
    }
    public static final class UncaughtLogger implements Thread.UncaughtExceptionHandler
    {
        @Override
        public final void uncaughtException(final Thread thread, final Throwable t) {
            // Only logs the exception with the thread's name; the thread still ends after this
            // handler returns.
            LogUtil.logError(com.google.common.primitives.a_2.v("ThreadPool found uncaught exception: ").append(thread.getName()).toString(), t);
        }
    }
}
