package com.welsalia.common.module.mine.shortcut;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.ralvenex.liandianqi.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AhzyShortcutUninstallActivityTest {

    @After
    public void resetConfig() {
        AhzyShortcutUninstallActivity.setConfig(new ShortcutUninstallConfig(null, null, null));
    }

    private static AhzyShortcutUninstallActivity open() {
        return Robolectric.buildActivity(AhzyShortcutUninstallActivity.class).setup().get();
    }

    @Test
    public void uninstallStartsTheSystemUninstallOfThisApp() {
        AhzyShortcutUninstallActivity activity = open();

        activity.findViewById(R.id.tv_shortcut_uninstall).performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, started.getAction());
        assertEquals(Uri.parse("package:com.ralvenex.liandianqi"), started.getData());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void keepAndBackLeaveThePage() {
        AhzyShortcutUninstallActivity keep = open();
        keep.findViewById(R.id.tv_shortcut_keep).performClick();
        assertTrue(keep.isFinishing());

        AhzyShortcutUninstallActivity back = open();
        back.findViewById(R.id.iv_shortcut_back).performClick();
        assertTrue(back.isFinishing());
    }

    @Test
    public void withAdPositionsThePageWorksWithoutAnAd() {
        AhzyShortcutUninstallActivity.setConfig(new ShortcutUninstallConfig("splash", "inter", "native"));
        AhzyShortcutUninstallActivity activity = open();

        assertEquals(View.GONE, activity.findViewById(R.id.fl_shortcut_ad).getVisibility());
        activity.findViewById(R.id.tv_shortcut_uninstall).performClick();
        assertEquals(Intent.ACTION_DELETE, shadowOf(activity).getNextStartedActivity().getAction());
    }
}
