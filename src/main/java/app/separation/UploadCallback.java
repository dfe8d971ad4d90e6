package app.separation;

import app.audio.separation.SeparationAudioResp;
import app.bravevel.gateway.FileUploadInfoRequest;
import app.report.TaskReporter;
import app.upload.UploadRequest;
import cloud.SeparationTask;
import ixleza.IxleZaColumnResp;
import ui.callbacks.SeparationCallback;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Reports upload failures to the separation callback and, when task state exists, to TaskReporter
 * with result code "2".
 * On success it sends the audio where the reply says and starts the status queries.
 */
public final class UploadCallback implements MaterialsCallback
{
    public final SeparationTask task;

    public final FileUploadInfoRequest uploadInfo;

    public final MaterialsCallback callback;

    public UploadCallback(SeparationTask task, FileUploadInfoRequest uploadInfo, SeparationCallback callback)
    {
        this.task = task;
        this.uploadInfo = uploadInfo;
        this.callback = callback;
    }

    @Override
    public void onError(Exception ex)
    {
        // The callback may be null; the task report is still sent.
        if (callback != null)
        {
            callback.onError(ex);
        }
        if (task.taskState != null)
        {
            task.taskState.resultCode = String.valueOf(2);
            task.taskState.endTime = System.currentTimeMillis();
            // The source type is "base" when useBase is set and "file" otherwise.
            task.taskState.sourceType = task.useBase ? "base" : "file";
            TaskReporter.report(task.taskState, false);
        }
    }

    @Override
    public void onSuccess(Object result)
    {
        SeparationAudioResp taskResult = (SeparationAudioResp) result;
        HashMap params = new HashMap<>();
        HashMap files = new HashMap<>();
        ArrayList uploads = new ArrayList<>();
        // The audio path (set by the panel) is the single entry of the "file" list.
        uploads.add(uploadInfo.path);
        params.put("fileId", taskResult.fileId);
        files.put("file", uploads);
        task.uploadRequest = new UploadRequest(params, files);
        task.upload(taskResult, this);
    }

    @Override
    public void onResponse(IxleZaColumnResp response)
    {
    }
}
