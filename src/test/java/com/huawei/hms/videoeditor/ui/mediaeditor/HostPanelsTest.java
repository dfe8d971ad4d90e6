package com.huawei.hms.videoeditor.ui.mediaeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.view.ViewGroup;

import com.huawei.hms.audioeditor.ui.editor.panel.fragments.AudioRecorderPanelFragmentTest;
import com.huawei.hms.videoeditor.sdk.HVETimeLine;
import com.huawei.hms.videoeditor.sdk.asset.HVEAsset;
import com.huawei.hms.videoeditor.ui.mediaeditor.audio.fragment.RecordAudioEffectFragment2;
import com.huawei.hms.videoeditor.ui.mediaexport.VideoExportActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.concurrent.atomic.AtomicInteger;

import app.dialog.TipsDialog;
import app.edit.EditorHost;

/** The voice-over panel from the editor menu's Record, and the tips of the export screen's settings panel. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AudioRecorderPanelFragmentTest.Microphone.class)
public class HostPanelsTest {
    /** One second of microphone (25 buffers of 7056 bytes, 176.4 bytes a ms) from 1.5 s is a take on an audio lane. */
    @Test
    public void aVoiceOverTakeGoesOnAnAudioLane() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        AtomicInteger reads = new AtomicInteger();
        AudioRecorderPanelFragmentTest.Microphone.source = new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                if (reads.get() >= 25) {
                    return 0;
                }
                for (int i = offset; i < offset + size; i++) {
                    data[i] = 9;
                }
                reads.incrementAndGet();
                return size;
            }
        };
        VideoClipsActivity host = EditorHost.open(EditorHost.video("a", 5000));
        host.editor.seekTimeLine(1500);
        EditorHost.tap(host.menu.getView(), "Record");
        RecordAudioEffectFragment2 panel = (RecordAudioEffectFragment2) host.panel;

        EditorHost.tap(panel.getView(), "录音");
        EditorHost.await(() -> reads.get() >= 25);
        EditorHost.tap(panel.getView(), "录音");
        EditorHost.await(() -> panel.O != null);

        assertEquals(176400, new File(panel.N).length());
        assertEquals(2500L, (long) panel.S);
        HVETimeLine timeLine = host.editor.m();
        HVEAsset take = timeLine.audioLanes.get(0).getAsset(0);
        assertSame(panel.O, take);
        assertEquals(1500, take.startTime);
        assertEquals(2500, take.endTime);
        EditorHost.tap(host.y.r, "Undo");
        assertTrue(timeLine.audioLanes.get(0).assets.isEmpty());
    }

    @Test
    public void theExportSettingsTipsShowAtFullWidth() throws Exception {
        VideoClipsActivity host = EditorHost.open(EditorHost.video("a", 5000));
        host.exportButton.performClick();
        VideoExportActivity screen = EditorHost.started(host, VideoExportActivity.class);

        EditorHost.tap(screen.getWindow().getDecorView(), "Tips");
        Dialog tips = ShadowDialog.getLatestDialog();
        assertTrue(tips instanceof TipsDialog);
        assertTrue(tips.isShowing());
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, tips.getWindow().getAttributes().width);
    }
}
