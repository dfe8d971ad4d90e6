package app.speech;

/** Reports an engine or player error for a task. */
public interface ErrorReporter {
    void onError(String taskId, int code, String msg);
}
