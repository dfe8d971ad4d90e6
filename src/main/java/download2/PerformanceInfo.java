/*
 * Holds available-RAM and CPU-frequency samples taken at the start and at the mid-point of a
 * download. Each pair has a volatile flag that DownloadTask.recordPerformance checks so that each
 * sample is taken only once.
 */
package download2;

import androidx.camera.camera2.internal.e0_2;

public final class PerformanceInfo {
    public Long availableRamMid;
    public volatile boolean midCollected;
    public Long availableRamStart;
    public volatile boolean startCollected;
    public int cpuFreqMid;
    public int cpuFreqStart;

    @Override
    public final String toString() {
        return e0_2.c(new StringBuilder("PerformanceInfo{availableRamStart=").append(availableRamStart)
                .append(", availableRamMid=").append(availableRamMid)
                .append(", cpuFreqStart=").append(cpuFreqStart)
                .append(", cpuFreqMid=").append(cpuFreqMid), super.toString(), '}');
    }
}
