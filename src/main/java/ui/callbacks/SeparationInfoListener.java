package ui.callbacks;

import com.huawei.hms.audioeditor.sdk.bean.SeparationBean;
import com.huawei.hms.audioeditor.ui.editor.panel.fragments.BaseSeparationPanelFragment;

import app.audio.separation.AlsNameResp;
import app.separation.MaterialsCallback;
import ixleza.IxleZaColumnResp;
import app.log.LogUtil;
import text.TextBuilder;

/**
 * The separation panel's service query: the reply's instruments become the panel's rows.
 */
public final class SeparationInfoListener implements MaterialsCallback {
    public final BaseSeparationPanelFragment fragment;

    public SeparationInfoListener(BaseSeparationPanelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(IxleZaColumnResp data) {
    }

    @Override
    public void onSuccess(Object resp) {
        AlsNameResp result = (AlsNameResp) resp;
        if (fragment.n == null) {
            return;
        }
        fragment.n.runOnUiThread(() -> {
            fragment.instrumentBeans.clear();
            if (result.instruments != null) {
                for (SeparationBean bean : result.instruments) {
                    // mode 0 lists vocals and accompaniment, mode 1 the other instruments
                    boolean vocal = "vocals".equals(bean.getInstrument()) || "accomp".equals(bean.getInstrument());
                    if (vocal == (fragment.mode == 0)) {
                        fragment.instrumentBeans.add(bean);
                    }
                }
            }
            if (fragment.loadingIndicator != null) {
                fragment.loadingIndicator.reset();
            }
            fragment.A();
        });
    }

    @Override
    public void onError(Exception e) {
        LogUtil.info(TextBuilder.create("queryTypeInfo : ").append(e.getMessage()).toString());
        // loadingIndicator may be null. The error is logged either way.
        if (fragment.loadingIndicator != null) {
            fragment.loadingIndicator.reset();
        }
    }
}
