/*
 * Observer that relays each time value it receives, unchanged and even when null, to activity.z.n
 * through postValue.
 */
package app.aldatro.listeners;

import androidx.lifecycle.Observer;

import com.huawei.hms.videoeditor.ui.mediaeditor.VideoClipsActivity;

/**
 * 预览进度控制
 */
public final class PreviewTimeObserver implements Observer<Long> {

    public final VideoClipsActivity activity;

    public PreviewTimeObserver(VideoClipsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Long time) {
        activity.z.n.postValue(time);
    }

}
