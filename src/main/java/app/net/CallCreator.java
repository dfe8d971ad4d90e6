/*
 * Creates a CallResult from a CallRequest; the nested Task pairs a call with a timeout and a retry
 * count.
 */
package app.net;

public interface CallCreator {
    CallResult createCall(CallRequest callRequest);

    interface Task {

        int getTimeout();

        TaskResult call();

        int getRetryCount();
    }
}
