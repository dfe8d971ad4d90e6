package ui.listeners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.huawei.hms.videoeditor.ui.mediaeditor.VideoClipsActivity;
import com.huawei.hms.videoeditor.ui.mediaeditor.menu.EditMenuContentLayout;
import com.huawei.hms.videoeditor.ui.mediaeditor.menu.MenuFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.edit.EditorHost;

/** Picking an item of the edit menu: the preview pauses and the item goes to the menu's model once. */
@RunWith(RobolectricTestRunner.class)
public class MenuItemSelectListenerTest {

    @Test
    public void pickAMenuItem() throws Exception {
        VideoClipsActivity host = EditorHost.open(EditorHost.video("a", 5000));
        MenuFragment menu = host.menu;
        EditMenuContentLayout layout = menu.q;
        host.playing = true;
        int refreshes = MenuFragment.menuRefreshes;

        layout.select(2);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, layout.x);
        assertFalse(host.playing);
        assertEquals(View.GONE, layout.o.getVisibility());
        assertSame(layout.s.get(2), menu.y.n.getValue());
        assertEquals(refreshes + 1, MenuFragment.menuRefreshes);

        // The same enabled item again changes nothing.
        host.playing = true;
        layout.select(2);
        assertEquals(refreshes + 1, MenuFragment.menuRefreshes);
        assertEquals(true, host.playing);
    }
}
