package com.ralvenex.liandianqi.autoscript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accessibilityservice.GestureDescription;
import android.graphics.Path;
import android.os.Looper;
import android.view.View;

import app.autotask.AutoClickEvent;
import app.autotask.AutoMoveEvent;
import app.autotask.AutoScript;

import com.ralvenex.liandianqi.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAccessibilityService;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.List;

/**
 * Plays a script handed to the floating window (as the saved-scripts list does) from the window's
 * switch: the service dispatches each event's stroke with its points and duration, repeats it,
 * waits the gaps, and plays the rounds the script asks for.
 */
@RunWith(RobolectricTestRunner.class)
public class ScriptPlayTest {

  private WorkAccessibilityService service;
  private SuspendViewModel viewModel;

  @Before
  public void connect() throws Exception {
    service = Robolectric.setupService(WorkAccessibilityService.class);
    Method connected = android.accessibilityservice.AccessibilityService.class.getDeclaredMethod("onServiceConnected");
    connected.setAccessible(true);
    connected.invoke(service);
    viewModel = KoinJavaComponent.get(SuspendViewModel.class);
  }

  @After
  public void close() {
    WorkAccessibilityService.oShowSuspendWindow.setValue(false);
    service.onDestroy();
  }

  @Test
  public void playsEachStrokeWithItsRepeatsGapsAndRounds() throws Exception {
    AutoScript script = new AutoScript(300, 0, "");
    script.setIntervalMs(2000);
    script.setIntervalRandomMaxOffsetMs(0);
    script.getRepeatCount().set(2);
    AutoClickEvent click = new AutoClickEvent(100, 200, 0);
    click.setPressDurationMs(50);
    click.setIntervalMs(500);
    click.setIntervalRandomMaxOffsetMs(0);
    click.getRepeatCount().set(2);
    AutoMoveEvent move = new AutoMoveEvent(300, 900, 300, 400);
    move.setPressDurationMs(400);
    move.setIntervalMs(100);
    move.setIntervalRandomMaxOffsetMs(0);
    move.getRepeatCount().set(1);
    script.getEvents().add(click);
    script.getEvents().add(move);
    viewModel.setMAutoScriptEntity(script);
    viewModel.setMAutoScriptIsEdited(false);
    WorkAccessibilityService.oShowSuspendWindow.setValue(true);

    clickSwitcher();
    assertTrue(viewModel.getOScriptIsRunning().getValue());

    ShadowAccessibilityService shadow = shadowOf(service);
    List<ShadowAccessibilityService.GestureDispatch> dispatched = shadow.getGesturesDispatched();
    // round 1: the click twice 500 ms apart, then the swipe 300 ms later; round 2 after 2000 ms
    long[] gaps = {500, 300, 2000, 500, 300};
    for (int i = 0; i < 6; i++) {
      assertEquals("strokes dispatched before gap " + i, i + 1, dispatched.size());
      GestureDescription gesture = dispatched.get(i).description();
      GestureDescription.StrokeDescription stroke = gesture.getStroke(0);
      if (i % 3 == 2) {
        assertEquals(400, stroke.getDuration());
        assertPoint(stroke.getPath(), 0f, 300, 900);
        assertPoint(stroke.getPath(), 1f, 300, 400);
      } else {
        assertEquals(50, stroke.getDuration());
        assertPoint(stroke.getPath(), 0f, 100, 200);
      }
      dispatched.get(i).callback().onCompleted(gesture);
      if (i == 5) break;
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(gaps[i] - 1));
      assertEquals("waits the gap before stroke " + (i + 1), i + 1, dispatched.size());
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
    }
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
    assertEquals(6, dispatched.size());
    assertFalse(viewModel.getOScriptIsRunning().getValue());
  }

  @Test
  public void theSwitchStopsAScriptThatRepeatsWithoutEnd() throws Exception {
    AutoScript script = new AutoScript(0, 0, "");
    script.getRepeatCount().set(0);
    AutoClickEvent click = new AutoClickEvent(10, 20, 0);
    click.setIntervalMs(100);
    click.setIntervalRandomMaxOffsetMs(0);
    click.getRepeatCount().set(0);
    script.getEvents().add(click);
    viewModel.setMAutoScriptEntity(script);
    WorkAccessibilityService.oShowSuspendWindow.setValue(true);

    clickSwitcher();
    List<ShadowAccessibilityService.GestureDispatch> dispatched = shadowOf(service).getGesturesDispatched();
    for (int i = 0; i < 3; i++) {
      dispatched.get(i).callback().onCompleted(dispatched.get(i).description());
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
    assertEquals(4, dispatched.size());
    clickSwitcher();
    assertFalse(viewModel.getOScriptIsRunning().getValue());
    dispatched.get(3).callback().onCompleted(dispatched.get(3).description());
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    assertEquals(4, dispatched.size());
  }

  /** The panel's buttons take one click per 500 ms of wall-clock time: a second click waits. */
  private void clickSwitcher() throws InterruptedException {
    View root = service.getSuspendWindow().getBinding().getRoot();
    View switcher = findText(root, "开始", "结束");
    Long last = (Long) switcher.getTag(R.id.etInput);
    if (last != null) Thread.sleep(Math.max(0, last + 510 - System.currentTimeMillis()));
    switcher.setTag(R.id.etInput, System.currentTimeMillis());
    switcher.performClick();
    shadowOf(Looper.getMainLooper()).idle();
  }

  static View findText(View view, String... texts) {
    if (view instanceof android.widget.TextView) {
      String text = ((android.widget.TextView) view).getText().toString().trim();
      for (String t : texts) if (text.equals(t)) return view;
    }
    if (view instanceof android.view.ViewGroup) {
      android.view.ViewGroup group = (android.view.ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        View found = findText(group.getChildAt(i), texts);
        if (found != null) return found;
      }
    }
    return null;
  }

  /** fraction 0 is the stroke's first point, 1 its last. */
  private static void assertPoint(Path path, float fraction, float x, float y) {
    float[] points = path.approximate(0.5f);
    int i = fraction == 0f ? 0 : points.length - 3;
    assertEquals(x, points[i + 1], 0.5f);
    assertEquals(y, points[i + 2], 0.5f);
  }
}
