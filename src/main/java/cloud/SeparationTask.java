package cloud;

import analytics.SeparationEvent;

import app.separation.MaterialsCallback;

import com.huawei.hms.audioeditor.sdk.bean.SeparationBean;
import com.huawei.hms.audioeditor.sdk.materials.network.exception.SeparationException;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * One cloud separation run of the selected instruments, and the per-audio track states the panel
 * keeps between runs (keyed by the audio path).
 */
public final class SeparationTask {
    public static final LinkedHashMap<String, List<SeparationBean>> cache = new LinkedHashMap<>();

    public boolean isRunning;
    public boolean isCancelled;
    public boolean finished;
    public int successCount;
    public int failCount;
    public int totalCount;
    public int pollCount;
    public int errorCount;
    public long startTime = System.currentTimeMillis();
    public MaterialsCallback callback;
    public ArrayList<SeparationBean> beans;
    public SeparationEvent event;
    /** The analytics state of this run; null when none is kept. */
    public app.report.TaskReporter.TaskState taskState;
    /** The audio came from the base (true) or from a file. */
    public boolean useBase;
    /** The upload of the audio, once the server said where. */
    public app.upload.UploadRequest uploadRequest;

    /** The stored tracks of this audio; empty when none were stored. */
    public static List<SeparationBean> getBeans(String path) {
        synchronized (cache) {
            List<SeparationBean> list = cache.get(path);
            return list == null ? new ArrayList<>() : new ArrayList<>(list);
        }
    }

    public static void saveBeans(String path, List<SeparationBean> list) {
        synchronized (cache) {
            cache.put(path, new ArrayList<>(list));
        }
    }

    /** A request that could not be sent (9: no network) fails its callback at once. */
    public static void checkResultCode(int resultCode, MaterialsCallback callback) {
        if (resultCode != 0 && callback != null) {
            callback.onError(new SeparationException("network unavailable", resultCode));
        }
    }

    public void cancel() {
        isCancelled = true;
        finished = true;
        isRunning = false;
    }
}
