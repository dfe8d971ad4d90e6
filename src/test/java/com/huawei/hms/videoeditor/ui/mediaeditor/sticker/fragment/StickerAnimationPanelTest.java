package com.huawei.hms.videoeditor.ui.mediaeditor.sticker.fragment;

import static com.huawei.hms.videoeditor.ui.material.MaterialPageViewModelTest.await;
import static com.huawei.hms.videoeditor.ui.material.MaterialPageViewModelTest.awaitDownloads;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.huawei.hms.videoeditor.sdk.asset.c_2;
import com.huawei.hms.videoeditor.sdk.effect.HVEEffect;
import com.huawei.hms.videoeditor.ui.mediaeditor.VideoClipsActivity;
import com.huawei.hms.videoeditor.ui.mediaeditor.texts.fragment.TextPanelTest;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import app.edit.EditorHost;
import kitserver.KitServer;
import kitserver.MaterialRoutes;

/** An animation picked in the sticker animation panel is fetched and put on the sticker picked on the preview. */
@RunWith(RobolectricTestRunner.class)
public class StickerAnimationPanelTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private KitServer server;

    @After
    public void tearDown() throws Exception {
        awaitDownloads();
        server.stop();
    }

    @Test
    public void aPickedAnimationGoesOnTheSticker() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET);
        File data = folder.newFolder("data");
        MaterialRoutes.register();
        server = KitServer.start(data);
        app.materials.listeners.EffectCallback.instance = null;
        TextPanelTest.material(data, server, "110000000000000025", "Bounce", 18);
        VideoClipsActivity host = EditorHost.open(EditorHost.video("a", 5000));
        c_2 sticker = host.editor.m().appendStickerLane().v(1000, 2000, EditorHost.image("star"));
        EditorHost.scrollTo(host, 2000);
        host.materialEdit.y.performClick();

        EditorHost.tap(host.menu.getView(), "Sticker animation");
        StickerAnimationPanelFragment panel = (StickerAnimationPanelFragment) host.panel;
        EditorHost.tap(panel.getView(), "Out");
        await(() -> EditorHost.shown(panel.getView(), "Bounce"));
        EditorHost.tap(panel.getView(), "Bounce");
        await(() -> sticker.hasOutAnimation());

        HVEEffect animation = sticker.D(HVEEffect.HVEEffectType.ANIMATION).get(0);
        assertEquals("Bounce", animation.options.a);
        assertTrue(new File(animation.options.c, "Bounce.png").isFile());
        assertEquals(2500, animation.startTime);
        await(() -> host.editor.m().currentTime == 2500);
    }
}
