/*
 * Turns an InnerEvent into an HttpTask, runs it on a thread pool and routes the outcome back
 * through a ResultHandler to the subclass's TaskGate. send builds the request through the
 * subclass, fails fast with -4 when offline, registers the task under the event's uuid in
 * HttpTask.runningTasks and submits it. The task reports to the ResultHandler, whose EventHandler
 * base delivers on the main looper; ResultHandler then maps a null, failed or successful response
 * onto notifyError or outListener.onSuccess.
 */
package app.net.event;

import app.edit.HttpRequestExecutor;
import app.edit.IdentifierTagRegistry;
import app.edit.Marker;
import app.log.LogUtil;
import app.net.task.TaskGate;
import app.network2.NetworkMonitor;
import app.utils.AppUtils;
import util.LoggingThreadPoolExecutor;
import util.NamedThreadFactory;
import util.ThreadUtils;

import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 事件发送与结果分发的基类
 *
 * @param <Event> InnerEvent's type
 * @param <Response> InnerResponse's type
 */
public abstract class EventDispatcher<Event extends InnerEvent, Response extends InnerResponse> {

    /**
     * 获取标识符
     *
     * @return String - 标识符
     */
    public abstract String getTag();

    /**
     * 发送事件
     *
     * @param event InnerEvent
     */
    public final void send(Event event) {
        // A null event is only logged; no task is built and no callback fires.
        if (event == null) {
            getTag();
            LogUtil.logWarn("event is null.");
            return;
        }

        // Every concrete dispatcher must also be a TaskGate, otherwise this cast throws
        // ClassCastException before anything is sent.
        TaskGate taskGate = (TaskGate) this;
        ResultHandler resultHandler = new ResultHandler();
        // retryable is fixed to true in InnerEvent, so callbacks are queued to the main looper
        // instead of running on the worker thread.
        resultHandler.asyncMode = event.retryable;
        // 初始化HttpTask
        HttpTask<Event, Response> httpTask = new HttpTask<>(event,
                new HttpRequestExecutor(taskGate.buildRequest(event)), resultHandler);
        // 检查网络
        if (!NetworkMonitor.getInstance().getStrategy().isNetworkConnected()
                && event.source != 1001) {
            // Offline events other than source 1001 fail with -4 before being registered or
            // submitted; source 1001 goes ahead regardless of connectivity.
            LogUtil.logWarn("net work is not conn!");
            resultHandler.postError(event, -4);
            return;
        }
        // Registration happens before submission, so the task is in runningTasks even if the pool
        // rejects it below.
        HttpTask.runningTasks.put(event.uuid, httpTask);
        if (event.source != 1001) {
            IdentifierTagRegistry.INSTANCE.getClass();
        }
        LogUtil.logDebug("syn-if:" + event.getDescription()
                + ", id:" + httpTask.timings.instanceNumber
                + ", from:" + event.source);
        httpTask.timings.recordEvent("begn_send_poit");
        ThreadPoolExecutor threadPool;
        // Source 1001 events run on cachePool; others go to netPool or to a lazily created shared
        // pool.
        if (event.source == 1001) {
            threadPool = HttpTask.cachePool;
        } else if (AppUtils.isEmpty(null)) {
            threadPool = HttpTask.netPool;
        } else {
            // Lookup and creation happen under ThreadUtils.LOCK so concurrent senders share one
            // executor stored under the null key, with CORE_POOL_SIZE core and maximum threads, an
            // unbounded queue and core threads allowed to time out.
            int corePoolSize = ThreadUtils.CORE_POOL_SIZE;
            synchronized (ThreadUtils.LOCK) {
                ThreadPoolExecutor pool
                        = (ThreadPoolExecutor) ThreadUtils.sCache.get(null);
                if (pool != null) {
                    threadPool = pool;
                } else {
                    ThreadPoolExecutor executor = new LoggingThreadPoolExecutor(corePoolSize,
                            corePoolSize, TimeUnit.SECONDS,
                            new LinkedBlockingQueue<Runnable>(), new NamedThreadFactory(Thread.NORM_PRIORITY));
                    executor.allowCoreThreadTimeOut(true);
                    ThreadUtils.sCache.put(null, executor);
                    threadPool = executor;
                }
            }
        }
        // Both values are taken before submit, so waitNum is the queue length before this task is
        // added.
        httpTask.poolId = threadPool.hashCode();
        httpTask.waitNum = threadPool.getQueue().size();
        try {
            Future<?> future = threadPool.submit(httpTask);
            if (future.isCancelled()) {
                LogUtil.logWarn("submit task,  Future is cancelled");
            }
        } catch (RejectedExecutionException e) {
            // A rejected task is reported as -2 through its listener, which is cast to
            // EventHandler.
            LogUtil.logInfo("gotoSubmit Rejected!");
            ((EventHandler) httpTask.listener).postError(httpTask.request, -2);
        }
    }

    /**
     * ResultHandler类
     */
    public final class ResultHandler extends EventHandler<Event, Response> {

        /**
         * Runs when the HttpTask hands back a response: a null response becomes error -2, a
         * successful one goes to outListener if present, and a failed one is reported with its
         * parsed code.
         */
        @SuppressWarnings("unchecked")
        @Override
        public final void onSuccess(final Event event, final Response response) {
            EventDispatcher<Event, Response> dispatcher = EventDispatcher.this;
            dispatcher.getTag();
            LogUtil.logDebug("doCompleted with response");
            if (response == null) {
                LogUtil.logWarn("isIntercept, invalid response, it is null");
            } else {
                LogUtil.logDebug("isIntercept, no interceptor, continue response");
            }
            if (response instanceof Marker) {
                Marker marker = (Marker) response;
            }
            TaskGate taskGate = (TaskGate) dispatcher;
            // Stays -2 when the response code is null or not an integer, e.g. "404" gives 404 but
            // "E12" gives -2.
            int code = -2;
            if (response == null) {
                taskGate.notifyError(event, -2, "innerResponse is null");
            } else {
                if (response.isSuccess()) {
                    ResultListener outListener = taskGate.outListener;
                    taskGate.getTag();
                    // Without an outListener a successful result is only logged and dropped.
                    if (outListener == null) {
                        LogUtil.logWarn("doCompletedWithResponse,outListener is null");
                    } else {
                        LogUtil.logDebug("doCompletedWithResponse success");
                        outListener.onSuccess(event, response);
                    }
                } else {
                    String codeText = response.getCode();
                    try {
                        code = Integer.parseInt(codeText);
                    } catch (Exception e) {
                    }
                    taskGate.notifyError(event, code, response.getMessage());
                }
            }
        }

        /**
         * Errors posted by send, such as -4 offline or -2 rejected, arrive here and are forwarded
         * with an empty message.
         */
        @Override
        public final void onError(Event event, int errorCode) {
            EventDispatcher<Event, Response> dispatcher = EventDispatcher.this;
            dispatcher.getTag();
            LogUtil.logWarn("doError,errorCode is :" + errorCode);
            ((TaskGate) dispatcher).notifyError(event, errorCode, "");
        }
    }
}
