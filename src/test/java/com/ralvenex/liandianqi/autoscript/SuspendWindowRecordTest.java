package com.ralvenex.liandianqi.autoscript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import app.autotask.AutoClickEvent;
import app.autotask.AutoMoveEvent;
import app.autotask.AutoScript;

import com.ralvenex.liandianqi.R;
import com.ralvenex.liandianqi.data.db.ClickRobotDataBase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAccessibilityService;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.List;

/**
 * Records a script in the floating window: adds a click and a swipe, drags a point, sets a click's
 * parameters (with a help tip), deletes an event after confirming, folds the panel, hides the
 * points, moves the event list to the panel's left, and saves the script under a new name; a name
 * another script holds is refused. The group settings are saved with the script and set its
 * gaps and rounds when it plays.
 */
@RunWith(RobolectricTestRunner.class)
public class SuspendWindowRecordTest {

  private WorkAccessibilityService service;
  private SuspendViewModel viewModel;

  @Before
  public void connect() throws Exception {
    service = Robolectric.setupService(WorkAccessibilityService.class);
    Method connected = android.accessibilityservice.AccessibilityService.class.getDeclaredMethod("onServiceConnected");
    connected.setAccessible(true);
    connected.invoke(service);
    viewModel = KoinJavaComponent.get(SuspendViewModel.class);
    WorkAccessibilityService.oShowSuspendWindow.setValue(true);
    idle(0);
  }

  @After
  public void close() {
    WorkAccessibilityService.oShowSuspendWindow.setValue(false);
    service.onDestroy();
    ClickRobotDataBase.Companion.setInstance(null);
  }

  @Test
  public void theGroupSettingsAreSavedWithTheScriptAndPlayed() {
    SuspendWindow window = service.getSuspendWindow();
    View panel = window.getBinding().getRoot();
    click(panel, "点击");
    click(panel, "点击");
    click(panel, "组设置");
    assertEquals(1, window.getDialogs().size());
    View group = window.getDialogs().get(0);
    click(group, "自定义设置");
    edit(group, "组内事件时间间隔", "300");
    edit(group, "组循环时间间隔", "700");
    edit(group, "防检测组时间间隔随机偏移最大值", "0");
    edit(group, "防检测组内事件间隔随机偏移最大值", "0");
    edit(group, "循环次数", "2");
    click(group, "保存");
    assertEquals(0, window.getDialogs().size());

    click(panel, "保存");
    View save = window.getDialogs().get(0);
    ((EditText) save.findViewById(R.id.etInput)).setText("成组");
    save.findViewById(R.id.tvConfirm).performClick();
    idle(0);
    AutoScript saved = ClickRobotDataBase.Companion.getInstance().autoScriptDao().loadAll().get(0);
    assertEquals("成组", saved.displayName);
    assertEquals(300, saved.getEventGap());
    assertEquals(0, saved.getEventGapRandomMaxOffset());
    assertEquals(700, saved.getIntervalMs());
    assertEquals(2, saved.getRepeatCount().get());

    // two rounds: the second click 300 ms after the first, the next round 700 ms later
    click(panel, "开始");
    List<ShadowAccessibilityService.GestureDispatch> dispatched = shadowOf(service).getGesturesDispatched();
    long[] gaps = {300, 700, 300};
    for (int i = 0; i < 4; i++) {
      assertEquals(i + 1, dispatched.size());
      dispatched.get(i).callback().onCompleted(dispatched.get(i).description());
      if (i == 3) break;
      idle(gaps[i] - 1);
      assertEquals(i + 1, dispatched.size());
      idle(1);
    }
    idle(5000);
    assertEquals(4, dispatched.size());
    assertFalse(viewModel.getOScriptIsRunning().getValue());
  }

  @Test
  public void recordsEditsAndSavesAScript() {
    SuspendWindow window = service.getSuspendWindow();
    View panel = window.getBinding().getRoot();
    click(panel, "点击");
    click(panel, "滑动");
    AutoScript script = viewModel.getMAutoScriptEntity();
    assertEquals(2, script.getEvents().size());
    AutoClickEvent tap = (AutoClickEvent) script.getEvents().get(0);
    AutoMoveEvent swipe = (AutoMoveEvent) script.getEvents().get(1);
    assertEquals(1, tap.eventNum.get());
    assertEquals(2, swipe.eventNum.get());
    // a point for the click, two (start "2a", end "2b") for the swipe
    assertEquals(3, window.getPoints().size());
    assertNotNull(find(window.getPoints().get(1).getSecond().getRoot(), "2a"));
    assertTrue(viewModel.getMAutoScriptIsEdited());

    // dragging the click's point moves the click by as much
    int x = tap.getClickX();
    int y = tap.getClickY();
    drag(window.getPoints().get(0).getSecond().getRoot(), 50, 30);
    assertEquals(x + 50, tap.getClickX());
    assertEquals(y + 30, tap.getClickY());

    // the event list; its first row's setting button opens the click's parameters
    click(panel, "展开");
    assertTrue(viewModel.getOEventListIsShow().getValue());
    View list = window.getBinding().rightEventListLayout;
    assertEquals(View.VISIBLE, list.getVisibility());
    assertEquals(View.GONE, window.getBinding().leftEventListLayout.getVisibility());
    layout(list);
    ViewGroup rows = list.findViewById(R.id.eventListRecyclerView);
    assertEquals(2, rows.getChildCount());
    rows.getChildAt(0).findViewById(R.id.setting).performClick();
    idle(0);
    assertEquals(1, window.getDialogs().size());
    View params = window.getDialogs().get(0);
    // a new click has the default speed's parameters, so the dialog opens on the speed tab
    assertNotNull(findShown(params, "快（间隔100毫秒点击1次）"));
    click(params, "自定义设置");
    click(params, "按压屏幕时长");
    assertEquals(2, window.getDialogs().size());
    assertNotNull(find(window.getDialogs().get(1), "模拟手指点击时与屏幕的接触时长"));
    click(window.getDialogs().get(1), "我知道了");
    assertEquals(1, window.getDialogs().size());
    edit(params, "按压屏幕时长", "80");
    edit(params, "点击事件间隔", "250");
    edit(params, "防检测间隔随机偏移最大值", "0");
    edit(params, "防检测点击位置随机偏移最大值", "3");
    edit(params, "循环次数", "4");
    click(params, "保存");
    assertEquals(0, window.getDialogs().size());
    assertEquals(80, tap.getPressDurationMs());
    assertEquals(250, tap.getIntervalMs());
    assertEquals(0, tap.getIntervalRandomMaxOffsetMs());
    assertEquals(3, tap.getRandomMaxOffset());
    assertEquals(4, tap.getRepeatCount().get());

    // a third event, deleted again once confirmed; the others keep their numbers
    click(panel, "点击");
    assertEquals(3, script.getEvents().size());
    layout(list);
    rows.getChildAt(2).findViewById(R.id.delete).performClick();
    idle(0);
    assertEquals(1, window.getDialogs().size());
    click(window.getDialogs().get(0), "确认");
    assertEquals(2, script.getEvents().size());
    assertEquals(3, window.getPoints().size());

    // fold and unfold, hide and show the points
    click(panel, "折叠");
    assertTrue(viewModel.getOSuspendIsFold().getValue());
    assertNull(findShown(panel, "保存"));
    panel.findViewById(View.NO_ID);
    viewModel.onClickToggleFold(null);
    idle(0);
    click(panel, "隐藏");
    assertTrue(viewModel.getOPointIsHide().getValue());
    assertEquals(0, window.getPoints().size());
    click(panel, "显示");
    assertEquals(3, window.getPoints().size());

    // on the screen's right half the list opens on the panel's left
    dragPanel(panel, service.getResources().getDisplayMetrics().widthPixels);
    assertTrue(viewModel.getOEventListIsLeft().getValue());
    assertEquals(View.VISIBLE, window.getBinding().leftEventListLayout.getVisibility());
    assertEquals(View.GONE, list.getVisibility());

    // save under a new name: the script and its events in the database
    click(panel, "保存");
    View save = window.getDialogs().get(0);
    ((EditText) save.findViewById(R.id.etInput)).setText("  第一个  ");
    save.findViewById(R.id.tvConfirm).performClick();
    idle(0);
    assertEquals(0, window.getDialogs().size());
    assertFalse(viewModel.getMAutoScriptIsEdited());
    ClickRobotDataBase db = ClickRobotDataBase.Companion.getInstance();
    List<AutoScript> saved = db.autoScriptDao().loadAll();
    assertEquals(1, saved.size());
    assertEquals("第一个", saved.get(0).displayName);
    long key = saved.get(0).getKey();
    List<AutoClickEvent> taps = db.clickTaskDao().queryClickTasks(key);
    List<AutoMoveEvent> swipes = db.swipeTaskDao().querySwipeTasks(key);
    assertEquals(1, taps.size());
    assertEquals(1, swipes.size());
    assertEquals(1, taps.get(0).eventNum.get());
    assertEquals(2, swipes.get(0).eventNum.get());
    assertEquals(x + 50, taps.get(0).getClickX());
    assertEquals(4, taps.get(0).getRepeatCount().get());
    assertEquals(swipe.getStartY(), swipes.get(0).getStartY());

    // leaving: the next script is new; a name another script holds is refused
    click(panel, "退出");
    assertNull(service.getSuspendWindow());
    WorkAccessibilityService.oShowSuspendWindow.setValue(true);
    idle(0);
    window = service.getSuspendWindow();
    panel = window.getBinding().getRoot();
    assertEquals(0, viewModel.getMAutoScriptEntity().getEvents().size());
    click(panel, "点击");
    click(panel, "保存");
    save = window.getDialogs().get(0);
    ((EditText) save.findViewById(R.id.etInput)).setText("第一个");
    save.findViewById(R.id.tvConfirm).performClick();
    idle(0);
    assertEquals("名称已存在", ShadowToast.getTextOfLatestToast());
    assertEquals(1, window.getDialogs().size());
    assertEquals(1, db.autoScriptDao().loadAll().size());
    assertTrue(viewModel.getMAutoScriptIsEdited());

    // leaving unsaved asks first
    click(panel, "退出");
    assertNotNull(service.getSuspendWindow());
    click(window.getDialogs().get(window.getDialogs().size() - 1), "退出");
    assertNull(service.getSuspendWindow());
    assertFalse(WorkAccessibilityService.oShowSuspendWindow.getValue());
  }

  private static void idle(long ms) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    shadowOf(Looper.getMainLooper()).idle();
  }

  /**
   * Clicks the shown text. The panel's buttons take one click per 500 ms of wall-clock time, so a
   * button clicked again waits that long first.
   */
  private static void click(View root, String text) {
    View view = findShown(root, text);
    assertNotNull("no " + text, view);
    Long last = (Long) view.getTag(R.id.etInput);
    long wait = last == null ? 0 : last + 510 - System.currentTimeMillis();
    if (wait > 0) {
      try {
        Thread.sleep(wait);
      } catch (InterruptedException e) {
        throw new AssertionError(e);
      }
    }
    view.setTag(R.id.etInput, System.currentTimeMillis());
    view.performClick();
    idle(0);
  }

  private static void edit(View root, String label, String value) {
    ViewGroup row = (ViewGroup) find(root, label).getParent();
    for (int i = 0; i < row.getChildCount(); i++) {
      if (row.getChildAt(i) instanceof EditText) {
        ((EditText) row.getChildAt(i)).setText(value);
        return;
      }
    }
    throw new AssertionError("no field for " + label);
  }

  private static void layout(View view) {
    View root = view.getRootView();
    root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.AT_MOST),
        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
    root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
  }

  private static void drag(View view, float dx, float dy) {
    long t = SystemClock.uptimeMillis();
    view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 500, 500, 0));
    view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 500 + dx, 500 + dy, 0));
    view.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 500 + dx, 500 + dy, 0));
    idle(0);
  }

  /** A long press, then a move to x: the panel follows once the press has lasted 200 ms. */
  private static void dragPanel(View panel, float x) {
    ViewGroup group = (ViewGroup) panel;
    long t = SystemClock.uptimeMillis();
    MotionEvent down = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0);
    group.dispatchTouchEvent(down);
    try {
      Thread.sleep(210);
    } catch (InterruptedException e) {
      throw new AssertionError(e);
    }
    long later = SystemClock.uptimeMillis();
    group.dispatchTouchEvent(MotionEvent.obtain(t, later, MotionEvent.ACTION_MOVE, 20, 20, 0));
    group.dispatchTouchEvent(MotionEvent.obtain(t, later + 10, MotionEvent.ACTION_MOVE, x, 40, 0));
    group.dispatchTouchEvent(MotionEvent.obtain(t, later + 20, MotionEvent.ACTION_UP, x, 40, 0));
    idle(0);
  }

  static View find(View view, String text) {
    if (view instanceof TextView && ((TextView) view).getText().toString().trim().equals(text)) return view;
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        View found = find(group.getChildAt(i), text);
        if (found != null) return found;
      }
    }
    return null;
  }

  static View findShown(View view, String text) {
    if (view.getVisibility() != View.VISIBLE) return null;
    if (view instanceof TextView && ((TextView) view).getText().toString().trim().equals(text)) return view;
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        View found = findShown(group.getChildAt(i), text);
        if (found != null) return found;
      }
    }
    return null;
  }
}
