/*
 * Describes one byte range of a file download and how to resume it. It holds an inclusive start
 * and end offset, a target file name, a temp-file path built from the request id, and a
 * PerformanceInfo that records RAM and CPU samples. The four constructors differ in which request,
 * result and counters they set, and j() builds a copy that shares the same PerformanceInfo. The
 * download loop is expected to call recordPerformance as data arrives, so the first call takes the
 * start sample and a later call takes the mid-point sample.
 */
package download2;

import androidx.camera.camera2.internal.e0_2;

import text.TextBuilder;
import monitor.SystemMonitor;
import network.file.request.GetRequest;
import processing.DownloadResult;

public final class DownloadTask extends com.huawei.hms.network.file.core.f.f_2<GetRequest> {
    public long endPos;
    public String fileName;
    public long startPos;
    public PerformanceInfo performanceInfo = new PerformanceInfo();

    /**
     * Builds a new task through the eight-argument constructor with the same range and file name.
     * The PerformanceInfo reference is shared rather than cloned, so flags set on the copy are
     * also seen by the original.
     */
    @Override
    public final com.huawei.hms.network.file.core.f.f_2 j() {
        DownloadTask copy = new DownloadTask(a, (DownloadResult) d, l, startPos, endPos, fileName, n, b_3);
        copy.performanceInfo = this.performanceInfo;
        copy.i = i;
        return copy;
    }

    @Override
    public final com.huawei.hms.network.file.core.f.e_2.b c() {
        return com.huawei.hms.network.file.core.f.e_2.b.DOWNLOAD;
    }

    @Override
    public final PerformanceInfo g() {
        return performanceInfo;
    }

    /**
     * Takes the start sample only on the first call, while startCollected is false.
     */
    public final void recordPerformance(long downloadedSize, long fileSize, int currentDownloadSize) {
        if (!performanceInfo.startCollected) {
            PerformanceInfo performanceInfo = this.performanceInfo;
            performanceInfo.availableRamStart = SystemMonitor.getAvailableRam(com.huawei.hms.network.file.api.b.e);
            performanceInfo.cpuFreqStart = SystemMonitor.getCpuFrequency();
            performanceInfo.startCollected = true;
            TextBuilder.logInfo("PerformanceInfoCollect", "first data collect:availableRamStart_"
                    + performanceInfo.availableRamStart + ";cpuFreqStart_" + performanceInfo.cpuFreqStart);
        }

        // Takes the mid sample once, when bytes written plus this chunk reach half of fileSize,
        // using integer division. For example, with fileSize 1001 the half is 500, so 400 + 100
        // triggers it. A fileSize of 0 or less triggers it on the first call.
        if (downloadedSize + currentDownloadSize >= fileSize / 2 && !performanceInfo.midCollected) {
            PerformanceInfo info = this.performanceInfo;
            info.availableRamMid = SystemMonitor.getAvailableRam(com.huawei.hms.network.file.api.b.e);
            info.cpuFreqMid = SystemMonitor.getCpuFrequency();
            info.midCollected = true;
            TextBuilder.logInfo("PerformanceInfoCollect", "middle data collect\uff1aavailableRamMid_"
                    + info.availableRamMid + ";cpuFreqMid_" + info.cpuFreqMid);
        }
    }

    public final void setRange(long startPos, long endPos) {
        this.startPos = startPos;
        this.endPos = endPos;
    }

    /**
     * For example, name "a.bin" with id 7 gives "a.bin.tmp7".
     */
    public static String buildTempPath(long id, String name) {
        return name + ".tmp" + id;
    }

    public DownloadTask(GetRequest getRequest, long finishedSize, long startPos, long endPos, String fileName, int num, long extra) {
        super(getRequest, finishedSize, extra);
        this.n = num;
        this.startPos = startPos;
        this.endPos = endPos;
        this.fileName = fileName;
        if (getRequest != null) {
            this.k = getRequest.fileSize;
        }
    }

    public DownloadTask(long finishedSize, long startPos, long endPos, long extra, String fileName) {
        super(null, finishedSize, extra);
        this.n = 1;
        this.startPos = startPos;
        this.endPos = endPos;
        this.fileName = fileName;
    }


    public DownloadTask(GetRequest downloadRequest, DownloadResult downloadResult, long finishedSize, long startPos, long endPos, String fileName, int num, long extra) {
        super(downloadRequest, finishedSize, extra);
        this.n = num;
        this.startPos = startPos;
        this.endPos = endPos;
        this.fileName = fileName;
        if (downloadRequest != null) {
            this.k = downloadRequest.fileSize;
        }
        d = downloadResult;
    }

    /**
     * Unlike the other constructors, this one reads getRequest.fileSize without a null check, so
     * getRequest must not be null.
     */
    public DownloadTask(GetRequest getRequest, long startPos, long endPos, String fileName, int num) {
        super(getRequest);
        n = num;
        this.startPos = startPos;
        this.endPos = endPos;
        this.fileName = fileName;
        k = getRequest.fileSize;
    }

    /**
     * Both ends of the range are inclusive, so startPos 0 and endPos 99 give a length of 100.
     */
    @Override
    public final long a() {
        return endPos - startPos + 1;
    }

    public final long getEndPos() {
        return endPos;
    }

    public final long getStartPos() {
        return startPos;
    }

    /**
     * Assumes the inherited request field holds a GetRequest. Tasks built with a null request,
     * such as those from the five-argument constructor, fail here.
     */
    public final String getTempFilePath() {
        return buildTempPath(((GetRequest) a).id, fileName);
    }

    @Override
    public final String toString() {
        return e0_2.c(new StringBuilder("DownloadTask{startPos=").append(startPos).append(", endPos=").append(endPos)
                .append(", finishedSize=").append(l), super.toString(), '}');
    }
}
