package com.huawei.hms.videoeditor.ui.mediaeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.huawei.hms.videoeditor.sdk.asset.HVEAsset;
import com.huawei.hms.videoeditor.ui.material.Oa;
import com.huawei.hms.videoeditor.ui.mediaeditor.menu.MenuFragment;
import com.huawei.hms.videoeditor.ui.mediapick.activity.MediaPickActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.edit.EditorHost;

/** The editor screen worked by taps: media added from the picker, clips split and deleted from the edit menu. */
@RunWith(RobolectricTestRunner.class)
public class VideoClipsActivityTest {

    @After
    public void tearDown() {
        Oa.selected = null;
    }

    private static List<String> clips(VideoClipsActivity host) {
        List<String> clips = new ArrayList<>();
        for (HVEAsset clip : host.main().assets) {
            clips.add(new File(clip.path).getName() + " " + clip.startTime + ".." + clip.endTime);
        }
        return clips;
    }

    private static MediaPickActivity openPicker(VideoClipsActivity host) {
        EditorHost.tap(host.tracks.getView(), "Add");
        return EditorHost.started(host, MediaPickActivity.class);
    }

    @Test
    public void addAVideoAndAPictureFromThePicker() throws Exception {
        EditorHost.MediaStoreProvider store = EditorHost.mediaStore();
        store.add(EditorHost.video("beach", 4000), 4000);
        store.add(EditorHost.image("sunset"), 0);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(MediaPickActivity.MEDIA_ACCESS);
        VideoClipsActivity host = EditorHost.open(EditorHost.video("a", 5000));

        MediaPickActivity picker = openPicker(host);
        EditorHost.await(() -> picker.S.size() == 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        EditorHost.tap(picker.getWindow().getDecorView(), "beach.mp4");
        EditorHost.tap(picker.getWindow().getDecorView(), "Pictures");
        EditorHost.await(() -> picker.S.size() == 1 && !picker.M);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        EditorHost.tap(picker.getWindow().getDecorView(), "sunset.png");
        EditorHost.tap(picker.getWindow().getDecorView(), "Add");
        EditorHost.returnResult(picker, host);

        assertEquals(Arrays.asList("a.mp4 0..5000", "beach.mp4 5000..9000", "sunset.png 9000..12000"), clips(host));
    }

    /** Without media access the picker asks for it first; cancelling leaves it with nothing picked. */
    @Test
    public void cancellingTheMediaAccessPicksNothing() throws Exception {
        VideoClipsActivity host = EditorHost.open(EditorHost.video("a", 5000));

        MediaPickActivity picker = openPicker(host);
        assertTrue(picker.accessDialog.isShowing());
        EditorHost.tap(picker.accessDialog.getWindow().getDecorView(), "取消");
        assertTrue(picker.isFinishing());
        EditorHost.returnResult(picker, host);

        assertEquals(Arrays.asList("a.mp4 0..5000"), clips(host));
        assertTrue(host.editor.b_3.done.isEmpty());
    }

    /**
     * The lane scrolled to 2.5 s moves the playhead there, as the play control shows (scrolled over the add button past
     * the end, it stops at the end); Split cuts there.
     */
    @Test
    public void scrollSplitDeleteUndoAndRedoByTaps() throws Exception {
        VideoClipsActivity host = EditorHost.open(EditorHost.video("a", 6000), EditorHost.image("b"));
        assertEquals("00:09.0", host.play.A.v.getText().toString());
        EditorHost.scrollTo(host, 12000);
        assertEquals("00:09.0", host.play.A.u.getText().toString());

        EditorHost.scrollTo(host, 2500);
        assertEquals("00:02.5", host.play.A.u.getText().toString());
        EditorHost.tap(host.menu.getView(), "Split");
        assertEquals(Arrays.asList("a.mp4 0..2500", "a.mp4 2500..6000", "b.png 6000..9000"), clips(host));

        EditorHost.tap(host.tracks.getView(), "b.png");
        EditorHost.tap(host.menu.getView(), "Delete");
        assertEquals(Arrays.asList("a.mp4 0..2500", "a.mp4 2500..6000"), clips(host));

        EditorHost.tap(host.y.r, "Undo");
        assertEquals(3, host.main().assets.size());
        EditorHost.tap(host.y.r, "Undo");
        assertEquals(Arrays.asList("a.mp4 0..6000", "b.png 6000..9000"), clips(host));
        EditorHost.tap(host.y.r, "Redo");
        assertEquals(3, host.main().assets.size());
        EditorHost.tap(host.y.r, "Redo");
        assertEquals(Arrays.asList("a.mp4 0..2500", "a.mp4 2500..6000"), clips(host));
    }

    /**
     * The play control's full screen (ViewClickListener 12) hides the menu, the times and the bars around the preview
     * (FragmentChangeObserver 5, LayoutObserver); its leave button (FragmentClickListener 14) brings them back.
     */
    @Test
    public void fullScreenHidesTheMenuAndComesBack() throws Exception {
        VideoClipsActivity host = EditorHost.open(EditorHost.video("a", 5000));
        int fullScreen = android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN;

        EditorHost.tap(host.play.getView(), "Full screen");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, host.q.getVisibility());
        assertEquals(View.GONE, host.y.r.getVisibility());
        assertEquals(View.INVISIBLE, host.play.A.u.getVisibility());
        assertEquals(fullScreen, host.getWindow().getAttributes().flags & fullScreen);

        EditorHost.tap(host.play.getView(), "Exit full screen");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, host.q.getVisibility());
        assertEquals(View.VISIBLE, host.y.r.getVisibility());
        assertEquals(View.VISIBLE, host.play.A.u.getVisibility());
        assertEquals(View.VISIBLE, host.play.A.getVisibility());
        assertEquals(0, host.getWindow().getAttributes().flags & fullScreen);
    }

    /**
     * On a 1080x1920 screen at a phone's density the edit menu is one row of entries as wide as their words, which
     * scrolls on: each of the 32 entries, swiped into view, shows whole and takes a tap where it shows.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void eachMenuEntryShowsWholeAndTakesATapAtAPhonesDensity() throws Exception {
        VideoClipsActivity host = EditorHost.open(EditorHost.video("a", 5000));
        List<Integer> tapped = new ArrayList<>();
        host.menu.y.menuAction.observeForever(tapped::add);
        for (int index = 0; index < MenuFragment.ENTRY_IDS.length; index++) {
            String name = MenuFragment.ENTRY_NAMES[index];
            EditorHost.swipeTo(host.menu.getView(), name);
            assertTrue(name, EditorHost.whole(host.menu.getView(), name));
            EditorHost.touch(host.menu.getView(), name);
            assertEquals(MenuFragment.ENTRY_IDS[index], (int) tapped.get(tapped.size() - 1));
            if (host.panel != null) {
                host.onBackPressed();
            }
        }
    }
}
