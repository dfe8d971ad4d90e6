package texttemplate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.huawei.hms.audioeditor.ui.common.widget.dialog.LoadingIndicatorView;
import com.huawei.hms.audioeditor.ui.common.widget.tab.TabTopLayout;
import com.huawei.hms.videoeditor.ui.mediaeditor.texts.texttemplate.fragment.TextTemplateItemFragment;
import com.huawei.hms.videoeditor.ui.mediaeditor.texts.texttemplate.fragment.TextTemplatePanelFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import app.tabs.TabItem;
import material.MaterialItem;

/** The text template panel: template columns become tabs and pages, and a chosen tab turns the pager. */
@RunWith(RobolectricTestRunner.class)
public class TemplateListObserverTest {
    @Test
    public void columnsBecomeTabsAndPagesAndATabTurnsThePager() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TextTemplatePanelFragment panel = new TextTemplatePanelFragment();
        activity.getSupportFragmentManager().beginTransaction().add(panel, "panel").commitNow();
        panel.A = new ViewPager2(activity);
        panel.z = new TabTopLayout(activity);
        panel.B = new View(activity);
        panel.D = new View(activity);
        panel.E = new LoadingIndicatorView(activity);
        panel.z.tabListeners.add(new PageSelectListener(panel));

        new TemplateListObserver(panel, 1, 2, 0).onChanged(Arrays.asList(column("c1", "Titles"), column("c2", "Bubbles")));

        assertEquals(2, panel.G.size());
        assertEquals("Bubbles", ((TabItem) panel.G.get(1)).title);
        assertSame(panel.G.get(0), panel.z.selected);
        assertEquals(View.INVISIBLE, panel.B.getVisibility());
        assertEquals(View.GONE, panel.D.getVisibility());
        TemplatePagerAdapter pages = (TemplatePagerAdapter) panel.A.getAdapter();
        assertEquals(2, pages.getItemCount());
        TextTemplateItemFragment page = (TextTemplateItemFragment) pages.createFragment(1);
        assertEquals("c2", page.getArguments().getString("columnId"));

        panel.z.g((TabItem) panel.G.get(1));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, panel.A.getCurrentItem());
    }

    @Test
    public void emptyListLeavesThePanel() {
        TextTemplatePanelFragment panel = new TextTemplatePanelFragment();

        new TemplateListObserver(panel, 1, 2, 0).onChanged(Arrays.asList());

        assertEquals(0, panel.G.size());
    }

    private static MaterialItem column(String id, String name) {
        MaterialItem item = new MaterialItem();
        item.columnId = id;
        item.columnName = name;
        return item;
    }
}
