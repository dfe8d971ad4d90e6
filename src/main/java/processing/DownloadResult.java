package processing;

import com.huawei.hms.network.file.core.Constants;
import com.huawei.hms.network.httpclient.Response;

/**
 * Outcome of one download task: its code, the task and the server's response.
 */
public final class DownloadResult<T> {
    public final Constants.ErrorCode code;
    public T task;
    public Response response;

    public DownloadResult(Constants.ErrorCode code) {
        this.code = code;
    }
}
