package app.listeners;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.huawei.hms.videoeditor.sdk.HVETimeLine;
import com.huawei.hms.videoeditor.sdk.asset.a_2;
import com.huawei.hms.videoeditor.sdk.lane.b;
import com.huawei.hms.videoeditor.ui.material.Oa;
import com.huawei.hms.videoeditor.ui.mediaeditor.VideoClipsActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.edit.EditorHost;
import app.util.EditorHelper;
import ui.listeners.EditMenuBean;
import ui.listeners.EditMenuConfig;

/** The menu follows the clip selected on the timeline: a sticker's and an audio clip's own entries, else the main ones. */
@RunWith(RobolectricTestRunner.class)
public class UiChangeObserverTest {

    @After
    public void tearDown() {
        Oa.selected = null;
        EditorHelper.editMenuConfig = null;
    }

    private static void tapTrack(VideoClipsActivity host, String word) {
        EditorHost.tap(host.tracks.getView(), word);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void selectingAStickerOrAnAudioClipShowsItsEntries() throws Exception {
        VideoClipsActivity host = EditorHost.open(EditorHost.video("a", 6000));
        HVETimeLine timeLine = host.editor.m();
        b stickers = timeLine.appendStickerLane();
        stickers.v(0, 3000, EditorHost.image("star"));
        com.huawei.hms.videoeditor.sdk.lane.a_2 music = timeLine.appendAudioLane();
        host.addAudio(music, new a_2(host.editorRef(), "song.mp3", 4000), 0);
        host.tracks.M();
        View main = host.menu.u;

        tapTrack(host, "star.png");
        assertEquals(View.GONE, main.getVisibility());
        EditorHost.tap(host.menu.getView(), "Delete");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, stickers.assets.size());
        assertEquals(View.VISIBLE, main.getVisibility());

        tapTrack(host, "song.mp3");
        EditorHost.tap(host.menu.getView(), "Volume");
        EditorHost.tap(host.panelBox, "50%");
        assertEquals(0.5F, ((a_2) music.getAsset(0)).M, 0F);
        host.onBackPressed();
        EditorHost.tap(host.menu.getView(), "Back");
        assertEquals(View.VISIBLE, main.getVisibility());

        tapTrack(host, "a.mp4");
        assertEquals(View.VISIBLE, main.getVisibility());
    }

    @Test
    public void aStickerShowsItsEntriesWithTheMenuConfigLoaded() throws Exception {
        EditorHelper.editMenuConfig = new EditMenuConfig();
        VideoClipsActivity host = EditorHost.open(EditorHost.video("a", 6000));
        host.editor.m().appendStickerLane().v(0, 3000, EditorHost.image("star"));
        host.tracks.M();

        tapTrack(host, "star.png");
        assertEquals(View.GONE, host.menu.u.getVisibility());
    }

    @Test
    public void aPictureOnMenu101DisablesOnlyTheEntriesItCannotUse() throws Exception {
        VideoClipsActivity host = EditorHost.open(EditorHost.image("p"));
        EditMenuBean listed = new EditMenuBean();
        listed.id = 101204;
        EditMenuBean unlisted = new EditMenuBean();
        unlisted.id = 101202;
        host.menu.q.r.add(listed);
        host.menu.q.r.add(unlisted);
        host.menu.p = 101;

        host.menu.x.p.setValue(host.main().getAsset(0));
        assertEquals(0, listed.enable);
        assertEquals(1, unlisted.enable);
    }
}
