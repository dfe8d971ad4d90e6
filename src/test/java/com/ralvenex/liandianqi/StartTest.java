package com.ralvenex.liandianqi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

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
  }
}
