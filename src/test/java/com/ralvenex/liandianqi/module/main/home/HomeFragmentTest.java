package com.ralvenex.liandianqi.module.main.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import account.UserStore;

import com.ralvenex.liandianqi.R;
import com.ralvenex.liandianqi.autoscript.WorkAccessibilityService;
import com.ralvenex.liandianqi.module.login.NewLoginActivity;
import com.ralvenex.liandianqi.module.main.MainActivity;
import com.ralvenex.liandianqi.module.mine.vip.VipFragment;
import com.welsalia.base.util.FragmentContainerActivity;
import com.welsalia.common.data.bean.User;
import com.welsalia.common.remote.RemoteSwitches;
import com.welsalia.topon.module.reward.RewardVideoLoader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;

/**
 * Home's start button: without the accessibility service it asks for it (the guide's permission
 * step, then the permission dialog, whose button opens the accessibility settings); with it, a
 * member starts and stops the floating clicker, a non-member is sent to login or the VIP page, or
 * gets the reward dialog when that ad is on, whose video grants one start only when watched.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

  private ActivityController<MainActivity> main;
  private HomeFragment home;
  private WorkAccessibilityService service;

  @Before
  public void showHome() {
    main = Robolectric.buildActivity(MainActivity.class).setup();
    idle();
    home = (HomeFragment) main.get().getSupportFragmentManager().findFragmentByTag("0");
    // the first visit shows the guide; skip it
    click(ShadowDialog.getLatestDialog().findViewById(R.id.tvSkip));
    assertFalse(ShadowDialog.getLatestDialog().isShowing());
  }

  @After
  public void tearDown() {
    RemoteSwitches.INSTANCE.getOpenForTest().clear();
    WorkAccessibilityService.oShowSuspendWindow.setValue(false);
    if (service != null) service.onDestroy();
  }

  @Test
  public void asksForTheServiceThenStartsAndStopsTheClicker() throws Exception {
    View start = home.j().tvStart;
    click(start);
    Dialog guide = ShadowDialog.getLatestDialog();
    click(guide.findViewById(R.id.tvAgree));
    assertFalse(guide.isShowing());
    assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, nextStarted().getAction());

    click(start);
    Dialog permission = ShadowDialog.getLatestDialog();
    assertTrue(permission.isShowing());
    View grant = find(permission.getWindow().getDecorView(), "去开启");
    assertNotNull(grant);
    // the dialog shows only the accessibility row, which its binder binds
    assertNull(find(permission.getWindow().getDecorView(), "悬浮窗权限"));
    click(grant);
    assertFalse(permission.isShowing());
    assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, nextStarted().getAction());

    connectService();
    UserStore.setCurrentUser(main.get(), new User("member", null, true, null));
    click(start);
    assertTrue(WorkAccessibilityService.oShowSuspendWindow.getValue());
    assertNotNull(service.getSuspendWindow());
    click(start);
    assertFalse(WorkAccessibilityService.oShowSuspendWindow.getValue());
    assertNull(service.getSuspendWindow());
  }

  @Test
  public void aNonMemberIsSentToLoginThenToTheVipPage() throws Exception {
    connectService();
    View start = home.j().tvStart;
    click(start);
    assertEquals(NewLoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    assertNull(service.getSuspendWindow());

    UserStore.setCurrentUser(main.get(), new User("user", null, false, null));
    click(start);
    Intent vip = nextStarted();
    assertEquals(FragmentContainerActivity.class.getName(), vip.getComponent().getClassName());
    assertEquals(VipFragment.class.getName(), vip.getStringExtra(FragmentContainerActivity.EXTRA_FRAGMENT));
    assertNull(service.getSuspendWindow());

    // back from the VIP page as a member, the start goes on
    UserStore.setCurrentUser(main.get(), new User("user", null, true, null));
    main.pause().resume();
    idle();
    assertNotNull(service.getSuspendWindow());
  }

  @Test
  public void theRewardVideoGrantsOneStartOnlyOnceWatched() throws Exception {
    connectService();
    RemoteSwitches.INSTANCE.getOpenForTest().add("dialog_ad");
    View start = home.j().tvStart;
    click(start);
    Dialog reward = ShadowDialog.getLatestDialog();
    click(find(reward.getWindow().getDecorView(), "观看视频"));
    assertFalse(reward.isShowing());
    // the stand-in shows no video: nothing is granted
    assertEquals("视频加载失败，请稍后再试", ShadowToast.getTextOfLatestToast());
    assertNull(service.getSuspendWindow());

    RewardVideoLoader.getLast().grantReward();
    idle();
    assertNotNull(service.getSuspendWindow());
    assertFalse(home.isVipPending());

    // the grant was for one start
    click(start);
    assertNull(service.getSuspendWindow());
    click(start);
    Dialog again = ShadowDialog.getLatestDialog();
    assertTrue(again != reward && again.isShowing());
    assertNull(service.getSuspendWindow());
    click(find(again.getWindow().getDecorView(), "开通会员"));
    assertEquals(VipFragment.class.getName(), nextStarted().getStringExtra(FragmentContainerActivity.EXTRA_FRAGMENT));
  }

  private void connectService() throws Exception {
    service = Robolectric.setupService(WorkAccessibilityService.class);
    Method connected = android.accessibilityservice.AccessibilityService.class.getDeclaredMethod("onServiceConnected");
    connected.setAccessible(true);
    connected.invoke(service);
  }

  private static Intent nextStarted() {
    return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
  }

  private static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  private static void click(View view) {
    view.performClick();
    idle();
  }

  private static View find(View view, String text) {
    if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return view;
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        View found = find(group.getChildAt(i), text);
        if (found != null) return found;
      }
    }
    return null;
  }
}
