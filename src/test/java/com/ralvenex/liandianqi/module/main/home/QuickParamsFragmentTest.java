package com.ralvenex.liandianqi.module.main.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ralvenex.liandianqi.autoscript.AutoEventParamsUtil;
import com.ralvenex.liandianqi.data.bean.AutoClickEventParams;
import com.ralvenex.liandianqi.data.bean.AutoGroupEventParams;
import com.ralvenex.liandianqi.databinding.FragmentQuickParamsBinding;
import com.welsalia.base.util.FragmentContainerActivity;
import com.welsalia.base.util.FragmentLauncher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import prefs.PreferenceStore;

@RunWith(RobolectricTestRunner.class)
public class QuickParamsFragmentTest {

  private final Application app = RuntimeEnvironment.getApplication();

  private FragmentContainerActivity activity;

  /** Opens the page the way the app does: FragmentLauncher, then the container activity it starts. */
  private QuickParamsFragment open() {
    FragmentLauncher.launch(new FragmentLauncher(app), QuickParamsFragment.class);
    Intent intent = shadowOf(app).getNextStartedActivity();
    activity = Robolectric.buildActivity(FragmentContainerActivity.class, intent).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    return (QuickParamsFragment) activity.getSupportFragmentManager().getFragments().get(0);
  }

  private static EditText[] fields(FragmentQuickParamsBinding b) {
    return new EditText[] {b.et1, b.et2, b.et3, b.et4, b.et5, b.et6, b.et7, b.et8, b.et9, b.et10,
        b.et11, b.et12, b.et13, b.et14};
  }

  private static View withText(View view, String text) {
    if (view instanceof TextView && !(view instanceof EditText)
        && text.contentEquals(((TextView) view).getText())) {
      return view;
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        View found = withText(group.getChildAt(i), text);
        if (found != null) return found;
      }
    }
    return null;
  }

  /** Runs the main looper until the save, which works off the main thread, has shown its toast. */
  private static String awaitToast() throws InterruptedException {
    long end = System.currentTimeMillis() + 5000;
    while (ShadowToast.getTextOfLatestToast() == null) {
      if (System.currentTimeMillis() > end) throw new AssertionError("no toast");
      Thread.sleep(10);
      shadowOf(Looper.getMainLooper()).idle();
    }
    return ShadowToast.getTextOfLatestToast();
  }

  @Test
  public void savedParametersComeBackAndBecomeTheClickerDefaults() throws Exception {
    FragmentQuickParamsBinding binding = open().j();
    EditText[] fields = fields(binding);
    for (int i = 0; i < fields.length; i++) fields[i].setText(String.valueOf(100 + i));
    binding.set0Tab2.performClick();
    binding.set1Tab1.performClick();
    binding.set2Tab0.performClick();
    withText(binding.getRoot(), "保存").performClick();

    assertEquals("保存成功！", awaitToast());
    assertTrue(activity.isFinishing());

    FragmentQuickParamsBinding again = open().j();
    EditText[] shown = fields(again);
    for (int i = 0; i < shown.length; i++) assertEquals(String.valueOf(100 + i), shown[i].getText().toString());
    assertTrue(again.set0Tab2.isSelected());
    assertFalse(again.set0Tab0.isSelected());
    assertTrue(again.set1Tab1.isSelected());
    assertTrue(again.set2Tab0.isSelected());

    // The floating clicker's defaults: the saved speed, and the saved values as custom parameters.
    assertEquals(2, AutoEventParamsUtil.getDefaultAutoClickEventParams().getSpeed());
    assertEquals(1, AutoEventParamsUtil.getDefaultAutoMoveEventParams().getSpeed());
    AutoClickEventParams custom = AutoEventParamsUtil.getAutoClickEventParams(AutoEventParamsUtil.CUSTOM);
    assertEquals(100L, custom.getDuration().get());
    assertEquals(101L, custom.getRepeatGap().get());
    assertEquals(102L, custom.getRepeatGapRandomMaxOffset().get());
    assertEquals(103, custom.getRepeatClickPositionRandomMaxOffset().get());
    assertEquals(104, custom.getRepeatCount().get());
    AutoGroupEventParams group = AutoEventParamsUtil.getAutoGroupEventParams(AutoEventParamsUtil.CUSTOM);
    assertEquals(109L, group.getEventGap().get());
    assertEquals(113, group.getRepeatCount().get());
  }

  @Test
  public void aFieldThatIsNoNumberStopsTheSaveWithTheFailureToast() throws Exception {
    FragmentQuickParamsBinding binding = open().j();
    binding.et6.setText("");
    withText(binding.getRoot(), "保存").performClick();

    assertEquals("失败啦，请稍后重试吧", awaitToast());
    assertFalse(activity.isFinishing());
    // The keys before the empty field were written, the ones from it on were not.
    assertEquals(500, PreferenceStore.get(app, "clickPressTime", null));
    assertEquals(1, PreferenceStore.get(app, "clickCycleNums", null));
    assertNull(PreferenceStore.get(app, "slidingTimeInterval", null));
  }
}
