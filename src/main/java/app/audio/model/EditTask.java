/*
 * Edit job record whose taskId is fixed at construction and whose createTime is wall-clock
 * milliseconds.
 */
package app.audio.model;

public final class EditTask {
    public TaskStats stats;
    public final String taskId;
    public FlagOptions options;
    public long createTime;
    public long finishTime;
    public String filePath;
    public long progress;

    public EditTask(String taskId) {
        this.taskId = taskId;
        this.createTime = System.currentTimeMillis();
    }
}
