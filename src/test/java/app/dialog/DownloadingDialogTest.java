package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.huawei.hms.videoeditor.sdk.asset.VideoAsset;
import com.huawei.hms.videoeditor.sdk.lane.VideoLane2;
import com.huawei.hms.videoeditor.ui.R;
import com.huawei.hms.videoeditor.ui.material.Oa;
import com.huawei.hms.videoeditor.ui.mediaeditor.VideoClipsActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.ref.WeakReference;

import manager.EditorManager;
import media.frames.EffectCurve;

/** The stop icon closes the download dialog, which stops the selected clip's reverse job. */
@RunWith(RobolectricTestRunner.class)
public class DownloadingDialogTest {

    @After
    public void tearDown() {
        Oa.selected = null;
        EditorManager.Holder.INSTANCE.setEditor(null);
    }

    @Test
    public void stopIconDismissesAndStopsTheLaneJob() {
        HuaweiVideoEditor editor = new HuaweiVideoEditor(720, 1280);
        EditorManager.Holder.INSTANCE.setEditor(editor);
        VideoLane2 lane = editor.m().appendVideoLane();
        EffectCurve job = new EffectCurve("in.mp4", "out.mp4");
        lane.downloadTask = job;
        VideoAsset clip = new VideoAsset(new WeakReference<>(editor), "in.mp4", 1000, 720, 1280);
        clip.laneIndex = 0;
        // Nothing selected in the preview: the timeline's selection is used.
        Oa.selected = clip;

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DownloadingDialog dialog = new DownloadingDialog(host, "reverse");
        dialog.owner = new androidx.activity.result.b(new VideoClipsActivity());
        dialog.show();
        assertEquals("reverse", ((TextView) dialog.findViewById(R.id.tv_name)).getText().toString());

        dialog.stopView.performClick();

        assertFalse(dialog.isShowing());
        assertTrue(job.trackState.stopped);
        assertTrue(job.layerState.stopped);
        assertTrue(job.clipState.stopped);
    }
}
