/*
 * Observer that writes received text into one entry of the selected template word asset. It then
 * calls t on the editor with the timeline's current time and calls z.X() on the menu.
 */
package ui.listeners;

import androidx.lifecycle.Observer;

import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.huawei.hms.videoeditor.sdk.asset.HVEAsset;
import com.huawei.hms.videoeditor.sdk.asset.HVEWordAsset;
import com.huawei.hms.videoeditor.ui.mediaeditor.menu.MenuFragment;
import com.huawei.hms.videoeditor.ui.material.Oa;

import java.util.Collections;

/**
 * 修改模板文字
 */
public final class TemplateTextObserver implements Observer {
    public final MenuFragment menu;

    public TemplateTextObserver(MenuFragment menu) {this.menu = menu;}

    @Override
    public void onChanged(Object o) {
        String text = (String) o;
        // Without a timeline the text is dropped.
        if (Oa.l() != null) {
            HVEAsset asset = menu.z.h();
            // Every check must pass: a NORMAL_TEMPLATE word asset, t0 inside f0 (a null f0 counts
            // as empty, so no index passes) and non-empty text. With three entries, t0 of 2 passes
            // and 3 does not.
            if (asset instanceof HVEWordAsset && ((HVEWordAsset) asset).g0
                == HVEWordAsset.HVEWordAssetType.NORMAL_TEMPLATE && menu.z.t0 >= 0
                && menu.z.t0 < (((HVEWordAsset) asset).f0 == null ? Collections.EMPTY_LIST
                    : ((HVEWordAsset) asset).f0).size()
                && text != null && text.length() != 0) {
                ((HVEWordAsset) asset).T0(menu.z.t0, text);
                HuaweiVideoEditor editor = Oa.R();
                editor.t(Oa.l().currentTime);
                menu.z.X();
            }
        }
    }
}
