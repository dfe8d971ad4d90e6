package com.huawei.hms.videoeditor.ui.mediacrop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.huawei.hms.videoeditor.sdk.asset.HVEEffectAsset;
import com.huawei.hms.videoeditor.ui.mediaeditor.VideoClipsActivity;
import com.huawei.hms.videoeditor.ui.mediapick.activity.MediaPickActivity;
import com.huawei.hms.videoeditor.ui.mediapick.activity.MediaPreviewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import app.edit.EditorHost;

/** A picked clip previewed from the picker's strip and cropped on the crop page before the editor adds it. */
@RunWith(RobolectricTestRunner.class)
public class MediaCropTest {
    private VideoClipsActivity host;
    private MediaPickActivity picker;

    /** The device holds the video beach.mp4 (4 s) and the picture sunset.png; the editor is open on a 5 s video. */
    @Before
    public void setUp() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(MediaPickActivity.MEDIA_ACCESS);
        EditorHost.MediaStoreProvider store = EditorHost.mediaStore();
        store.add(EditorHost.video("beach", 4000), 4000);
        store.add(EditorHost.image("sunset"), 0);
        host = EditorHost.open(EditorHost.video("a", 5000));
    }

    /** Opens the picker from the editor, picks the file named name from the list of tab and opens its preview. */
    private MediaPreviewActivity preview(String tab, String name) throws Exception {
        EditorHost.tap(host.tracks.getView(), "Add");
        picker = EditorHost.started(host, MediaPickActivity.class);
        // the device's videos, when they come, fill the grid whichever tab is chosen: the tab is tapped once both are in
        EditorHost.await(() -> !picker.Q.isEmpty() && !picker.R_2.isEmpty());
        EditorHost.tap(picker.getWindow().getDecorView(), tab);
        EditorHost.await(() -> EditorHost.shown(picker.getWindow().getDecorView(), name));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        EditorHost.tap(picker.getWindow().getDecorView(), name);
        EditorHost.await(() -> EditorHost.shown(picker.getWindow().getDecorView(), "Preview"));
        EditorHost.tap(picker.getWindow().getDecorView(), "Preview");
        return EditorHost.started(picker, MediaPreviewActivity.class);
    }

    /**
     * Crops on the crop page the preview opens (taps words there, then Done), leaves the preview and adds the pick;
     * returns the cut of the clip added (its box in the clip's size on the editor's 1080x1920 canvas).
     */
    private String cropAndAdd(MediaPreviewActivity preview, String... words) {
        EditorHost.tap(preview.getWindow().getDecorView(), "Crop");
        MediaCropActivity page = EditorHost.started(preview, MediaCropActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        for (String word : words) {
            EditorHost.tap(page.getWindow().getDecorView(), word);
        }
        EditorHost.tap(page.getWindow().getDecorView(), "Done");
        EditorHost.returnResult(page, preview);
        EditorHost.tap(preview.getWindow().getDecorView(), "Done");
        EditorHost.tap(picker.getWindow().getDecorView(), "Add");
        EditorHost.returnResult(picker, host);
        return String.valueOf(((HVEEffectAsset) host.main().getAsset(1)).getCut());
    }

    /** The preview plays and stops; 1:1 on the crop page crops the 16:9 video to its middle. */
    @Test
    public void aVideoIsPreviewedAndCroppedBeforeItIsAdded() throws Exception {
        MediaPreviewActivity preview = preview("Videos", "beach.mp4");
        View page = preview.getWindow().getDecorView();
        assertTrue(EditorHost.shown(page, "beach.mp4"));
        EditorHost.tap(page, "Play");
        assertTrue(preview.E);
        EditorHost.tap(page, "Stop");
        assertFalse(preview.E);

        assertEquals("HVECut{0.21875,0.0,0.78125,1.0 607.5x607.5}", cropAndAdd(preview, "1:1"));
        assertEquals("beach.mp4", new java.io.File(host.main().getAsset(1).path).getName());
    }

    /** A picture's crop box set to 1:1 and reset crops the picture to its whole frame. */
    @Test
    public void aPicturesCropIsResetBeforeItIsAdded() throws Exception {
        MediaPreviewActivity preview = preview("Pictures", "sunset.png");

        assertEquals("HVECut{0.0,0.0,1.0,1.0 1080.0x810.0}", cropAndAdd(preview, "1:1", "Reset"));
    }
}
