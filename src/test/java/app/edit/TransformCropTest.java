package app.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.huawei.hms.videoeditor.sdk.asset.VideoAsset;
import com.huawei.hms.videoeditor.sdk.bean.HVECut;
import com.huawei.hms.videoeditor.ui.mediaeditor.VideoClipsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import callback.CutHandler;
import geom.Point2F;
import geom.Size;

/** Moving, turning and resizing a clip on the canvas, and cropping it, each undone and redone. */
@RunWith(RobolectricTestRunner.class)
public class TransformCropTest {

    private static String geometry(VideoAsset clip) {
        return clip.p0() + " " + clip.getSize() + " turned " + clip.getRotation();
    }

    /** Undo puts back the clip's fitted place, size and turn, and redo the new ones. */
    @Test
    public void moveTurnAndResizeAClip() throws Exception {
        VideoClipsActivity host = EditorHost.open(EditorHost.video("a", 5000));
        VideoAsset video = (VideoAsset) host.main().getAsset(0);
        String fitted = geometry(video);
        assertEquals("x: 540.0 y: 960.0 width: 1080.0 height: 607.5 turned 0.0", fitted);

        assertTrue(host.transform(video, 90F, new Point2F(100F, 200F), new Size(300F, 400F)));
        String moved = geometry(video);
        assertEquals("x: 100.0 y: 200.0 width: 300.0 height: 400.0 turned 90.0", moved);
        EditorHost.tap(host.y.r, "Undo");
        assertEquals(fitted, geometry(video));
        EditorHost.tap(host.y.r, "Redo");
        assertEquals(moved, geometry(video));
    }

    @Test
    public void aDragIsOneUndoStep() throws Exception {
        VideoClipsActivity host = EditorHost.open(EditorHost.video("a", 5000));
        VideoAsset video = (VideoAsset) host.main().getAsset(0);
        String fitted = geometry(video);

        host.editor.b_3.b();
        assertTrue(host.transform(video, 0F, new Point2F(500F, 900F), new Size(1080F, 607.5F)));
        assertTrue(host.transform(video, 0F, new Point2F(400F, 800F), new Size(1080F, 607.5F)));
        host.editor.b_3.c();
        assertEquals(1, host.editor.b_3.done.size());
        EditorHost.tap(host.y.r, "Undo");
        assertEquals(fitted, geometry(video));
        EditorHost.tap(host.y.r, "Redo");
        assertEquals("x: 400.0 y: 800.0 width: 1080.0 height: 607.5 turned 0.0", geometry(video));
    }

    /** The menu's Crop cuts the clip to the centred box of the ratio picked; the cut handler centres its box too. */
    @Test
    public void cropAClip() throws Exception {
        VideoClipsActivity host = EditorHost.open(EditorHost.video("a", 5000));
        VideoAsset video = (VideoAsset) host.main().getAsset(0);

        EditorHost.tap(host.menu.getView(), "Crop");
        EditorHost.tap(host.panelBox, "1:1");
        HVECut cut = video.getCut();
        assertEquals("HVECut{0.21875,0.0,0.78125,1.0 607.5x607.5}", String.valueOf(cut));
        EditorHost.tap(host.y.r, "Undo");
        assertNull(video.getCut());
        EditorHost.tap(host.y.r, "Redo");
        assertSame(cut, video.getCut());

        CutHandler cropper = new CutHandler(video.transform, host.editorRef());
        assertTrue(cropper.computeCut(540F, 303.75F, 1080F, 1920F));
        assertEquals(0.25F, cropper.getCut().a, 0.001F);
        assertEquals(0.75F, cropper.getCut().c, 0.001F);
    }
}
