package com.huawei.hms.videoeditor.ui.mediaeditor.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.huawei.hms.videoeditor.sdk.asset.a_2;
import com.huawei.hms.videoeditor.ui.R;
import com.huawei.hms.videoeditor.ui.mediaeditor.VideoClipsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collections;

import app.edit.EditorHost;

/** Beats marked on an audio clip in the beat panel, opened by a tap at its entry's place on a phone's screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class FootPrintingPanelTest {
    /** Puts a 4 s song at start on an audio lane and opens the beat panel with the playhead at time. */
    private static a_2 openBeats(VideoClipsActivity host, long start, long time) throws InterruptedException {
        a_2 song = new a_2(host.editorRef(), "song.mp3", 4000);
        host.addAudio(host.editor.m().appendAudioLane(), song, start);
        EditorHost.scrollTo(host, time);
        EditorHost.touch(host.menu.getView(), "Beat");
        return song;
    }

    /** The beat button adds a beat at the playhead to the audio clip there, then deletes it; undo brings it back. */
    @Test
    public void aBeatIsAddedToTheAudioClipAndDeleted() throws Exception {
        VideoClipsActivity host = EditorHost.open(EditorHost.video("a", 5000));
        a_2 song = openBeats(host, 1000, 2000);
        FootPrintingPanelFragment panel = (FootPrintingPanelFragment) host.panel;
        EditorHost.scrollTo(host, 2500);

        EditorHost.tap(host.panelBox, host.getString(R.string.edit_item8_0_11));
        assertEquals(Collections.singletonList(1500F), song.I);
        // the track shows the beat with its mark
        assertEquals(Collections.singletonList(1500F), panel.D.v0);
        assertEquals(1, panel.D.w0.size());
        EditorHost.tap(host.panelBox, host.getString(R.string.edit_item8_0_12));
        assertTrue(song.I.isEmpty());
        assertTrue(panel.D.v0.isEmpty());
        assertTrue(panel.D.w0.isEmpty());
        assertTrue(EditorHost.shown(host.panelBox, host.getString(R.string.edit_item8_0_11)));
        EditorHost.tap(host.y.r, "Undo");
        assertEquals(Collections.singletonList(1500F), song.I);
    }

    /** Away from a beat the button adds another; on one it deletes that one. */
    @Test
    public void aSecondBeatIsKeptAndTheOneUnderThePlayheadDeleted() throws Exception {
        VideoClipsActivity host = EditorHost.open(EditorHost.video("a", 5000));
        a_2 song = openBeats(host, 0, 1000);

        EditorHost.tap(host.panelBox, host.getString(R.string.edit_item8_0_11));
        EditorHost.scrollTo(host, 3000);
        EditorHost.tap(host.panelBox, host.getString(R.string.edit_item8_0_11));
        assertEquals(Arrays.asList(1000F, 3000F), song.I);
        EditorHost.scrollTo(host, 1000);
        EditorHost.tap(host.panelBox, host.getString(R.string.edit_item8_0_12));
        assertEquals(Collections.singletonList(3000F), song.I);
    }

    /** After Undo of a delete the button reads delete again and deletes that beat (one beat, never two), by taps. */
    @Test
    public void theButtonFollowsTheClipsBeatsThroughUndo() throws Exception {
        VideoClipsActivity host = EditorHost.open(EditorHost.video("a", 5000));
        a_2 song = openBeats(host, 0, 1000);

        EditorHost.touch(host.panelBox, host.getString(R.string.edit_item8_0_11));
        EditorHost.touch(host.panelBox, host.getString(R.string.edit_item8_0_12));
        EditorHost.touch(host.y.r, "Undo");
        assertEquals(Collections.singletonList(1000F), song.I);
        EditorHost.touch(host.panelBox, host.getString(R.string.edit_item8_0_12));
        assertTrue(song.I.isEmpty());
    }
}
