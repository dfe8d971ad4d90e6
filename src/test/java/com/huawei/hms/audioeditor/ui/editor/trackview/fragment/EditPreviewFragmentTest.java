package com.huawei.hms.audioeditor.ui.editor.trackview.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;

import com.huawei.hms.audioeditor.sdk.asset.AudioAsset;
import com.huawei.hms.audioeditor.sdk.asset.HAEAsset;
import com.huawei.hms.audioeditor.ui.R;
import com.huawei.hms.audioeditor.ui.editor.clip.AudioClipsActivity;
import com.huawei.hms.audioeditor.ui.editor.clip.AudioHost;
import com.huawei.hms.audioeditor.ui.editor.trackview.view.TrackViewFrameLayout;
import com.huawei.hms.audioeditor.ui.editor.trackview.view.WaveTrackView;
import com.welsalia.kjzl.apis.module.selectaudio.SelectAudioActivity;

import app.edit.EditorHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import bean.AudioSelectionResult;

import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = AudioHost.ReselectableExtractor.class)
public class EditPreviewFragmentTest {
    /** Each lane is a row of the preview's lane list, its clip's waveform of the clip's own samples painted on it, at
     *  the time ruler's scale and from the ruler's 0; before and after playing to the end, each waveform is painted from
     *  its clip's start to its end. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void bothLanesShowTheirClipsWaveforms() throws Exception {
        ShadowPausedAsyncTask.overrideExecutor(Executors.newSingleThreadExecutor());
        AudioClipsActivity host = AudioHost.open(AudioHost.wav("lane-a", 1500, (short) 8000));
        host.viewModel.addAudioAsset("lane-b", AudioHost.wav("lane-b", 500, (short) 2000), false);
        ShadowLooper.idleMainLooper();
        AudioHost.layout(host, 1080);

        EditPreviewFragment preview = host.previewFragment;
        // The ruler's 0, where the strips start, is on the screen's centre line, where the play position (0) shows.
        int[] ruler = new int[2];
        preview.timelineLayout.getLocationOnScreen(ruler);
        assertEquals(540, ruler[0] + preview.timelineLayout.getPaddingLeft());
        assertEquals(2, preview.t.getChildCount());
        short[] peaks = {8000, 2000};
        for (int lane = 0; lane < 2; lane++) {
            TrackViewFrameLayout row = (TrackViewFrameLayout) preview.t.getChildAt(lane);
            WaveTrackView track = (WaveTrackView) row.getChildAt(0);
            AudioAsset clip = (AudioAsset) host.viewModel.laneContainer.getLanes().get(lane).assets.get(0);
            assertEquals(lane, row.selectedIndex);
            assertEquals(clip.y, track.trackId);
            track.thumbnailTask.get(10, TimeUnit.SECONDS);
            ShadowLooper.idleMainLooper();
            assertEquals(peaks[lane], clip.automationCurves.get(0).sign);
            // The clip's 0 lies under the ruler's 0.
            assertEquals(preview.timelineLayout.getPaddingLeft(),
                    row.getLeft() + track.getStartX() + track.edgeWidth);
        }
        // The 1.5 s clip's strip spans the ruler's 1.5 s.
        WaveTrackView longest = (WaveTrackView) ((TrackViewFrameLayout) preview.t.getChildAt(0)).getChildAt(0);
        assertEquals(preview.timelineLayout.getTotalWidth(), longest.getTrackWidth() + longest.gap, 0.5);
        assertPainted(preview, peaks);

        preview.playButton.performClick();
        host.braveVel.awaitPlayback();
        ShadowLooper.idleMainLooper();
        AudioHost.layout(host, 1080);
        assertPainted(preview, peaks);
    }

    /** Each lane's strip paints one line a 40 ms point, as high as the clip's level, the first within 40 ms of the
     *  clip's start and the last within 40 ms of its end. */
    private static void assertPainted(EditPreviewFragment preview, short[] peaks) throws Exception {
        for (int lane = 0; lane < 2; lane++) {
            WaveTrackView track = (WaveTrackView) ((TrackViewFrameLayout) preview.t.getChildAt(lane)).getChildAt(0);
            track.thumbnailTask.get(10, TimeUnit.SECONDS);
            for (int i = 0; i < 500 && (track.visibleVolumes == null
                    || track.visibleVolumes.get(track.visibleVolumes.size() - 1).time < track.trackDuration - 40); i++) {
                Thread.sleep(10);
            }
            float[] drawn = {0, Float.MAX_VALUE, Float.MAX_VALUE, 0};
            track.draw(new Canvas() {
                @Override
                public void drawLine(float startX, float startY, float stopX, float stopY, Paint paint) {
                    if (startX == stopX) {
                        drawn[0]++;
                        drawn[1] = Math.min(drawn[1], startY);
                        drawn[2] = Math.min(drawn[2], startX);
                        drawn[3] = Math.max(drawn[3], stopX);
                    }
                }
            });
            float left = track.getStartX() + track.edgeWidth;
            float perMs = (float) track.getTrackWidth() / track.trackDuration;
            assertTrue(drawn[0] >= track.trackDuration / 40);
            assertEquals(track.getMeasuredHeight() / 2f * (1 - peaks[lane] / 32767f), drawn[1], 1f);
            assertTrue(drawn[2] <= left + 40 * perMs);
            assertTrue(drawn[3] >= left + (track.trackDuration - 40) * perMs);
        }
    }

    /** Played to the end, the position label and the timeline's centre line follow the engine and the play button goes
     *  back to play. */
    @Test
    public void playingToTheEndMovesTheLabelAndTheTimelineAndStops() throws Exception {
        AudioClipsActivity host = AudioHost.open(AudioHost.wav("play", 400, (short) 1000));
        EditPreviewFragment preview = host.previewFragment;
        AudioHost.layout(host, host.getResources().getDisplayMetrics().widthPixels);

        preview.playButton.performClick();
        assertTrue(preview.playButton.isSelected());
        host.braveVel.awaitPlayback();
        ShadowLooper.idleMainLooper();

        assertEquals("00:00.3 / 00:00.4", preview.timeView.getText().toString());
        assertEquals(Long.valueOf(360), host.viewModel.position.getValue());
        assertEquals(Math.round(preview.timelineLayout.getTotalWidth() * 360 / 400), preview.u.getScrollX());
        assertFalse(preview.isPlaying);
        assertFalse(preview.playButton.isSelected());
    }

    /** A clip added on a new lane below the lanes in view is scrolled into view. */
    @Test
    public void aNewClipsLaneIsScrolledIntoView() throws Exception {
        String path = AudioHost.wav("lanes", 200, (short) 1000);
        AudioClipsActivity host = AudioHost.open(path);
        for (int i = 0; i < 7; i++) {
            host.viewModel.addAudioAsset("lane" + i, path, false);
        }
        ShadowLooper.idleMainLooper();
        DisplayMetrics screen = host.getResources().getDisplayMetrics();
        EditPreviewFragment preview = host.previewFragment;
        preview.t.scrollToPosition(0);
        AudioHost.layout(host, screen.widthPixels, screen.heightPixels);
        assertTrue(preview.L.findLastVisibleItemPosition() < 7);

        AudioHost.tapMenu(host, R.id.menu_back);
        AudioHost.tapRow(host, 100);
        shadowOf(host).receiveResult(shadowOf(host).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra(SelectAudioActivity.EXTRA_AUDIO, new AudioSelectionResult(0, "added", path, 200, "wav",
                        "00:00")));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        assertEquals(9, host.viewModel.laneContainer.getLanes().size());
        assertEquals(8, preview.L.findLastCompletelyVisibleItemPosition());
    }

    /** Copy, New lane and Copy, tapped where they show, with nine lanes that fill more than the screen: the copy's lane,
     *  the tenth, is scrolled into view and the copy's strip shows whole on the screen. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void aCopysNewLaneIsScrolledIntoView() throws Exception {
        String path = AudioHost.wav("copies", 200, (short) 1000);
        AudioClipsActivity host = AudioHost.open(path);
        for (int i = 0; i < 8; i++) {
            host.viewModel.addAudioAsset("lane" + i, path, false);
        }
        ShadowLooper.idleMainLooper();
        EditPreviewFragment preview = host.previewFragment;
        preview.t.scrollToPosition(0);
        ShadowLooper.idleMainLooper();
        View panel = AudioHost.touchRow(host, 206).requireView();
        EditorHost.touch(panel, "New lane");
        EditorHost.touch(panel, "Copy");
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        String copy = host.viewModel.laneContainer.getLanes().get(9).assets.get(0).y;
        Rect shown = new Rect();
        for (int i = 0; i < preview.t.getChildCount(); i++) {
            WaveTrackView strip = (WaveTrackView) ((TrackViewFrameLayout) preview.t.getChildAt(i)).getChildAt(0);
            if (strip != null && copy.equals(strip.trackId)) {
                assertTrue(strip.getGlobalVisibleRect(shown));
                assertEquals(strip.getHeight(), shown.height());
                return;
            }
        }
        throw new AssertionError("the copy's strip is not shown");
    }

    /** In the host as its starter opens it (0.105 px a ms), each clip tapped, then its handle dragged: A's end handle
     *  left 1000 ms trims its end, B's start handle right 400 ms its start, then pulled left past its source's start it
     *  stops there; undo and redo step each trim. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void aClipsHandlesDraggedTrimItOneUndoStepEach() throws Exception {
        AudioClipsActivity host = openWithATrimmed("trim-b", 600, 1500);
        HAEAsset a = host.viewModel.laneContainer.d(0).assets.get(0);
        HAEAsset b = host.viewModel.laneContainer.d(1).assets.get(0);
        float handle = AudioHost.strip(host, a).handleWidth / 2f;
        assertTrim(a, 0, 2000, 0, 1000);
        AudioHost.drag(host, b, 30, 0, 0, 0);
        AudioHost.drag(host, b, -handle, 0, 42, 0);
        assertTrim(b, 1000, 2100, 400, 0);
        AudioHost.drag(host, b, -handle, 0, -63, 0);
        assertTrim(b, 600, 2100, 0, 0);

        View menu = AudioHost.shown(host).requireView();
        EditorHost.touch(menu.findViewById(R.id.menu_undo));
        assertTrim(b, 1000, 2100, 400, 0);
        EditorHost.touch(menu.findViewById(R.id.menu_undo));
        EditorHost.touch(menu.findViewById(R.id.menu_undo));
        assertTrim(a, 0, 3000, 0, 0);
        EditorHost.touch(menu.findViewById(R.id.menu_redo));
        assertTrim(a, 0, 2000, 0, 1000);
    }

    /** A trimmed to [0, 2000] by its end handle and C moved up onto its lane after it: A's end handle pulled right past
     *  C's start stops there, and undo puts it back. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void aTrimmedEdgeStopsAtTheNextClipsStart() throws Exception {
        AudioClipsActivity host = openWithATrimmed("trim-c", 2161, 1000);
        HAEAsset a = host.viewModel.laneContainer.d(0).assets.get(0);
        HAEAsset c = host.viewModel.laneContainer.d(1).assets.get(0);
        float handle = AudioHost.strip(host, a).handleWidth / 2f;
        AudioHost.drag(host, c, 30, 650, 0, -AudioHost.strip(host, c).getHeight());
        assertEquals(0, c.laneIndex);

        AudioHost.drag(host, a, 30, 0, 0, 0);
        AudioHost.drag(host, a, (float) AudioHost.strip(host, a).getTrackWidth() + handle, 0, 63, 0);
        assertTrim(a, 0, c.startTime, 0, 3000 - c.startTime);
        EditorHost.touch(AudioHost.shown(host).requireView().findViewById(R.id.menu_undo));
        assertTrim(a, 0, 2000, 0, 1000);
    }

    /** The host with A (3000 ms) on lane 0, a second clip of length ms added at at on lane 1, and A tapped and its end
     *  handle dragged left 1000 ms (A trimmed to [0, 2000]). */
    private static AudioClipsActivity openWithATrimmed(String second, long at, int length) throws Exception {
        AudioClipsActivity host = AudioHost.open(AudioHost.wav("trim-a", 3000, (short) 1000));
        host.viewModel.position.setValue(at);
        host.viewModel.addAudioAsset(second, AudioHost.wav(second, length, (short) 2000), false);
        host.viewModel.position.setValue(0L);
        ShadowLooper.idleMainLooper();
        HAEAsset a = host.viewModel.laneContainer.d(0).assets.get(0);
        WaveTrackView strip = AudioHost.strip(host, a);
        AudioHost.drag(host, a, 30, 0, 0, 0);
        AudioHost.drag(host, a, (float) strip.getTrackWidth() + strip.handleWidth / 2f, 0, -105, 0);
        return host;
    }

    private static void assertTrim(HAEAsset clip, long start, long end, long trimIn, long trimOut) {
        assertEquals(start, clip.startTime);
        assertEquals(end, clip.endTime);
        assertEquals(trimIn, clip.trimIn);
        assertEquals(trimOut, clip.trimOut);
    }
}
