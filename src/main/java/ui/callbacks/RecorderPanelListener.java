package ui.callbacks;

import com.huawei.hms.audioeditor.ui.common.BaseFragment;
import com.huawei.hms.audioeditor.ui.editor.panel.fragments.AudioRecorderPanelFragment;

import app.log.LogUtil;

/**
 * Reports PcmPlayer's playback to the recorder panel; the fragment must be an
 * AudioRecorderPanelFragment. (The separation panel's service query has SeparationInfoListener.)
 */
public final class RecorderPanelListener {
    public final BaseFragment fragment;

    public RecorderPanelListener(BaseFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The flag is cleared on the calling thread right away. UI work is posted only while the
     * fragment is still attached to an activity.
     */
    public void clearRecordingFlag() {
        BaseFragment context = fragment;
        ((AudioRecorderPanelFragment) context).recording = false;
        if (((AudioRecorderPanelFragment) context).getActivity() != null) {
            ((AudioRecorderPanelFragment) context).getActivity().runOnUiThread(new androidx.core.widget.c_2(this, 2));
        }
    }

    /**
     * Both values go to RecordingTimeUpdater on the UI thread. The update is dropped when the fragment
     * has no activity.
     */
    public void onProgress(int percent, float progress) {
        int level = LogUtil.level;
        BaseFragment fragments = fragment;
        if (((AudioRecorderPanelFragment) fragments).getActivity() != null) {
            (((AudioRecorderPanelFragment) fragments).getActivity()).runOnUiThread(new RecordingTimeUpdater(this, progress, percent));
        }
    }
}
