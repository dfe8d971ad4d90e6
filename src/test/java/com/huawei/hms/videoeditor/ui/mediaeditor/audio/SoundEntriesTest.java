package com.huawei.hms.videoeditor.ui.mediaeditor.audio;

import static com.huawei.hms.videoeditor.ui.material.MaterialPageViewModelTest.await;
import static com.huawei.hms.videoeditor.ui.material.MaterialPageViewModelTest.freshColumnList;
import static com.huawei.hms.videoeditor.ui.material.MaterialPageViewModelTest.freshContentList;
import static com.huawei.hms.videoeditor.ui.material.MaterialPageViewModelTest.serve;
import static com.huawei.hms.videoeditor.ui.material.MaterialPageViewModelTest.sha256;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaMetadataRetriever;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hms.videoeditor.sdk.asset.HVEAsset;
import com.huawei.hms.videoeditor.ui.material.MaterialPageViewModelTest.Server;
import com.huawei.hms.videoeditor.ui.mediaeditor.VideoClipsActivity;
import com.huawei.hms.videoeditor.ui.mediaeditor.audio.activity.AudioExtractActivity;
import com.huawei.hms.videoeditor.ui.mediaeditor.audio.activity.AudioPickActivity;
import com.huawei.hms.videoeditor.ui.mediaeditor.audio.activity.MusicLibraryListActivity;
import com.huawei.hms.videoeditor.ui.mediaeditor.audio.fragment.MusicLibraryFragment;
import com.huawei.hms.videoeditor.ui.mediaeditor.audio.fragment.MusicLocalFragment;
import com.huawei.hms.videoeditor.ui.mediaeditor.audio.fragment.SoundEffectFragment;
import com.huawei.hms.videoeditor.ui.mediaeditor.audio.fragment.SoundEffectItemFragment;
import com.huawei.hms.videoeditor.ui.mediapick.activity.MediaPickActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.edit.EditorHost;
import app.utils2.CommonUtils;
import material.MaterialItem;

/** Sounds put on the editor's audio lanes from its menu: library songs, sound effects, local files and a video's sound. */
@RunWith(RobolectricTestRunner.class)
public class SoundEntriesTest {
    @Rule
    public Server server = new Server();

    /** Serves the column father with one column per name, each holding two sounds (named after it, 1 and 2), each listed
     *  once. */
    private void serveColumns(String father, int type, String... names) throws Exception {
        byte[] sound = "RIFF sound".getBytes();
        serve(server.data, "files/sound.wav", sound);
        StringBuilder columns = new StringBuilder();
        for (String name : names) {
            columns.append(columns.length() == 0 ? "[" : ",").append("{\"columnId\":\"").append(name)
                    .append("\",\"columnName\":\"").append(name).append("\"}");
            freshContentList(name);
            String song = "{\"id\":\"" + name + "-#\",\"contentId\":\"" + name + "-#\",\"name\":\"" + name
                    + " #\",\"type\":" + type + ",\"downloadUrl\":\"" + server.base()
                    + "/materials/files/sound.wav\",\"checksum\":\"" + sha256(sound) + "\"}";
            serve(server.data, "contents/" + name + ".json", "[" + song.replace("#", "1") + "," + song.replace("#", "2") + "]");
        }
        serve(server.data, "columns/" + father + ".json", columns.append("]").toString());
        freshColumnList(father);
    }

    /** Waits until the first material of rows is fetched, and makes its file a sound of length ms. */
    private static String fetched(List<Object> rows, long length) throws InterruptedException {
        await(() -> !CommonUtils.isBlank(((MaterialItem) rows.get(0)).localPath));
        String path = ((MaterialItem) rows.get(0)).localPath;
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(length));
        return path;
    }

    /** Each audio lane's clips as path@start..end. */
    private static List<String> sounds(VideoClipsActivity host) {
        List<String> found = new ArrayList<>();
        for (com.huawei.hms.videoeditor.sdk.lane.a_2 lane : host.editor.m().k()) {
            for (HVEAsset clip : lane.assets) {
                found.add(new File(clip.path).getName() + "@" + clip.startTime + ".." + clip.endTime);
            }
        }
        return found;
    }

    /** A song of the panel's list, then one of another column's list page (tapped once fetched, its row shows as the one
     *  playing), go on audio lanes at the playhead; the list page by taps at the song's place on a phone's screen. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void librarySongsGoOnAudioLanes() throws Exception {
        serveColumns("110000000000000019", 11, "Pop", "Jazz");
        VideoClipsActivity host = EditorHost.open(EditorHost.video("a", 5000));
        EditorHost.scrollTo(host, 1000);
        EditorHost.tap(host.menu.getView(), "Music");
        MusicLibraryFragment music = (MusicLibraryFragment) host.panel;
        View panel = music.getView();

        EditorHost.tapRow(panel, "Pop 1");
        String pop = fetched(music.C, 3000);
        EditorHost.tap(panel, "Use");
        assertEquals("[" + new File(pop).getName() + "@1000..4000]", sounds(host).toString());

        EditorHost.tap(panel, "Jazz");
        MusicLibraryListActivity list = EditorHost.started(host, MusicLibraryListActivity.class);
        EditorHost.touch(list.getWindow().getDecorView(), "Jazz 1");
        String jazz = fetched(list.x, 2000);
        EditorHost.touch(list.getWindow().getDecorView(), "Jazz 1");
        assertTrue(list.t.findViewHolderForAdapterPosition(0).itemView.isSelected());
        EditorHost.tap(list.getWindow().getDecorView(), "Use");
        EditorHost.returnResult(list, host);
        assertEquals(2, sounds(host).size());
        assertEquals(new File(jazz).getName() + "@1000..3000", sounds(host).get(1));
    }

    /** A song tapped while another plays alone shows as playing once fetched; the songs tapped at their places. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void theSongFetchedLastAloneShowsAsPlaying() throws Exception {
        serveColumns("110000000000000019", 11, "Pop");
        VideoClipsActivity host = EditorHost.open(EditorHost.video("a", 5000));
        EditorHost.tap(host.menu.getView(), "Music");
        MusicLibraryFragment music = (MusicLibraryFragment) host.panel;
        EditorHost.touch(music.getView(), "Pop 2");
        await(() -> !CommonUtils.isBlank(((MaterialItem) music.C.get(1)).localPath));
        EditorHost.touch(music.getView(), "Pop 1");
        fetched(music.C, 3000);

        RecyclerView songs = (RecyclerView) ((ViewGroup) ((ViewGroup) music.getView()).getChildAt(1)).getChildAt(0);
        await(() -> songs.findViewHolderForAdapterPosition(0).itemView.isSelected());
        assertFalse(songs.findViewHolderForAdapterPosition(1).itemView.isSelected());
    }

    /** A sound effect fetched and used on the panel's page by taps at the fetch icon's and Use's places closes the panel
     *  and goes on an audio lane at the playhead; undo takes the lane away with it. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aSoundEffectGoesOnAnAudioLane() throws Exception {
        serveColumns(SoundEffectFragment.COLUMN, 12, "Rain");
        VideoClipsActivity host = EditorHost.open(EditorHost.video("a", 5000));
        EditorHost.scrollTo(host, 2000);
        EditorHost.tap(host.menu.getView(), "Sounds");
        SoundEffectFragment effects = (SoundEffectFragment) host.panel;

        await(() -> EditorHost.shown(effects.getView(), "Rain 1"));
        SoundEffectItemFragment page = (SoundEffectItemFragment) effects.getChildFragmentManager().getFragments().get(0);
        EditorHost.touch(((ViewGroup) ((RecyclerView) page.y).findViewHolderForAdapterPosition(0).itemView).getChildAt(2));
        String rain = fetched(page.K, 1500);
        EditorHost.touch(effects.getView(), "Use");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));

        assertNull(host.panel);
        assertEquals("[" + new File(rain).getName() + "@2000..3500]", sounds(host).toString());
        EditorHost.tap(host.y.r, "Undo");
        assertTrue(host.editor.m().k().isEmpty());
        EditorHost.tap(host.y.r, "Redo");
        assertEquals(1, sounds(host).size());
    }

    /** The local songs sorted by name; the first one's Use hands it to the editor. */
    @Test
    public void aLocalSongGoesOnAnAudioLane() throws Exception {
        EditorHost.MediaStoreProvider store = EditorHost.mediaStore();
        store.addSound(new File(server.folder.getRoot(), "b.mp3").getPath(), 4000);
        store.addSound(new File(server.folder.getRoot(), "a.mp3").getPath(), 2500);
        VideoClipsActivity host = EditorHost.open(EditorHost.video("v", 5000));
        EditorHost.tap(host.menu.getView(), "Local");
        AudioPickActivity picker = EditorHost.started(host, AudioPickActivity.class);

        MusicLocalFragment local = (MusicLocalFragment) picker.getSupportFragmentManager().getFragments().get(0);
        RecyclerView songs = (RecyclerView) local.list.getView();
        EditorHost.tap(picker.getWindow().getDecorView(), "Name");
        await(() -> songs.findViewHolderForAdapterPosition(0) != null
                && EditorHost.shown(songs.findViewHolderForAdapterPosition(0).itemView, "a.mp3"));
        EditorHost.tap(songs.findViewHolderForAdapterPosition(0).itemView, "Use");
        EditorHost.returnResult(picker, host);

        assertEquals("[a.mp3@0..2500]", sounds(host).toString());
    }

    /** The chosen video's sound goes on an audio lane at the playhead. */
    @Test
    public void aVideosSoundGoesOnAnAudioLane() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(MediaPickActivity.MEDIA_ACCESS);
        EditorHost.mediaStore().add(EditorHost.video("beach", 4000), 4000);
        VideoClipsActivity host = EditorHost.open(EditorHost.video("v", 5000));
        EditorHost.scrollTo(host, 500);
        EditorHost.tap(host.menu.getView(), "Extract");
        AudioExtractActivity extract = EditorHost.started(host, AudioExtractActivity.class);

        EditorHost.tapRow(extract.getWindow().getDecorView(), "beach.mp4");
        EditorHost.tap(extract.getWindow().getDecorView(), "Extract");
        EditorHost.returnResult(extract, host);

        assertEquals("[beach.mp4@500..4500]", sounds(host).toString());
    }
}
