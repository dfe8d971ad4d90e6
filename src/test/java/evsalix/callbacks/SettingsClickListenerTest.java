package evsalix.callbacks;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;

import com.huantansheng.easyphotos.ui.EasyPhotosActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The permission view's settings button opens the app's details page. */
@RunWith(RobolectricTestRunner.class)
public class SettingsClickListenerTest {
    @Test
    public void settingsButtonOpensAppDetails() {
        EasyPhotosActivity activity = Robolectric.buildActivity(EasyPhotosActivity.class).setup().get();

        activity.settingsButton.performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, started.getAction());
        assertEquals("package:" + activity.getPackageName(), started.getDataString());
    }
}
