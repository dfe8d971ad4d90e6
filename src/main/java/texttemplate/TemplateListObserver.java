/*
 * Observer that rebuilds the text template panel when its material list arrives. A null or empty
 * list leaves the panel untouched. Otherwise it reports a load, copies the list into F, builds one
 * TabItem per material into G, and gives A a TemplatePagerAdapter over the same list. Tab i and
 * page i therefore come from list item i. Finally it hands G to z and selects the first tab.
 */
package texttemplate;

import androidx.lifecycle.Observer;

import com.huawei.hms.videoeditor.ui.mediaeditor.texts.texttemplate.fragment.TextTemplatePanelFragment;

import app.analytics.event.MaterialLoadEvent;
import material.MaterialItem;
import app.tabs.TabItem;

import java.util.Iterator;
import java.util.List;

public final class TemplateListObserver implements Observer {
    public final TextTemplatePanelFragment fragment;
    public final int secondPosition;
    public final int tabIndex;
    public final int firstPosition;

    /**
     * The two positions and the tab index given here are copied into every TabItem this observer
     * creates.
     */
    public TemplateListObserver(TextTemplatePanelFragment textTemplatePanelFragment, int firstPosition, int secondPosition, int tabIndex) {
        this.fragment = textTemplatePanelFragment;
        this.firstPosition = firstPosition;
        this.secondPosition = secondPosition;
        this.tabIndex = tabIndex;
    }

    @Override
    public final void onChanged(Object obj) {
        int tabIndex = this.tabIndex;
        List list = (List) obj;
        int i = TextTemplatePanelFragment.V;
        TextTemplatePanelFragment textTemplatePanelFragment = this.fragment;
        // The guard ensures that G.get(0) below always has an element.
        if (list != null && list.size() > 0) {
            long currentTimeMillis = System.currentTimeMillis();
            // Reports the load with event code 19, the fragment's S and the current time.
            MaterialLoadEvent.reportLoad(19, textTemplatePanelFragment.S, currentTimeMillis, true);
            // F is cleared before it is refilled, so it mirrors the new list rather than
            // accumulating.
            textTemplatePanelFragment.F.clear();
            textTemplatePanelFragment.F.addAll(list);
            textTemplatePanelFragment.G.clear();
            // 4 is View.INVISIBLE, so B keeps its layout space.
            textTemplatePanelFragment.B.setVisibility(4);
            MaterialItem materialItem;
            TabItem tabItem;
            Iterator it = list.iterator();
            while (it.hasNext()) {
                materialItem = (MaterialItem) it.next();
                // The column name becomes the tab label, and tabIndex fills both of the last two
                // arguments.
                tabItem = new TabItem(materialItem.columnName, true, Integer.valueOf(this.firstPosition), Integer.valueOf(this.secondPosition), tabIndex, tabIndex);
                textTemplatePanelFragment.G.add(tabItem);
                // 8 is View.GONE. This runs once per material, but the result is the same as
                // running it once.
                textTemplatePanelFragment.D.setVisibility(8);
                textTemplatePanelFragment.E.reset();
            }
            // The adapter receives the incoming list rather than F, and that keeps page order
            // matched to the tabs built above.
            textTemplatePanelFragment.A.setAdapter(new TemplatePagerAdapter(textTemplatePanelFragment.getChildFragmentManager(), textTemplatePanelFragment.getLifecycle(), list));
            textTemplatePanelFragment.z.e(textTemplatePanelFragment.G);
            textTemplatePanelFragment.A.setOffscreenPageLimit(-1);
            // G must be handed to z before its first element is selected.
            textTemplatePanelFragment.z.g((TabItem) textTemplatePanelFragment.G.get(0));
        }
    }
}
