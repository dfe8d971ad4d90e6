package com.huawei.hms.videoeditor.ui.mediaeditor.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.huawei.hms.videoeditor.sdk.asset.HVEEffectAsset;
import com.huawei.hms.videoeditor.sdk.bean.HVECanvas;
import com.huawei.hms.videoeditor.ui.material.Oa;
import com.huawei.hms.videoeditor.ui.mediaeditor.VideoClipsActivity;
import com.huawei.hms.videoeditor.ui.mediapick.activity.MediaPickActivity;
import com.huawei.hms.videoeditor.ui.mediapick.activity.PicturePickActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

import app.edit.EditorHost;

/**
 * The canvas panel's colour and own picture tabs, tapped where they show on a 1080x1920 screen, put their background
 * behind the selected clip.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1080dp-h1920dp")
public class CanvasColourAndPictureTest {
    @After
    public void tearDown() {
        Oa.selected = null;
    }

    private static VideoClipsActivity openCanvas(String... media) throws Exception {
        VideoClipsActivity host = EditorHost.open(media);
        EditorHost.tap(host.tracks.getView(), "a.mp4");
        EditorHost.tap(host.menu.getView(), "Canvas");
        return host;
    }

    /** A colour picked and confirmed becomes the clip's canvas as one undoable step; No colour takes it off. */
    @Test
    public void aPickedColourBecomesTheClipsCanvas() throws Exception {
        VideoClipsActivity host = openCanvas(EditorHost.video("a", 5000));
        HVEEffectAsset clip = (HVEEffectAsset) host.main().getAsset(0);
        CanvasBackgroundFragment panel = (CanvasBackgroundFragment) host.panel;

        EditorHost.touch(host.panelBox, "Colour");
        ColorPickerFragment picker = (ColorPickerFragment) panel.getChildFragmentManager().findFragmentByTag("colour");
        EditorHost.tap(picker.requireView(), "Blue");
        EditorHost.tap(picker.requireView(), "OK");
        assertEquals(HVECanvas.Type.COLOR, clip.canvas.type);
        assertEquals(0xE5 / 255F, clip.canvas.color.blue, 1e-6F);
        assertEquals(1F, clip.canvas.color.alpha, 0F);
        EditorHost.tap(host.y.r, "Undo");
        assertNull(clip.canvas);
        EditorHost.tap(host.y.r, "Redo");
        assertEquals(HVECanvas.Type.COLOR, clip.canvas.type);

        EditorHost.touch(host.panelBox, "No colour");
        assertNull(clip.canvas);
    }

    /** A picture picked from the device becomes the clip's canvas; Delete takes it off again. */
    @Test
    public void aPickedPictureBecomesTheClipsCanvas() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(MediaPickActivity.MEDIA_ACCESS);
        String sea = EditorHost.image("sea");
        EditorHost.mediaStore().add(sea, 0);
        VideoClipsActivity host = openCanvas(EditorHost.video("a", 5000), EditorHost.image("b"));
        HVEEffectAsset clip = (HVEEffectAsset) host.main().getAsset(0);

        EditorHost.touch(host.panelBox, "Picture");
        PicturePickActivity picker = EditorHost.started(host, PicturePickActivity.class);
        EditorHost.await(() -> picker.s.getItemCount() == 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        EditorHost.tap(picker.getWindow().getDecorView(), "sea.png");
        EditorHost.returnResult(picker, host);
        assertEquals(HVECanvas.Type.IMAGE, clip.canvas.type);
        assertEquals(sea, clip.canvas.value);
        assertNull(((HVEEffectAsset) host.main().getAsset(1)).canvas);

        EditorHost.tap(host.panelBox, "Delete");
        assertNull(clip.canvas);
        EditorHost.tap(host.y.r, "Undo");
        assertEquals(sea, clip.canvas.value);
    }
}
