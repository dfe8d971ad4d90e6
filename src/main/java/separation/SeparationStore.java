package separation;

import com.huawei.hms.audioeditor.sdk.bean.SeparationBean;

import java.util.List;

import cloud.SeparationTask;

/** The stored track states of an audio, kept by SeparationTask (keyed by the audio path). */
public final class SeparationStore {
    private SeparationStore() {
    }

    public static List<SeparationBean> load(String path) {
        return SeparationTask.getBeans(path);
    }

    public static void save(String path, List<SeparationBean> list) {
        SeparationTask.saveBeans(path, list);
    }
}
