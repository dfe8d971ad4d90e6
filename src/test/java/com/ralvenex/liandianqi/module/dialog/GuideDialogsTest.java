package com.ralvenex.liandianqi.module.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvenex.liandianqi.R;
import com.ralvenex.liandianqi.databinding.DialogYindao3Binding;
import com.ralvenex.liandianqi.databinding.DialogYindao4Binding;
import com.ralvenex.liandianqi.databinding.DialogYindao5Binding;
import com.ralvenex.liandianqi.databinding.DialogYindao6Binding;
import com.ralvenex.liandianqi.databinding.DialogYindao7Binding;
import com.ralvenex.liandianqi.databinding.DialogYindao8Binding;
import com.ralvenex.liandianqi.module.main.MainActivity;
import com.ralvenex.liandianqi.module.main.home.HomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import preference.PreferenceUtil;

/**
 * The guide Home shows on the first visit: each Next closes its step and opens the next one, from
 * step 3 to step 8, whose Next ends the guide; Skip closes any step and ends it.
 */
@RunWith(RobolectricTestRunner.class)
public class GuideDialogsTest {

  private static final Class<?>[] STEPS = {DialogYindao3Binding.class, DialogYindao4Binding.class,
      DialogYindao5Binding.class, DialogYindao6Binding.class, DialogYindao7Binding.class,
      DialogYindao8Binding.class};

  @Test
  public void nextLeadsFromStepThreeToEight() {
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    idle();
    Dialog shown = null;
    for (Class<?> step : STEPS) {
      Dialog dialog = ShadowDialog.getLatestDialog();
      assertNotEquals(shown, dialog);
      assertTrue(dialog.isShowing());
      ViewDataBinding binding = DataBindingUtil.findBinding(dialog.findViewById(R.id.tvNext));
      assertTrue(step.getSimpleName(), step.isInstance(binding));
      dialog.findViewById(R.id.tvNext).performClick();
      idle();
      assertFalse(dialog.isShowing());
      shown = dialog;
    }
    assertEquals(shown, ShadowDialog.getLatestDialog());
    assertFalse(main.isFinishing());
    // shown once: the next visit has no guide
    Robolectric.buildActivity(MainActivity.class).setup();
    idle();
    assertEquals(shown, ShadowDialog.getLatestDialog());
  }

  @Test
  public void skipClosesEachStep() {
    for (int skipAt = 0; skipAt < STEPS.length; skipAt++) {
      MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
      idle();
      for (int i = 0; i < skipAt; i++) {
        ShadowDialog.getLatestDialog().findViewById(R.id.tvNext).performClick();
        idle();
      }
      Dialog dialog = ShadowDialog.getLatestDialog();
      dialog.findViewById(R.id.tvSkip).performClick();
      idle();
      assertFalse(STEPS[skipAt].getSimpleName(), dialog.isShowing());
      assertEquals(dialog, ShadowDialog.getLatestDialog());
      PreferenceUtil.INSTANCE.putValue(main, HomeFragment.GUIDE_SHOWN, false).commit();
    }
  }

  private static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }
}
