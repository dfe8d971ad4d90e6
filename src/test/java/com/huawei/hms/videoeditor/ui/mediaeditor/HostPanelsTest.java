package com.huawei.hms.videoeditor.ui.mediaeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.huawei.hms.audioeditor.ui.editor.panel.fragments.AudioRecorderPanelFragmentTest;
import com.huawei.hms.videoeditor.sdk.HVETimeLine;
import com.huawei.hms.videoeditor.sdk.asset.HVEAsset;
import com.huawei.hms.videoeditor.ui.R;
import com.huawei.hms.videoeditor.ui.mediaeditor.audio.activity.AudioPickActivity;
import com.huawei.hms.videoeditor.ui.mediaeditor.audio.fragment.RecordAudioEffectFragment2;
import com.huawei.hms.videoeditor.ui.mediaexport.VideoExportActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import app.dialog.TipsDialog;
import app.edit.EditorHost;

/** The voice-over panel from the editor menu's Record, and the tips of the export screen's settings panel. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AudioRecorderPanelFragmentTest.Microphone.class)
public class HostPanelsTest {
    /**
     * Records a take from 1.5 s by Record's button: the granted microphone gives 25 buffers of 7056 bytes (one second at
     * 176.4 bytes a ms), counted in reads, then silence.
     */
    private static VideoClipsActivity recordAt1500(AtomicInteger reads) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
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
        EditorHost.scrollTo(host, 1500);
        EditorHost.tap(host.menu.getView(), "Record");
        RecordAudioEffectFragment2 panel = (RecordAudioEffectFragment2) host.panel;
        assertFalse(EditorHost.shown(panel.getView(), "Delete"));
        EditorHost.tap(panel.getView(), "录音");
        assertTrue(panel.L);
        EditorHost.await(() -> Long.valueOf(2500).equals(panel.F.v.getValue()));
        EditorHost.tap(panel.getView(), "录音");
        assertFalse(panel.L);
        assertEquals(Long.valueOf(2500), panel.S);
        EditorHost.await(() -> panel.O != null);
        return host;
    }

    /**
     * Record's button (DispatchingClickListener 11): one second of microphone from 1.5 s is a take on an audio lane. The
     * take then plays with the timeline until stopped, the next play going on from the playhead, or to its end, which
     * takes it back to its start.
     */
    @Test
    public void aVoiceOverTakeGoesOnAnAudioLaneAndPlays() throws Exception {
        VideoClipsActivity host = recordAt1500(new AtomicInteger());
        RecordAudioEffectFragment2 panel = (RecordAudioEffectFragment2) host.panel;

        assertEquals(176400, new File(panel.N).length());
        HVETimeLine timeLine = host.editor.m();
        HVEAsset take = timeLine.audioLanes.get(0).getAsset(0);
        assertSame(panel.O, take);
        assertEquals(1500, take.startTime);
        assertEquals(2500, take.endTime);

        // The speaker takes the take's first buffer only once the play is stopped.
        CountDownLatch stopped = new CountDownLatch(1);
        ShadowAudioTrack.OnAudioDataWrittenListener speaker = (track, data, format) -> {
            try {
                stopped.await(5, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        };
        ShadowAudioTrack.addAudioDataListener(speaker);
        EditorHost.tap(panel.getView(), "试听");
        assertTrue(panel.M);
        assertTrue(panel.C.isSelected());
        assertFalse(panel.E.isEnabled());
        assertEquals(0.6f, panel.E.getAlpha(), 0f);
        assertEquals(1500L, panel.F.playStart);
        assertEquals(2500L, panel.F.playEnd);
        assertTrue(host.editor.v);
        Thread player = panel.I.u;
        EditorHost.scrollTo(host, 2000);
        EditorHost.tap(panel.getView(), "试听");
        stopped.countDown();
        player.join(5000);
        ShadowAudioTrack.removeAudioDataListener(speaker);
        assertFalse(panel.M);
        assertFalse(panel.C.isSelected());
        assertTrue(panel.E.isEnabled());
        assertFalse(host.editor.v);
        assertEquals(2000L, panel.R_2);
        assertNull(panel.I.u);

        EditorHost.tap(panel.getView(), "试听");
        EditorHost.await(() -> panel.I.u == null);
        assertFalse(panel.M);
        assertEquals(1500L, panel.R_2);
        assertFalse(panel.C.isSelected());
        assertTrue(panel.E.isEnabled());
        assertEquals(1f, panel.E.getAlpha(), 0f);

        EditorHost.tap(host.y.r, "Undo");
        assertTrue(timeLine.audioLanes.isEmpty());
    }

    /**
     * Delete (ParamClickListener 6) takes the take off its lane, one undo step, clears the preview's tip and records anew;
     * Delete mid-take (tapped twice) first ends that take; the back key mid-take runs Done (ViewClickListener 7), which
     * ends that take, places it and leaves the panel: one take is left.
     */
    @Test
    public void deleteRecordsAnewAndLeavingMidTakePlacesTheTake() throws Exception {
        AtomicInteger reads = new AtomicInteger();
        VideoClipsActivity host = recordAt1500(reads);
        RecordAudioEffectFragment2 panel = (RecordAudioEffectFragment2) host.panel;
        HVETimeLine timeLine = host.editor.m();
        HVEAsset first = panel.O;

        reads.set(0);
        EditorHost.tap(panel.getView(), "Delete");
        assertTrue(timeLine.audioLanes.isEmpty());
        EditorHost.tap(host.y.r, "Undo");
        assertEquals(1, timeLine.audioLanes.get(0).assets.size());
        EditorHost.tap(host.y.r, "Redo");
        assertTrue(timeLine.audioLanes.isEmpty());
        assertTrue(panel.L);
        String second = panel.N;
        EditorHost.await(() -> reads.get() >= 25);
        EditorHost.tap(panel.getView(), "Delete");
        EditorHost.tap(panel.getView(), "Delete");
        EditorHost.await(() -> panel.L && !second.equals(panel.N));
        reads.set(0);
        EditorHost.await(() -> reads.get() >= 25);
        host.onBackPressed();
        EditorHost.await(() -> host.panel == null);
        assertEquals(1, timeLine.audioLanes.stream().mapToInt(lane -> lane.assets.size()).sum());

        HVEAsset take = timeLine.audioLanes.get(timeLine.audioLanes.size() - 1).getAsset(0);
        assertTrue(take != first);
        assertEquals(1500, take.startTime);
        assertEquals(2500, take.endTime);
        assertNull(host.backListener);
        assertEquals(View.GONE, host.play.D.getVisibility());
    }

    /** A take's lane comes and goes with it: a take deleted leaves no lane, nor the next take's step undone. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void aTakeGoneLeavesNoEmptyLane() throws Exception {
        AtomicInteger reads = new AtomicInteger();
        VideoClipsActivity host = recordAt1500(reads);
        RecordAudioEffectFragment2 panel = (RecordAudioEffectFragment2) host.panel;
        HVEAsset first = panel.O;
        HVETimeLine timeLine = host.editor.m();
        reads.set(0);
        EditorHost.touch(panel.getView(), "Delete");
        assertTrue(timeLine.audioLanes.isEmpty());
        EditorHost.await(() -> reads.get() >= 25);
        EditorHost.touch(panel.getView(), "录音");
        EditorHost.await(() -> panel.O != first);
        assertEquals(1, timeLine.audioLanes.size());
        EditorHost.touch(host.y.r, "Undo");
        assertTrue(timeLine.audioLanes.isEmpty());
    }

    /**
     * A take deleted from the edit menu (its strip tapped) goes with its lane, a sound then added is on its own: Undo, Undo
     * bring the take back on its lane, its strip shown; Redo, Redo leave the sound alone. By taps at 1080x1920 xxhdpi.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void aTakeDeletedFromTheMenuComesBackWithItsLane() throws Exception {
        VideoClipsActivity host = recordAt1500(new AtomicInteger());
        String take = new File(((RecordAudioEffectFragment2) host.panel).N).getName();
        HVETimeLine timeLine = host.editor.m();
        EditorHost.mediaStore().addSound(new File(RuntimeEnvironment.getApplication().getCacheDir(), "wind.mp3").getPath(), 2000);
        EditorHost.touch(((RecordAudioEffectFragment2) host.panel).getView(), "Done");
        EditorHost.touch(host.tracks.getView(), take);
        EditorHost.touch(host.menu.getView(), "Delete");
        EditorHost.touch(host.menu.getView(), "Local");
        AudioPickActivity picker = EditorHost.started(host, AudioPickActivity.class);
        EditorHost.touch(picker.getWindow().getDecorView(), "Use");
        EditorHost.returnResult(picker, host);

        EditorHost.touch(host.y.r, "Undo");
        EditorHost.touch(host.y.r, "Undo");
        assertEquals(take, new File(timeLine.audioLanes.get(0).getAsset(0).path).getName());
        assertTrue(EditorHost.shown(host.tracks.getView(), take));
        EditorHost.touch(host.y.r, "Redo");
        EditorHost.touch(host.y.r, "Redo");
        assertEquals(1, timeLine.audioLanes.size());
        assertEquals("wind.mp3", new File(timeLine.audioLanes.get(0).getAsset(0).path).getName());
        assertFalse(EditorHost.shown(host.tracks.getView(), take));
    }

    /** The export settings' tips: opened at full width from the panel, closed only by its close text, and shown again by the next tap. */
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
        assertEquals("提示", ((TextView) tips.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("分辨率和帧率越高，导出的视频越清晰，文件也越大", ((TipsDialog) tips).contentView.getText().toString());

        tips.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, -10f, -10f, 0));
        assertTrue(tips.isShowing());
        EditorHost.tap(tips.getWindow().getDecorView(), "我知道了");
        ShadowLooper.idleMainLooper();
        assertFalse(tips.isShowing());

        EditorHost.tap(screen.getWindow().getDecorView(), "Tips");
        assertSame(tips, ShadowDialog.getLatestDialog());
        assertTrue(tips.isShowing());
    }
}
