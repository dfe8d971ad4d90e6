package com.ralvenex.liandianqi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ralvenex.liandianqi.module.main.MainActivity;
import com.ralvenex.liandianqi.module.main.home.HomeFragment;
import com.ralvenex.liandianqi.module.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

  @Test
  public void splashLandsOnMainShowingHome() {
    ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
    shadowOf(Looper.getMainLooper()).idle();

    Intent next = shadowOf(splash.get()).getNextStartedActivity();
    assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    assertTrue(splash.get().isFinishing());

    MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    Fragment home = main.getSupportFragmentManager().findFragmentByTag("0");
    assertTrue(home instanceof HomeFragment);
    assertTrue(home.isVisible());

    // the selected tab's colour tells it from the others, and follows the tab tapped
    TextView homeTab = main.findViewById(R.id.tabHome);
    ViewGroup tabs = (ViewGroup) homeTab.getParent();
    TextView mineTab = (TextView) tabs.getChildAt(3);
    int selected = homeTab.getCurrentTextColor();
    assertNotEquals(selected, mineTab.getCurrentTextColor());
    mineTab.performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(main.getSupportFragmentManager().findFragmentByTag("3").isVisible());
    assertEquals(selected, mineTab.getCurrentTextColor());
    assertNotEquals(selected, homeTab.getCurrentTextColor());
  }
}
