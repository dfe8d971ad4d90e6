/*
 * Groups a task id with its error code and an optional Bundle of extra data.
 */
package app.speech;

import android.os.Bundle;

public final class TaskData {
    /**
     * 任务的ID
     */
    public String taskId;

    /**
     * 任务产生的错误码
     */
    public int errorCode;

    /**
     * 其它额外的业务数据
     */
    public Bundle extras;

}
