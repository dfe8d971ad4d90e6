package com.huawei.hms.audioeditor.ui.common.widget.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ConfirmDialogTest {
    @Test
    public void sureAnswersTrueCancelAnswersFalseAndBothClose() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<Boolean> answers = new ArrayList<>();

        ConfirmDialog overwrite = new ConfirmDialog("File exists. Overwrite?", answers::add);
        overwrite.show(activity.getSupportFragmentManager(), "confirm");
        ShadowLooper.idleMainLooper();
        assertEquals("File exists. Overwrite?", overwrite.messageView.getText().toString());
        overwrite.sureView.performClick();
        ShadowLooper.idleMainLooper();

        ConfirmDialog second = new ConfirmDialog("again", answers::add);
        second.show(activity.getSupportFragmentManager(), "confirm2");
        ShadowLooper.idleMainLooper();
        second.cancelView.performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(2, answers.size());
        assertTrue(answers.get(0));
        assertFalse(answers.get(1));
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("confirm"));
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("confirm2"));
    }
}
