package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.camera.core.impl.l_2;

import com.huawei.hms.videoeditor.ui.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicInteger;

/** Export progress: shown and updated while exporting; the close icon cancels the export once. */
@RunWith(RobolectricTestRunner.class)
public class ExportProgressDialogTest {

    @Test
    public void progressIsShownAndCloseCancelsTheExport() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AtomicInteger cancels = new AtomicInteger();
        ExportProgressDialog dialog = new ExportProgressDialog(activity, new l_2((Runnable) cancels::incrementAndGet, 0));
        dialog.show();
        dialog.progressBar.setProgress(40);
        dialog.progressTextView.setText("40%");
        assertTrue(dialog.isShowing());
        assertEquals(40, dialog.progressBar.getProgress());
        assertEquals("正在导出，请勿离开或锁屏", dialog.tipsView.getText().toString());

        dialog.findViewById(R.id.iv_close).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(1, cancels.get());
    }
}
