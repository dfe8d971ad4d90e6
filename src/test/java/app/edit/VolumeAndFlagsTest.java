package app.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.huawei.hms.videoeditor.sdk.asset.a_2;
import com.huawei.hms.videoeditor.sdk.asset.VideoAsset;
import com.huawei.hms.videoeditor.sdk.lane.VideoLane2;
import com.huawei.hms.videoeditor.ui.mediaeditor.VideoClipsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Volume, audio clips and clip and lane flags, each undone and redone. */
@RunWith(RobolectricTestRunner.class)
public class VolumeAndFlagsTest {

    @Test
    public void videoVolume() throws Exception {
        VideoClipsActivity host = EditorHost.open(EditorHost.video("a", 5000));
        VideoAsset video = (VideoAsset) host.main().getAsset(0);

        EditorHost.tap(host.menu.getView(), "Volume");
        EditorHost.tap(host.panelBox, "50%");
        assertEquals(0.5F, video.n0, 0F);
        EditorHost.tap(host.y.r, "Undo");
        assertEquals(1.0F, video.n0, 0F);
        EditorHost.tap(host.y.r, "Redo");
        assertEquals(0.5F, video.n0, 0F);
        EditorHost.tap(host.panelBox, "Done");
        assertNull(host.panel);
    }

    @Test
    public void audioClipsAndTheirVolume() throws Exception {
        VideoClipsActivity host = EditorHost.open(EditorHost.video("a", 5000));
        com.huawei.hms.videoeditor.sdk.lane.a_2 music = host.editor.m().appendAudioLane();
        a_2 song = new a_2(host.editorRef(), "song.mp3", 4000);

        assertTrue(host.addAudio(music, song, 1000));
        assertEquals(1000, music.getAsset(0).startTime);
        assertEquals(5000, music.getAsset(0).endTime);
        EditorHost.tap(host.y.r, "Undo");
        assertTrue(music.assets.isEmpty());
        EditorHost.tap(host.y.r, "Redo");
        assertEquals(1, music.assets.size());

        // the song's volume from the menu, with the playhead on it
        EditorHost.scrollTo(host, 2000);
        EditorHost.tap(host.menu.getView(), "Lane volume");
        EditorHost.tap(host.panelBox, "50%");
        assertEquals(0.5F, ((a_2) music.getAsset(0)).M, 0F);
        EditorHost.tap(host.y.r, "Undo");
        assertEquals(1.0F, ((a_2) music.getAsset(0)).M, 0F);
        EditorHost.tap(host.y.r, "Redo");
        assertEquals(0.5F, ((a_2) music.getAsset(0)).M, 0F);

        a_2 voice = new a_2(host.editorRef(), "voice.mp3", 2000);
        assertTrue(host.placeAudio(music, voice, 6000, 1500));
        assertEquals(7500, music.getAsset(1).endTime);
        EditorHost.tap(host.y.r, "Undo");
        assertEquals(1, music.assets.size());
        EditorHost.tap(host.y.r, "Redo");
        assertEquals(2, music.assets.size());
    }

    @Test
    public void clipFlagsAndValue() throws Exception {
        VideoClipsActivity host = EditorHost.open(EditorHost.video("a", 5000));
        VideoAsset video = (VideoAsset) host.main().getAsset(0);

        assertTrue(host.setFlagK(video, true));
        assertTrue(host.setFlagL(video, true));
        assertTrue(host.setValueJ(video, 7));
        assertTrue(video.K && video.L);
        assertEquals(7, video.J);
        EditorHost.tap(host.y.r, "Undo");
        assertEquals(0, video.J);
        EditorHost.tap(host.y.r, "Undo");
        assertFalse(video.L);
        EditorHost.tap(host.y.r, "Undo");
        assertFalse(video.K);
        EditorHost.tap(host.y.r, "Redo");
        EditorHost.tap(host.y.r, "Redo");
        EditorHost.tap(host.y.r, "Redo");
        assertTrue(video.K && video.L);
        assertEquals(7, video.J);
    }

    /** The menu's Lane, Off turns the main lane and its clip off; undo turns them on again and redo off. */
    @Test
    public void undoOfALaneSwitchByTapsPutsItBack() throws Exception {
        VideoClipsActivity host = EditorHost.open(EditorHost.video("a", 5000));
        VideoLane2 main = host.main();
        VideoAsset video = (VideoAsset) main.getAsset(0);

        EditorHost.tap(host.menu.getView(), "Lane");
        EditorHost.tap(host.panelBox, "Off");
        assertFalse(main.enabled);
        assertFalse(video.enabledFlag);
        EditorHost.tap(host.y.r, "Undo");
        assertTrue(main.enabled);
        assertTrue(video.enabledFlag);
        EditorHost.tap(host.y.r, "Redo");
        assertFalse(main.enabled);
        assertFalse(video.enabledFlag);
    }
}
