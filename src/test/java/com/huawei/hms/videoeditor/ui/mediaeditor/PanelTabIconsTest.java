package com.huawei.hms.videoeditor.ui.mediaeditor;

import static com.huawei.hms.videoeditor.ui.material.MaterialPageViewModelTest.await;
import static com.huawei.hms.videoeditor.ui.material.MaterialPageViewModelTest.freshColumnList;
import static com.huawei.hms.videoeditor.ui.material.MaterialPageViewModelTest.serve;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.huawei.hms.videoeditor.ui.material.MaterialPageViewModelTest.Server;
import com.huawei.hms.videoeditor.ui.mediaeditor.sticker.fragment.StickerPanelFragment;
import com.huawei.hms.videoeditor.sdk.HVETimeLine;
import com.huawei.hms.videoeditor.sdk.asset.HVEAsset;
import com.huawei.hms.videoeditor.ui.mediapick.activity.MediaPickActivity;
import com.huawei.hms.videoeditor.ui.mediapick.activity.PicturePickActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import app.edit.EditorHost;

/** The icon on the first tab of the video editor's sticker panel. */
@RunWith(RobolectricTestRunner.class)
public class PanelTabIconsTest {
    @Rule
    public Server server = new Server();

    /** The sticker panel's first tab icon opens the picture picker; the picture picked there goes in at the playhead. */
    @Test
    public void aPicturePickedFromTheStickerPanelBecomesASticker() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(MediaPickActivity.MEDIA_ACCESS);
        app.materials.listeners.EffectCallback.instance = null;
        freshColumnList(StickerPanelFragment.COLUMN);
        serve(server.data, "columns/stickers.json", "[{\"columnId\":\"stickers\",\"contents\":[{\"id\":\"fun\",\"name\":\"Fun\"}]}]");
        serve(server.data, "contents/fun.json", "[]");
        String sunset = EditorHost.image("sunset");
        EditorHost.mediaStore().add(sunset, 0);
        VideoClipsActivity screen = EditorHost.open(EditorHost.video("a", 5000));
        EditorHost.scrollTo(screen, 1000);
        EditorHost.tap(screen.menu.getView(), "Sticker");
        StickerPanelFragment panel = (StickerPanelFragment) screen.panel;
        await(() -> !panel.M.isEmpty() && panel.F.f(panel.M.get(0)).getIvTabIcon().hasOnClickListeners());

        panel.F.f(panel.M.get(0)).getIvTabIcon().performClick();
        PicturePickActivity picker = EditorHost.started(screen, PicturePickActivity.class);
        await(() -> picker.s.getItemCount() == 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        EditorHost.tap(picker.getWindow().getDecorView(), "sunset.png");
        EditorHost.returnResult(picker, screen);

        HVETimeLine timeLine = screen.editor.m();
        HVEAsset sticker = timeLine.stickerLanes.get(0).getAsset(0);
        assertEquals(sunset, sticker.path);
        assertEquals(1000, sticker.startTime);
        assertEquals(4000, sticker.endTime);
        EditorHost.tap(screen.y.r, "Undo");
        assertTrue(timeLine.stickerLanes.get(0).assets.isEmpty());
    }
}
