package app.aldatro.listeners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.huawei.hms.videoeditor.ui.R;
import com.huawei.hms.videoeditor.ui.mediaeditor.VideoClipsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.edit.EditorHost;

/** The editor screen's full-screen preview switch, through LayoutObserver. */
@RunWith(RobolectricTestRunner.class)
public class LayoutObserverTest {

    @Test
    public void fullScreenAndBack() throws Exception {
        VideoClipsActivity host = EditorHost.open(EditorHost.video("a", 5000));

        host.fullScreen.setValue(true);

        assertTrue(host.N);
        assertEquals(1f, ((ConstraintLayout.LayoutParams) host.v.getLayoutParams()).guidePercent, 0f);
        assertEquals(View.GONE, host.y.r.getVisibility());
        assertEquals(View.GONE, host.s.getVisibility());
        assertEquals(0, ((ConstraintLayout.LayoutParams) host.w.getLayoutParams()).bottomToBottom);

        host.fullScreen.setValue(false);

        assertEquals(false, host.N);
        assertEquals(0.575f, ((ConstraintLayout.LayoutParams) host.v.getLayoutParams()).guidePercent, 0f);
        assertEquals(View.VISIBLE, host.y.r.getVisibility());
        assertEquals(View.VISIBLE, host.s.getVisibility());
        assertEquals(R.id.guideline, ((ConstraintLayout.LayoutParams) host.w.getLayoutParams()).bottomToTop);
    }
}
