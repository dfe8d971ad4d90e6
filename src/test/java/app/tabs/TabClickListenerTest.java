package app.tabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.View;

import com.huawei.hms.audioeditor.ui.common.widget.tab.TabTopLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TabClickListenerTest {
    @Test
    public void tappingATabSelectsIt() {
        TabTopLayout layout = new TabTopLayout(RuntimeEnvironment.getApplication());
        TabItem music = new TabItem("Music", 1, 2, 0, 0);
        TabItem sounds = new TabItem("Sounds", 1, 2, 0, 0);
        layout.setItems(Arrays.asList(music, sounds));
        List<Integer> chosen = new ArrayList<>();
        layout.tabListeners.add((index, previous, tab) -> chosen.add(index));
        View tabView = new View(RuntimeEnvironment.getApplication());
        tabView.setOnClickListener(new TabClickListener(layout, sounds));

        tabView.performClick();

        assertSame(sounds, layout.selected);
        assertEquals(Arrays.asList(1), chosen);
    }
}
