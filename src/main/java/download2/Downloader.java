/*
 * Runs one download task through a DownloadWorker and wraps the worker's Response in a
 * DownloadResult. For each call it merges the request's own RequestConfig over the shared
 * GlobalRequestConfig before building the worker, so a per-request setting takes precedence. Any
 * callback set earlier through setCallback is passed to the worker, so setCallback must run before
 * process for progress to be reported.
 */
package download2;

import com.huawei.hms.network.file.api.GlobalRequestConfig;
import com.huawei.hms.network.file.api.RequestConfig;
import com.huawei.hms.network.file.core.Constants;
import com.huawei.hms.network.httpclient.HttpClient;
import com.huawei.hms.network.httpclient.Response;

import text.TextBuilder;
import network.file.request.GetRequest;
import processing.DownloadResult;
import processing.Processor;
import processing.ProcessorCallback;

public final class Downloader implements Processor<com.huawei.hms.network.file.core.f.f_2<GetRequest>, DownloadResult> {
    public final GlobalRequestConfig config;
    public DownloadWorker worker;
    public ProcessorCallback callback;
    public final HttpClient httpClient;


    public Downloader(GlobalRequestConfig globalRequestConfig, HttpClient httpClient) {
        this.config = globalRequestConfig;
        this.httpClient = httpClient;
    }


    @Override
    public final void setCallback(com.huawei.hms.network.file.core.f.c_2 callback) {
        this.callback = callback;
    }


    /**
     * The task must be a DownloadTask whose request is a GetRequest, or the casts throw. The
     * worker field is replaced on every call, so it only refers to the most recent download. The
     * result and the task are linked in both directions before the result is returned.
     */
    @Override
    public final DownloadResult process(com.huawei.hms.network.file.core.f.e_2 task) {
        com.huawei.hms.network.file.core.f.f_2 fileTask = (com.huawei.hms.network.file.core.f.f_2) task;
        GlobalRequestConfig globalConfig = this.config;
        RequestConfig requestConfig = ((GetRequest) fileTask.a).config;
        if (requestConfig != null) {
            globalConfig = globalConfig.genMergedRequestConfig(requestConfig);
        }
        this.worker = new DownloadWorker(globalConfig, this.httpClient);
        TextBuilder.logDebug("Downloader", "process task:" + fileTask);
        Response response = this.worker.download((DownloadTask) fileTask, this.callback);
        DownloadResult downloadResult = new DownloadResult<>(Constants.ErrorCode.SUCCESS);
        downloadResult.task = fileTask;
        fileTask.d = downloadResult;
        downloadResult.response = response;
        fileTask.j = true;
        return downloadResult;
    }
}
