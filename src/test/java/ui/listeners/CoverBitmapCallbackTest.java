package ui.listeners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hms.videoeditor.sdk.HVETimeLine;
import com.huawei.hms.videoeditor.sdk.asset.HVEWordAsset;
import com.huawei.hms.videoeditor.ui.mediaeditor.VideoClipsActivity;
import com.huawei.hms.videoeditor.ui.mediaeditor.cover.CoverImageFragment;
import com.huawei.hms.videoeditor.ui.mediaeditor.menu.MenuFragment;
import com.huawei.hms.videoeditor.ui.mediapick.activity.MediaPickActivity;
import com.huawei.hms.videoeditor.ui.mediapick.activity.PicturePickActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.Duration;

import app.edit.EditorHost;

/** The project's cover: the first frame once the preview surface is up, or the frame or picture chosen on the cover panel. */
@RunWith(RobolectricTestRunner.class)
public class CoverBitmapCallbackTest {

    @Test
    public void theFirstFrameBecomesTheCover() throws Exception {
        VideoClipsActivity host = EditorHost.open(EditorHost.video("a", 5000));

        assertTrue(host.play.O);
        assertTrue(new File(host.E.path).isFile());
        assertEquals(host.E.path, host.editor.m().coverPath);
        assertEquals(0, host.editor.m().coverTime);
    }

    /**
     * The Cover entry's panel: Save takes the frame at the playhead as the cover (ScreenActionListener 8, LiveDataForwarder
     * 6); Picture, then Import, opens the picture picker, and the picture picked (DispatchingObserver 7) and saved
     * becomes the cover instead; Picture again, then Save, leaves no cover, and Import picks a second picture; Back leaves.
     */
    @Test
    public void theCoverPanelSetsAFrameThenAPictureAsTheCover() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(MediaPickActivity.MEDIA_ACCESS);
        String sunset = EditorHost.image("sunset");
        String beach = EditorHost.image("beach");
        EditorHost.MediaStoreProvider store = EditorHost.mediaStore();
        store.add(sunset, 0);
        store.add(beach, 0);
        VideoClipsActivity host = EditorHost.open(EditorHost.video("a", 5000));
        HVETimeLine timeLine = host.editor.m();
        ((RecyclerView) host.menu.u).scrollToPosition(MenuFragment.ENTRY_IDS.length - 1);
        shadowOf(Looper.getMainLooper()).idle();
        EditorHost.tap(host.menu.getView(), "Cover");
        CoverImageFragment panel = (CoverImageFragment) host.panel;

        EditorHost.scrollTo(host, 2000);
        EditorHost.tap(panel.getView(), "Save");
        assertEquals(2000, timeLine.coverTime);
        assertEquals(HVETimeLine.HVECoverType.FROM_VIDEO, timeLine.y);
        assertEquals(host.x.path, timeLine.coverPath);
        assertTrue(new File(timeLine.coverPath).isFile());

        EditorHost.tap(panel.getView(), "Picture");
        importPicture(host, panel, "sunset.png");
        EditorHost.tap(panel.getView(), "Save");
        assertEquals(sunset, timeLine.coverPath);
        assertEquals(-1, timeLine.coverTime);
        assertEquals(HVETimeLine.HVECoverType.FROM_IMAGE, timeLine.y);
        assertEquals(sunset, host.x.path);

        EditorHost.tap(panel.getView(), "Picture");
        EditorHost.tap(panel.getView(), "Save");
        assertEquals(HVETimeLine.HVECoverType.NO_COVER, timeLine.y);
        assertEquals("", host.x.path);
        importPicture(host, panel, "beach.png");
        EditorHost.tap(panel.getView(), "Save");
        assertEquals(beach, timeLine.coverPath);

        EditorHost.tap(panel.getView(), "Back");
        assertNull(host.panel);
    }

    /** The cover panel's Text adds the cover text (cover mode) and opens the text panel, whose typed words it takes. */
    @Test
    public void theCoverTextIsTyped() throws Exception {
        VideoClipsActivity host = EditorHost.open(EditorHost.video("a", 5000));
        ((RecyclerView) host.menu.u).scrollToPosition(MenuFragment.ENTRY_IDS.length - 1);
        shadowOf(Looper.getMainLooper()).idle();
        EditorHost.tap(host.menu.getView(), "Cover");
        EditorHost.tap(((CoverImageFragment) host.panel).getView(), "Text");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        host.textField.setText("Summer sale");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Summer sale", ((HVEWordAsset) host.editor.m().v.getAsset(0)).N0());
        assertTrue(host.editor.m().stickerLanes.isEmpty());
    }

    /** Import, then the picture called name in the picker, handed back to the cover panel. */
    private static void importPicture(VideoClipsActivity host, CoverImageFragment panel, String name) throws Exception {
        EditorHost.tap(panel.getView(), "Import");
        PicturePickActivity picker = EditorHost.started(host, PicturePickActivity.class);
        EditorHost.await(() -> picker.s.getItemCount() == 2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        EditorHost.tap(picker.getWindow().getDecorView(), name);
        EditorHost.returnResult(picker, host);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
