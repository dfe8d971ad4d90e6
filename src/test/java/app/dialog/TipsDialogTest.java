package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.huawei.hms.videoeditor.ui.R;
import com.huawei.hms.videoeditor.ui.mediaexport.VideoExportSettingFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.click.DispatchingClickListener;

/** The export settings' tips: opened at full width from the panel, closed only by its close text. */
@RunWith(RobolectricTestRunner.class)
public class TipsDialogTest {

    @Test
    public void theTipsOpenAtFullWidthAndCloseOnlyFromTheCloseText() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        VideoExportSettingFragment panel = new VideoExportSettingFragment();
        activity.getSupportFragmentManager().beginTransaction().add(panel, "export").commitNow();
        View tipsButton = new View(activity);
        tipsButton.setOnClickListener(new DispatchingClickListener(panel, 15));

        tipsButton.performClick();
        TipsDialog dialog = panel.S;
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        assertEquals(WindowManager.LayoutParams.MATCH_PARENT, dialog.getWindow().getAttributes().width);
        assertEquals("提示", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("分辨率和帧率越高，导出的视频越清晰，文件也越大", dialog.contentView.getText().toString());
        assertEquals("我知道了", ((TextView) dialog.findViewById(R.id.tv_close)).getText().toString());

        // Touching outside does not close it.
        dialog.onTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, -10f, -10f, 0));
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.tv_close).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());

        // The next tap shows the same dialog again.
        tipsButton.performClick();
        assertSame(dialog, panel.S);
        assertTrue(dialog.isShowing());
    }
}
