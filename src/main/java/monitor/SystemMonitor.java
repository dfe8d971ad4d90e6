package monitor;

import android.app.ActivityManager;
import android.content.Context;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

/**
 * Readings of the device taken during a download: free memory and the current CPU frequency.
 */
public final class SystemMonitor {
    private SystemMonitor() {
    }

    /** Available memory in bytes, or null without a context. */
    public static Long getAvailableRam(Context context) {
        if (context == null) {
            return null;
        }
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        manager.getMemoryInfo(info);
        return info.availMem;
    }

    /** Current frequency of the first CPU in kHz, 0 when it can't be read. */
    public static int getCpuFrequency() {
        try (BufferedReader reader = new BufferedReader(new FileReader("/sys/devices/system/cpu/cpu0/cpufreq/scaling_cur_freq"))) {
            return Integer.parseInt(reader.readLine().trim());
        } catch (IOException | RuntimeException e) {
            return 0;
        }
    }
}
