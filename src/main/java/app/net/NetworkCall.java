/*
 * Runs one HTTP or WebSocket request synchronously through an interceptor chain while a
 * deadline-ordered watchdog list enforces a timeout for the whole call. The constructor picks a
 * per-call stream holder (a shared no-op holder for WebSocket calls), builds the retry interceptor
 * and converts the core_call_timeout option to nanoseconds. execute enters the timeout, records
 * the route and request in the CallContext, and assembles and proceeds through the chain. On
 * success or failure it stores the finished info, notifies the client listener and the stream
 * holder, and exits the timeout. Failures are thrown as IOException variants.
 */
package app.net;

import com.huawei.hms.framework.common.hianalytics.HianalyticsHelper;
import com.huawei.hms.network.exception.NetworkInternalExceptionImpl;
import com.huawei.hms.network.exception.NetworkTimeoutExceptionImpl;
import com.huawei.hms.network.httpclient.Interceptor;
import com.huawei.hms.network.httpclient.RequestFinishedInfo;
import com.huawei.hms.network.httpclient.Response;
import com.huawei.hms.network.httpclient.ResponseBody;
import com.huawei.hms.network.httpclient.websocket.WebSocket;
import com.huawei.hms.network.inner.api.InterceptorNetworkService;
import com.huawei.hms.network.inner.api.NetworkKitInnerImpl;
import com.huawei.hms.network.inner.api.NetworkService;

import errors.Exceptions;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

public final class NetworkCall {
    public final HttpClient2 client;
    public final FeatureFlags.WrappedRequest request;
    /**
     * Receives lifecycle callbacks: onCallStart, onChainStart, onRequest, then onResponse or
     * onFailure.
     */
    public final NullStreamHolder streamHolder;
    public final RetryRouter retryRouter;
    public final CallTimeout callTimeout;
    /**
     * Shared with the RetryRouter and the chain, it accumulates channel, request, response or
     * failure and finished info, and it is what the listener's beginRequest and endRequest
     * receive.
     */
    public final CallContext requestRecord = new CallContext();
    public final WebSocket webSocket;
    /**
     * Set by recordResult, and null when the retry router has no tracker.
     */
    public RequestFinishedInfo lastFinishedInfo;

    public NetworkCall(HttpClient2 httpClient, FeatureFlags.WrappedRequest request, WebSocket webSocket) {
        this.client = httpClient;
        this.request = request;
        this.webSocket = webSocket;
        if (webSocket == null) {
            CallStreamHolder.Factory factory = httpClient.streamFactory;
            // The id comes from a counter shared by all calls, so each CallStreamHolder gets a
            // distinct id.
            long callId = CallStreamHolder.Factory.nextCallId.getAndIncrement();
            this.streamHolder = new CallStreamHolder(callId, factory.listener);
        } else {
            this.streamHolder = NullStreamHolder.instance;
        }
        this.retryRouter = new RetryRouter(requestRecord, httpClient);
        this.callTimeout = new CallTimeout(this);
        // The option is in milliseconds, so 10000 becomes 10,000,000,000 ns. A negative value
        // throws, and 0 means the call is never placed on the watchdog list.
        long timeout = request.getOptions().getLong("core_call_timeout");
        TimeUnit unit = TimeUnit.MILLISECONDS;
        if (timeout < 0L) {
            throw new IllegalArgumentException("timeout < 0: " + timeout);
        }
        if (unit == null) {
            throw new IllegalArgumentException("unit == null");
        }
        this.callTimeout.timeoutNanos = unit.toNanos(timeout);
    }

    /**
     * Pulls the finished info from the retry router's tracker and attaches the outcome to it. A
     * Response or an Exception is stored only when the info is a FinishedRequestInfo; other result
     * types are ignored.
     */
    public final <T> void recordResult(T result) {
        RequestTracker tracker = this.retryRouter.tracker;
        if (tracker == null) {
            this.lastFinishedInfo = null;
        } else {
            RequestFinishedInfo requestFinishedInfo = tracker.getFinishedInfo();
            this.lastFinishedInfo = requestFinishedInfo;
            if (this.lastFinishedInfo instanceof FinishedRequestInfo) {
                if (result instanceof Response) {
                    ((FinishedRequestInfo) this.lastFinishedInfo).response = (Response) result;
                } else if (result instanceof Exception) {
                    ((FinishedRequestInfo) this.lastFinishedInfo).exception = (Exception) result;
                }
            }
        }
        RequestFinishedInfo finishedInfo = this.lastFinishedInfo;
        // This is copied even when null, so the record never keeps stale info.
        this.requestRecord.finishedInfo = finishedInfo;
    }

    public final Response<ResponseBody> execute() {
        try {
            this.streamHolder.onCallStart();

            // enter the call timeout: insert it into the watchdog list, ordered by deadline
            CallTimeout timeout = this.callTimeout;
            // A timeout that is already queued means execute was entered again before exit.
            if (timeout.inQueue) {
                throw new IllegalStateException("Unbalanced enter/exit");
            }
            long timeoutNanos = timeout.timeoutNanos;
            if (timeoutNanos != 0L) {
                timeout.inQueue = true;
                Class<WatchdogTimeout> lock = WatchdogTimeout.class;
                synchronized (lock) {
                    // The first timed call creates the sentinel head and starts the single
                    // watchdog thread, both under the class lock.
                    if (WatchdogTimeout.head == null) {
                        WatchdogTimeout.head = new WatchdogTimeout();
                        new WatchdogTimeout.Watchdog().start();
                    }
                    long now = System.nanoTime();
                    if (timeoutNanos == 0L) {
                        throw new AssertionError();
                    }
                    // timeoutAt holds the absolute deadline, and ordering compares differences
                    // from now, as System.nanoTime values must be compared.
                    long remaining = (timeout.timeoutAt = timeoutNanos + now) - now;
                    WatchdogTimeout prev = WatchdogTimeout.head;
                    WatchdogTimeout next;
                    // The loop walks to the first node with a later deadline. For example, with
                    // queued deadlines of now+2s and now+5s, a 3s timeout goes between them. Equal
                    // deadlines go after existing ones because the comparison is strict.
                    while (true) {
                        next = prev.next;
                        if (next == null || remaining < next.timeoutAt - now) {
                            break;
                        }
                        prev = next;
                    }
                    timeout.next = next;
                    prev.next = timeout;
                    // Waiters on the class lock are woken only when the new timeout becomes first,
                    // the one case where the earliest deadline changes.
                    if (prev == WatchdogTimeout.head) {
                        lock.notifyAll();
                    }
                }
            }

            // The channel is recorded before beginRequest so the listener sees it.
            String channel = this.client.resolveRoute(this.request).getChannel();
            this.requestRecord.channel = channel;
            this.requestRecord.setPendingRequest(this.request);
            this.client.listener.beginRequest(this.requestRecord);

            HttpClient2 client = this.client;
            // Without both SSL objects the listener still gets endRequest, and the thrown
            // exception reaches the outer catch.
            if (client.trustManager != null && client.sslSocketFactory != null) {

                this.streamHolder.onChainStart();
                this.streamHolder.onRequest(this.request);

                // Copies are made so that the service interceptors added below do not touch the
                // client's own lists.
                ArrayList<Interceptor> interceptorChain = new ArrayList<Interceptor>(
                        Collections.unmodifiableList(this.client.interceptors));
                ArrayList<Interceptor> networkInCaches = new ArrayList<Interceptor>(
                        Collections.unmodifiableList(this.client.networkInterceptors));

                for (NetworkService netService : NetworkKitInnerImpl.getInstance().getAll()) {
                    if (!(netService instanceof InterceptorNetworkService)) continue;
                    InterceptorNetworkService interceptorNetService = (InterceptorNetworkService) netService;
                    boolean networn = interceptorNetService.isNetworkInterceptor();
                    Interceptor interceptor = interceptorNetService.getInterceptor();
                    if (networn) {
                        networkInCaches.add(interceptor);
                        continue;
                    }
                    interceptorChain.add(interceptor);
                }

                // The chain order is: client interceptors, non-network service interceptors, retry
                // router, bridge and connect (HTTP only), network interceptors, and a user-agent
                // interceptor last. The chain starts at index 0.
                interceptorChain.add(this.retryRouter);
                if (this.webSocket == null) {    //http走。
                    interceptorChain.add(new BridgeInterceptor(this.client.cookieJar));
                    interceptorChain.add(new ConnectInterceptor());
                }
                interceptorChain.addAll(networkInCaches);
                interceptorChain.add(new UserAgentInterceptor(this.webSocket));

                FeatureFlags.Chain chain = new FeatureFlags.Chain(
                        new RealInterceptorChain(this.client,
                                this.requestRecord,
                                interceptorChain,
                                this.streamHolder,
                                0,
                                null));

                try {
                    Response<ResponseBody> response = chain.proceed(this.request);
                    this.recordResult(response);
                    this.requestRecord.setPendingResponse(response);
                    this.client.listener.endRequest(this.requestRecord);
                    this.streamHolder.onResponse(response);
                    // Leaves the watchdog list before returning the response.
                    this.callTimeout.exit();
                    return response;
                } catch (Throwable exception) {
                    IOException ioException;
                    if (exception instanceof IOException) {
                        // When exit returns true, the I/O failure is rewrapped with the message
                        // "Timeout". Feature flag 4 selects the network-kit exception type over a
                        // plain IOException.
                        if (this.callTimeout.exit()) {
                            IOException tempIo = (IOException) exception;
                            if (FeatureFlags.isEnabled(4)) {
                                ioException = new NetworkTimeoutExceptionImpl("Timeout", tempIo);
                            } else {
                                ioException = new IOException("Timeout", tempIo);
                            }
                        } else {
                            ioException = (IOException) exception;
                        }
                    } else {
                        // A non-I/O throwable is wrapped, the timeout is exited, and the throwable
                        // is reported as "crash".
                        String errorMessage = exception.getMessage();
                        if (FeatureFlags.isEnabled(4)) {
                            ioException = new NetworkInternalExceptionImpl(errorMessage, exception);
                        } else {
                            ioException = new IOException(errorMessage, exception);
                        }
                        this.callTimeout.exit();
                        HianalyticsHelper.getInstance().reportException(exception, "crash");
                    }
                    // The failure is recorded before endRequest so the listener sees it.
                    this.recordResult(ioException);
                    this.requestRecord.failure = ioException;
                    this.client.listener.endRequest(this.requestRecord);
                    this.streamHolder.onFailure(ioException);
                    throw ioException;
                }
            } else {
                this.client.listener.endRequest(this.requestRecord);
                throw Exceptions.newNetworkException("The trustManager or sslSocketFactory of httpClient is null");
            }
        } catch (Throwable iae) {
            // A timeout still queued when the call fails is taken off the watchdog list.
            if (this.callTimeout.inQueue) {
                this.callTimeout.exit();
            }
            // Rethrows the throwable unchanged, including checked IOExceptions, although execute
            // declares none.
            throw sneakyThrow(iae);
        }
    }

    //if not sneakyThrow, 强制try/catch
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
