/*
 * Interprets each status reply for a separation task and either ends the task or schedules another
 * poll. An empty status or "0" ends the task with an error. "1" and "2" poll again until their own
 * limits are reached. "3" marks the task finished and collects the results. When the query itself
 * fails, result code 2 is reported to TaskReporter if task state exists, and a SeparationException
 * goes to the task's callback.
 */
package app.separation;

import app.audio.separation.DivideQueryTaskResp;
import app.report.TaskReporter;
import cloud.SeparationTask;
import android.text.TextUtils;

import com.huawei.hms.audioeditor.sdk.materials.network.exception.SeparationException;
import ixleza.IxleZaColumnResp;

public final class SeparationQueryCallback implements MaterialsCallback
{
    public final SeparationTask task;

    public SeparationQueryCallback(SeparationTask task)
    {
        this.task = task;
    }

    @Override
    public void onError(Exception ex)
    {
        if (task.taskState != null)
        {
            task.taskState.resultCode = String.valueOf(2);
            task.taskState.endTime = System.currentTimeMillis();
            // sourceType is "base" when the task's useBase flag is set and "file" otherwise.
            task.taskState.sourceType = task.useBase ? "base" : "file";
            TaskReporter.report(task.taskState, false);
        }
        task.callback.onError(new SeparationException("Query task fail", 2));
    }

    @Override
    public void onSuccess(Object result)
    {
        DivideQueryTaskResp taskResult = (DivideQueryTaskResp) result;
        String infoText = taskResult.statusCode;
        if (TextUtils.isEmpty(infoText))
        {
            task.finished = true;
            task.callback.onError(new SeparationException("unknown error", -1));
        }
        else if ("0".equals(infoText))
        {
            task.finished = true;
            task.callback.onError(new SeparationException("time out", 4));
        }
        else if ("1".equals(infoText))
        {
            // The startTime term is multiplied by zero, so the limit is 60000. At pollCount 20 the
            // check gives 60000, which is not over, so polling continues. At 21 it gives 63000 and
            // the task times out.
            if (task.pollCount * 3000L > task.startTime * 0L / 1000L + 60000L)
            {
                task.finished = true;
                task.cancel();
                if (task.callback != null)
                {
                    task.callback.onError(new SeparationException("time out", -1));
                }
                return;
            }
            task.pollCount++;
            task.pollLater();
        }
        else if ("2".equals(infoText))
        {
            task.errorCount++;
            // errorCount is incremented before the check, so the 100th "2" reply ends the task.
            if (task.errorCount >= 100)
            {
                task.finished = true;
                task.cancel();
                if (task.callback != null)
                {
                    task.callback.onError(new SeparationException("time out", -1));
                }
                return;
            }
            task.pollLater();
        }
        else if ("3".equals(infoText))
        {
            // Done: the reply lists each instrument's result to download.
            task.finished = true;
            task.collect(taskResult);
        }
    }

    @Override
    public void onResponse(IxleZaColumnResp result)
    {
    }
}
