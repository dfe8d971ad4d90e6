package com.ralvenex.liandianqi.module.mine.params.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ralvenex.liandianqi.data.bean.AutoClickEventParams;
import com.ralvenex.liandianqi.module.mine.params.click.ClickParamsSettingFragment;
import com.ralvenex.liandianqi.module.mine.params.click.ClickParamsSettingViewModel;
import com.ralvenex.liandianqi.module.mine.params.group.GroupParamsSettingFragment;
import com.ralvenex.liandianqi.module.mine.params.move.MoveParamsSettingFragment;
import com.welsalia.base.util.FragmentContainerActivity;
import com.welsalia.base.util.FragmentLauncher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import prefs.PreferenceStore;

@RunWith(RobolectricTestRunner.class)
public class ParamsSettingFragmentTest {

  private final Application app = RuntimeEnvironment.getApplication();

  private ParamsSettingFragment open() {
    FragmentLauncher.launch(new FragmentLauncher(app), ParamsSettingFragment.class);
    Intent intent = shadowOf(app).getNextStartedActivity();
    FragmentContainerActivity activity =
        Robolectric.buildActivity(FragmentContainerActivity.class, intent).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    return (ParamsSettingFragment) activity.getSupportFragmentManager().getFragments().get(0);
  }

  /** Turns the pager to the tab and returns the page shown there. */
  private static <T extends Fragment> T page(ParamsSettingFragment setting, int position, Class<T> type) {
    setting.j().viewPager.setCurrentItem(position);
    shadowOf(Looper.getMainLooper()).idle();
    for (Fragment f : setting.getChildFragmentManager().getFragments()) {
      if (type.isInstance(f)) return type.cast(f);
    }
    throw new AssertionError("no " + type.getSimpleName());
  }

  private static List<View> views(View view, List<View> out) {
    out.add(view);
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) views(group.getChildAt(i), out);
    }
    return out;
  }

  private static List<View> labels(View root, String text) {
    List<View> found = new ArrayList<>();
    for (View v : views(root, new ArrayList<>())) {
      if (v instanceof TextView && !(v instanceof EditText) && text.contentEquals(((TextView) v).getText())) {
        found.add(v);
      }
    }
    return found;
  }

  private static void click(Fragment page, String text) {
    labels(page.requireView(), text).get(0).performClick();
  }

  private static List<EditText> fields(Fragment page) {
    List<EditText> found = new ArrayList<>();
    for (View v : views(page.requireView(), new ArrayList<>())) {
      if (v instanceof EditText) found.add((EditText) v);
    }
    return found;
  }

  private static List<String> texts(Fragment page) {
    List<String> out = new ArrayList<>();
    for (EditText e : fields(page)) out.add(e.getText().toString());
    return out;
  }

  @Test
  public void pickingASpeedOnEachPageShowsThatPagesParameters() {
    ParamsSettingFragment setting = open();

    ClickParamsSettingFragment click = page(setting, 0, ClickParamsSettingFragment.class);
    // Middle until a speed is picked.
    assertEquals("500", texts(click).get(1));
    click(click, "慢");
    assertEquals(Integer.valueOf(2), ((ClickParamsSettingViewModel) click.D()).getSelectedIndex().getValue());
    assertEquals(Arrays.asList("300", "1000", "300", "5", "1"), texts(click));
    assertFalse(fields(click).get(0).isEnabled());

    MoveParamsSettingFragment move = page(setting, 1, MoveParamsSettingFragment.class);
    click(move, "快");
    assertEquals(Arrays.asList("50", "100", "0", "1"), texts(move));

    GroupParamsSettingFragment group = page(setting, 2, GroupParamsSettingFragment.class);
    click(group, "慢");
    assertEquals(Arrays.asList("1000", "1000", "300", "300", "1"), texts(group));
  }

  @Test
  public void theCustomSpeedShowsTheQuickParametersAndTakesTypedNumbers() {
    PreferenceStore.put(app, "clickPressTime", 80);
    ClickParamsSettingFragment click = page(open(), 0, ClickParamsSettingFragment.class);
    click(click, "自定义");
    AutoClickEventParams params = ((ClickParamsSettingViewModel) click.D()).getEventParams().getValue();
    assertEquals("80", texts(click).get(0));
    assertTrue(fields(click).get(0).isEnabled());

    fields(click).get(1).setText("250");
    assertEquals(250L, params.getRepeatGap().get());
    // As NumberConverters has it: a field left empty, or one that is not a number, counts 0.
    fields(click).get(0).setText("");
    assertEquals(0L, params.getDuration().get());
    fields(click).get(4).setText("x");
    assertEquals(0, params.getRepeatCount().get());
  }

  @Test
  public void theMarkBesideAFieldShowsItsHelpTip() {
    MoveParamsSettingFragment move = page(open(), 1, MoveParamsSettingFragment.class);
    labels(move.requireView(), "？").get(0).performClick();
    shadowOf(Looper.getMainLooper()).idle();

    Dialog dialog = ShadowDialog.getLatestDialog();
    assertNotNull(dialog);
    View content = dialog.getWindow().getDecorView();
    assertEquals(1, labels(content, "滑动时长").size());
    assertEquals(1, labels(content, "模拟手指滑动时与屏幕的接触时长").size());
    labels(content, "我知道了").get(0).performClick();
    assertFalse(dialog.isShowing());
  }
}
