/*
 * An upload-type task that carries the byte count and timings written by UploadRequestBody, and
 * returns that byte count from a().
 */
package upload;

import download2.PerformanceInfo;
import request.UploadRequestInfo;

public final class UploadTask extends com.huawei.hms.network.file.core.f.f_2<UploadRequestInfo> {
    @Override
    public com.huawei.hms.network.file.core.f.f_2 j() {
        // The new task starts with all timing fields and sentBytes at zero.
        return new UploadTask(a, b_3);
    }
    @Override
    public com.huawei.hms.network.file.core.f.e_2.b c() {
        return com.huawei.hms.network.file.core.f.e_2.b.UPLOAD;
    }

    public UploadTask(UploadRequestInfo baseRequestInfo) {
        super(baseRequestInfo);
    }

    public UploadTask(UploadRequestInfo baseRequestInfo, long requestId) {
        super(baseRequestInfo, 0L, requestId);
    }

    /**
     * Start time
     */
    public long startTime;

    public long timestamp;

    /**
     * Time from the start until the request body begins to be written
     */
    public long elapsedTime;

    /**
     * Time spent writing the request body
     */
    public long totalTime;

    /**
     * This is the running count of body bytes written across all files.
     */
    public long sentBytes;

    @Override
    public PerformanceInfo g() {
        return null;
    }

    @Override
    public long a() {
        return sentBytes;
    }

}
