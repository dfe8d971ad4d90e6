package com.ralvenex.liandianqi.module.main.home.other_permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import com.ralvenex.liandianqi.R;
import com.ralvenex.liandianqi.module.main.MainActivity;
import com.welsalia.base.util.FragmentContainerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

/**
 * The overlay permission page, opened from Home: it shows whether the app may draw over other
 * apps, asks for it on the system page, and shows it granted once the user comes back with it.
 */
@RunWith(RobolectricTestRunner.class)
public class OtherPermissionFragmentTest {

  @Test
  public void showsAndAsksForTheOverlayPermission() {
    ShadowSettings.setCanDrawOverlays(false);
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    idle();
    ShadowDialog.getLatestDialog().dismiss();
    main.findViewById(R.id.tvOtherPermission).performClick();
    Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertEquals(OtherPermissionFragment.class.getName(), page.getStringExtra(FragmentContainerActivity.EXTRA_FRAGMENT));

    ActivityController<FragmentContainerActivity> controller =
        Robolectric.buildActivity(FragmentContainerActivity.class, page).setup();
    idle();
    FragmentContainerActivity activity = controller.get();
    TextView state = (TextView) ((android.view.ViewGroup) activity.findViewById(R.id.ll1)).getChildAt(1);
    assertEquals("去开启", state.getText().toString());

    activity.findViewById(R.id.ll1).performClick();
    Intent ask = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, ask.getAction());
    assertEquals("package:" + activity.getPackageName(), ask.getDataString());

    // the user allows it on the system page and comes back
    ShadowSettings.setCanDrawOverlays(true);
    controller.pause().resume();
    idle();
    assertEquals("已开启", state.getText().toString());

    activity.findViewById(R.id.imgBack).performClick();
    idle();
    assertTrue(activity.isFinishing());
  }

  private static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }
}
