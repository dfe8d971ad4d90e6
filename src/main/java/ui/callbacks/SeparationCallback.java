/*
 * Receives the result of separating one instrument from the audio identified by fileKey. On
 * success it updates the panel bean for that instrument and queues UI work on fragment.n. When the
 * result's own key matches fileKey, it also replaces that instrument's entry in the list stored
 * under fileKey. On error it moves beans from status 1 to 3, queues a UI action and resets the
 * panel for fileKey.
 */
package ui.callbacks;

import android.text.TextUtils;

import com.google.android.exoplayer2.u1_2;
import com.huawei.hms.audioeditor.sdk.bean.SeparationBean;
import com.huawei.hms.audioeditor.ui.editor.panel.fragments.BaseSeparationPanelFragment;
import app.ui.dispatch.UiActionRunnable;
import ixleza.IxleZaColumnResp;
import app.separation.MaterialsCallback;
import separation.SeparationStore;

import java.util.List;

public final class SeparationCallback implements MaterialsCallback {
    public final BaseSeparationPanelFragment fragment;
    public final String fileKey;

    public SeparationCallback(BaseSeparationPanelFragment fragment, String fileKey) {
        this.fragment = fragment;
        this.fileKey = fileKey;
    }

    @Override
    public void onSuccess(Object obj) {
        SeparationBean result = (SeparationBean) obj;
        result.setOutAudioPath(result.getOutAudioPath());
        // The input path is overwritten with fileKey, so the bean and the stored entry both point
        // at the key this callback was created for.
        result.setInAudioPath(fileKey);
        result.setStatus(2);
        for (int i = 0; i < fragment.instrumentBeans.size(); i++) {
            SeparationBean bean = fragment.instrumentBeans.get(i);
            if (bean.getInstrument().equals(result.getInstrument())) {
                // The panel bean gets status 2 only when an output path came back, otherwise 1,
                // while the result object keeps 2.
                bean.setStatus(TextUtils.isEmpty(result.getOutAudioPath()) ? 1 : 2);
                bean.setOutAudioPath(result.getOutAudioPath());
                bean.setInAudioPath(result.getInAudioPath());
                // Only the first bean with the same instrument is updated.
                break;
            }
        }

        // Both UI updates are skipped when n is null, but the stored list below is still updated.
        if (fragment.n != null) {
            fragment.n.runOnUiThread(new u1_2(fragment, 2));
            // The separated track joins the timeline as a clip.
            fragment.n.runOnUiThread(() -> fragment.viewModel.addAudioAsset(result.getInstrument(), result.getOutAudioPath(), false));
        }
        // A result carrying a different file key changes only the panel beans, not the stored
        // list.
        if (result.getFileKey().equals(fileKey)) {
            List<SeparationBean> beanList = SeparationStore.load(fileKey);
            for (int i = 0; i < beanList.size(); i++) {
                SeparationBean bean = beanList.get(i);
                if (result.getInstrument().equals(bean.getInstrument())) {
                    beanList.set(i, result);
                    break;
                }
            }
            // The list is saved back even when no instrument matched, leaving its entries as
            // loaded.
            SeparationStore.save(fileKey, beanList);
        }
    }

    @Override
    public void onError(Exception e) {
        for (int i = 0; i < fragment.instrumentBeans.size(); i++) {
            SeparationBean bean = fragment.instrumentBeans.get(i);
            // Only beans at status 1 change; beans in other states keep their status.
            if (bean.getStatus() == 1) {
                bean.setStatus(3);
            }
        }
        if (fragment.n != null) {
            fragment.n.runOnUiThread(new UiActionRunnable(fragment, 2));
        }
        // resetStatus runs even when n is null.
        fragment.resetStatus(fileKey);
    }

    @Override
    public void onResponse(IxleZaColumnResp ixleZaColumnResp) {

    }

}
