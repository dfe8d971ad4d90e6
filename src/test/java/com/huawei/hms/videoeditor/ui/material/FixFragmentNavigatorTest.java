package com.huawei.hms.videoeditor.ui.material;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.fragment.FragmentNavigator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Navigating hides the shown page and shows the next one, reusing a page already made. */
@RunWith(RobolectricTestRunner.class)
public class FixFragmentNavigatorTest {
    public static class PageA extends Fragment {
    }

    public static class PageB extends Fragment {
    }

    private static FragmentNavigator.Destination page(FixFragmentNavigator navigator, Class<?> type, int id) {
        FragmentNavigator.Destination destination = navigator.createDestination();
        destination.setClassName(type.getName());
        destination.setId(id);
        return destination;
    }

    @Test
    public void pagesAreHiddenAndShownNotReplaced() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        FrameLayout box = new FrameLayout(activity);
        box.setId(View.generateViewId());
        activity.setContentView(box);
        FragmentManager manager = activity.getSupportFragmentManager();
        FixFragmentNavigator navigator = new FixFragmentNavigator(activity, manager, box.getId());
        FragmentNavigator.Destination a = page(navigator, PageA.class, 1);
        FragmentNavigator.Destination b = page(navigator, PageB.class, 2);

        assertSame(a, navigator.navigate(a, null, null, null));
        shadowOf(Looper.getMainLooper()).idle();
        Fragment first = manager.findFragmentByTag("FixFragmentNavigatorTest$PageA");
        assertTrue(first.isAdded() && !first.isHidden());

        assertSame(b, navigator.navigate(b, null, null, null));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(first.isHidden());
        assertFalse(manager.findFragmentByTag("FixFragmentNavigatorTest$PageB").isHidden());
        assertEquals(1, manager.getBackStackEntryCount());
        assertEquals("2-2", manager.getBackStackEntryAt(0).getName());

        navigator.navigate(a, null, null, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(first, manager.findFragmentByTag("FixFragmentNavigatorTest$PageA"));
        assertTrue(first.isAdded() && !first.isHidden());
    }
}
