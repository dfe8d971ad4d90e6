package ui.callbacks;

import com.huawei.hms.audioeditor.ui.common.BaseFragment;
import com.huawei.hms.audioeditor.ui.editor.panel.fragments.AudioRecorderPanelFragment;
import com.huawei.hms.audioeditor.ui.editor.panel.fragments.BaseSeparationPanelFragment;

import app.audio.separation.AlsNameResp;
import app.separation.MaterialsCallback;
import ixleza.IxleZaColumnResp;
import support.AppLog;
import text.TextBuilder;

/**
 * Every method casts fragment to a concrete type. The fragment must be an
 * AudioRecorderPanelFragment, or a BaseSeparationPanelFragment for onError, or a
 * ClassCastException follows.
 */
public final class RecorderPanelListener implements MaterialsCallback {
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

    @Override
    public void onColumnsLoaded(IxleZaColumnResp data) {
        AlsNameResp result = (AlsNameResp) (Object) data;
    }

    @Override
    public void onSuccess(Object resp) {
        AlsNameResp result = (AlsNameResp) resp;
    }

    @Override
    public void onError(Exception e) {
        AppLog.info(TextBuilder.create("queryTypeInfo : ").append(e.getMessage()).toString());
        // loadingIndicator may be null. The error is logged either way.
        if(((BaseSeparationPanelFragment) fragment).loadingIndicator != null){
            ((BaseSeparationPanelFragment) fragment).loadingIndicator.reset();
        }
    }

    /**
     * Both values go to ProgressUpdater on the UI thread. The update is dropped when the fragment
     * has no activity.
     */
    public void onProgress(int percent, float progress) {
        int level = AppLog.level;
        BaseFragment fragments = fragment;
        if (((AudioRecorderPanelFragment) fragments).getActivity() != null) {
            (((AudioRecorderPanelFragment) fragments).getActivity()).runOnUiThread(new ProgressUpdater(this, progress, percent));
        }
    }
}
