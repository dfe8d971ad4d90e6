package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.huawei.hms.videoeditor.ui.R;
import com.huawei.hms.videoeditor.ui.material.Oa;
import com.huawei.hms.videoeditor.ui.mediaeditor.VideoClipsActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.edit.EditorHost;
import media.frames.EffectCurve;

/** Reversing a clip from the edit menu shows the download dialog; its stop icon closes it and stops the clip's job. */
@RunWith(RobolectricTestRunner.class)
public class DownloadingDialogTest {

    @After
    public void tearDown() {
        Oa.selected = null;
    }

    @Test
    public void stopIconDismissesAndStopsTheLaneJob() throws Exception {
        VideoClipsActivity host = EditorHost.open(EditorHost.video("a", 5000));
        EditorHost.tap(host.tracks.getView(), "a.mp4");

        EditorHost.tap(host.menu.getView(), "Reverse");
        DownloadingDialog dialog = (DownloadingDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Reverse", ((TextView) dialog.findViewById(R.id.tv_name)).getText().toString());
        EffectCurve job = host.main().downloadTask;

        dialog.stopView.performClick();

        assertFalse(dialog.isShowing());
        assertTrue(job.trackState.stopped);
        assertTrue(job.layerState.stopped);
        assertTrue(job.clipState.stopped);
    }
}
