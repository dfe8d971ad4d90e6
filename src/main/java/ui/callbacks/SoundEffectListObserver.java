/*
 * Rebuilds the sound effect panel's tabs and pages when a new content list arrives. It hides
 * panel.H and resets panel.y, copies the list into panel.z and builds one tab per item into
 * panel.A. It then gives panel.x a new pager adapter over the same list and hands the tabs to
 * panel.w, selecting the first.
 */
package ui.callbacks;

import android.view.View;

import androidx.lifecycle.Observer;

import com.huawei.hms.audioeditor.ui.editor.panel.fragments.SoundEffectPanelFragment;
import app.materials.model.IxleZaContent;
import app.log.LogUtil;
import app.tabs.TabItem;

import java.util.List;

public final class SoundEffectListObserver implements Observer {
    public final SoundEffectPanelFragment panel;
    public final int widthMode;
    public final int heightMode;
    public final int selectedIndex;

    public SoundEffectListObserver(SoundEffectPanelFragment panel, int widthMode, int heightMode, int selectedIndex) {
        this.panel = panel;
        this.widthMode = widthMode;
        this.heightMode = heightMode;
        this.selectedIndex = selectedIndex;
    }

    @Override
    public void onChanged(Object observe) {
        int currentItemIndex = selectedIndex;
        List<IxleZaContent> ixleZaContentList = (List<IxleZaContent>) observe;
        panel.H.setVisibility(View.GONE);
        panel.y.reset();

        // A null or empty list leaves z, A and the pager as they were; only H and y are touched.
        if (ixleZaContentList != null && ixleZaContentList.size() > 0) {
            panel.z.clear();
            panel.A.clear();
            panel.z.addAll(ixleZaContentList);
            for (IxleZaContent ixleZaContent : ixleZaContentList) {
                LogUtil.log(ixleZaContent.toString());
                // Each tab gets the same last two values, both taken from the constructor's
                // selectedIndex.
                TabItem<IxleZaContent> tagItem = new TabItem<>(ixleZaContent.materialName, widthMode, heightMode, currentItemIndex, selectedIndex);
                panel.A.add(tagItem);
            }

            panel.x.setAdapter(new SoundEffectPagerAdapter(panel.getChildFragmentManager(), panel.getLifecycle(), ixleZaContentList));
            panel.w.d(panel.A);
            // A holds at least one tab here, because it was cleared and then filled from a
            // non-empty list.
            panel.w.f((TabItem) panel.A.get(0));
        }
    }
}
