package processing;

import download.Progress;

/**
 * Receives the progress of a task while a processor runs it.
 */
public interface ProcessorCallback {
    void onProgress(Object task, Progress progress);
}
