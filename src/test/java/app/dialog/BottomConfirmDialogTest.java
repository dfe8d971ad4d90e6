package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BottomConfirmDialogTest {
    private final List<String> calls = new ArrayList<>();

    private BottomConfirmDialog show() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BottomConfirmDialog dialog = new BottomConfirmDialog(activity);
        dialog.confirmListener = new BottomConfirmDialog.ConfirmListener() {
            @Override
            public void onCancel() {
                calls.add("cancel");
            }

            @Override
            public void onConfirm() {
                calls.add("confirm");
            }
        };
        dialog.show();
        ShadowLooper.idleMainLooper();
        return dialog;
    }

    @Test
    public void allowConfirmsAndCloses() {
        BottomConfirmDialog dialog = show();
        assertEquals("确定执行此操作吗？", dialog.tvTitleHint.getText().toString());
        assertEquals("取消", dialog.tvCancel.getText().toString());
        assertEquals("确定", dialog.tvAllow.getText().toString());
        dialog.tvAllow.performClick();
        assertEquals(List.of("confirm"), calls);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void cancelCancelsAndCloses() {
        BottomConfirmDialog dialog = show();
        dialog.tvCancel.performClick();
        assertEquals(List.of("cancel"), calls);
        assertFalse(dialog.isShowing());
    }
}
