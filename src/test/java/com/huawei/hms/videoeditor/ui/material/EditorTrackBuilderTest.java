package com.huawei.hms.videoeditor.ui.material;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import com.huawei.hms.videoeditor.sdk.HVETimeLine;
import com.huawei.hms.videoeditor.sdk.asset.a_2;
import com.huawei.hms.videoeditor.sdk.effect.HVEEffect;
import com.huawei.hms.videoeditor.ui.mediaeditor.VideoClipsActivity;
import com.huawei.hms.videoeditor.ui.mediaeditor.trackview.view.BaseTrackView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.edit.EditorHost;

/** The timeline shows a row of track views per track; Start and End move the playhead to its ends, an effect's view to it. */
@RunWith(RobolectricTestRunner.class)
public class EditorTrackBuilderTest {

    private static List<String> words(ViewGroup row) {
        List<String> words = new ArrayList<>();
        for (int i = 0; i < row.getChildCount(); i++) {
            words.add(((BaseTrackView) row.getChildAt(i)).getText().toString());
        }
        return words;
    }

    @Test
    public void aTrackPerKindAndThePlayheadToTheEnds() throws Exception {
        VideoClipsActivity host = EditorHost.open(EditorHost.video("a", 6000), EditorHost.image("b"));
        HVETimeLine timeLine = host.editor.m();
        timeLine.appendStickerLane().w(1000, 2000, "Hello");
        HVEEffect glow = new HVEEffect(host.editorRef(), new HVEEffect.EffectOptions("Glow", "1", ""));
        timeLine.appendEffectLane().c(glow, 2000, 1000);
        host.addAudio(timeLine.appendAudioLane(), new a_2(host.editorRef(), "song.mp3", 4000), 0);
        host.tracks.M();

        assertEquals(Arrays.asList("a.mp4", "b.png"), words((ViewGroup) host.tracks.z.getChildAt(0)));
        assertEquals(3, host.tracks.A.getChildCount());
        assertEquals(Arrays.asList("Hello"), words((ViewGroup) host.tracks.A.getChildAt(0)));
        assertEquals(Arrays.asList("Glow"), words((ViewGroup) host.tracks.A.getChildAt(1)));
        assertEquals(Arrays.asList("song.mp3"), words((ViewGroup) host.tracks.A.getChildAt(2)));

        EditorHost.tap(host.tracks.getView(), "End");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(9000, timeLine.currentTime);
        assertEquals("00:09.0", host.play.A.u.getText().toString());
        assertEquals(450, host.tracks.B.getScrollX());
        EditorHost.tap(host.tracks.getView(), "Start");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, timeLine.currentTime);
        assertEquals(0, host.tracks.B.getScrollX());

        // an effect's track view seeks to just before it
        EditorHost.tap(host.tracks.getView(), "Glow");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1700, timeLine.currentTime);
        assertEquals(85, host.tracks.B.getScrollX());
    }
}
