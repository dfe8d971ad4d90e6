package com.huawei.hms.videoeditor.ui.mediaeditor.fragment;

import static com.huawei.hms.videoeditor.ui.material.MaterialPageViewModelTest.KEY;
import static com.huawei.hms.videoeditor.ui.material.MaterialPageViewModelTest.await;
import static com.huawei.hms.videoeditor.ui.material.MaterialPageViewModelTest.encrypt;
import static com.huawei.hms.videoeditor.ui.material.MaterialPageViewModelTest.freshColumnList;
import static com.huawei.hms.videoeditor.ui.material.MaterialPageViewModelTest.serve;
import static com.huawei.hms.videoeditor.ui.material.MaterialPageViewModelTest.sha256;
import static com.huawei.hms.videoeditor.ui.material.MaterialPageViewModelTest.zip;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.huawei.hms.videoeditor.sdk.asset.HVEAsset;
import com.huawei.hms.videoeditor.sdk.asset.VideoAsset;
import com.huawei.hms.videoeditor.sdk.effect.HVEEffect;
import com.huawei.hms.videoeditor.ui.material.MaterialPageViewModelTest.Server;
import com.huawei.hms.videoeditor.ui.mediaeditor.VideoClipsActivity;
import com.huawei.hms.videoeditor.ui.mediaeditor.animation.videoanimation.AnimationPanelFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import app.edit.EditorHost;
import app.effect.adjust.MaskEffect;
import app.ui.mask.XinMaskView;

/** A clip animation, a mask, chroma key values and a speed curve, each picked from the editor's menu, land on the clip. */
@RunWith(RobolectricTestRunner.class)
public class ClipPanelsTest {
    @Rule
    public Server server = new Server();

    /** Serves column with one page, page, of one material, id, whose file is bytes; the material's other fields come first. */
    private void serveOne(String column, String page, String id, String fields, byte[] bytes) throws Exception {
        freshColumnList(column);
        serve(server.data, "columns/" + column + ".json", "[{\"columnId\":\"" + column + "\",\"contents\":[{\"id\":\"" + page
                + "\",\"appId\":\"" + page + "\"}]}]");
        serve(server.data, "contents/" + page + ".json", "[{" + fields + "\"id\":\"" + id + "\",\"appId\":\"" + id
                + "\",\"materialId\":\"" + id + "\",\"contentId\":\"" + id + "\",\"downloadUrl\":\"" + server.base()
                + "/materials/files/" + id + ".zip\"}]");
        serve(server.data, "files/" + id + ".zip", bytes);
    }

    @Test
    public void anInAnimationLandsOnTheClipUndoneAndTakenOffByNone() throws Exception {
        byte[] fade = zip("in.json");
        serveOne(AnimationPanelFragment.COLUMN, "in", "fade", "\"name\":\"Fade\",\"type\":9,\"md5\":\"" + sha256(fade) + "\",", fade);
        VideoClipsActivity host = EditorHost.open(EditorHost.video("a", 5000));
        HVEAsset clip = host.main().getAsset(0);

        EditorHost.tap(host.menu.getView(), "Animation");
        AnimationPanelFragment panel = (AnimationPanelFragment) host.panel;
        EditorHost.tapRow(panel.z, "Fade");
        await(() -> !clip.D(HVEEffect.HVEEffectType.ANIMATION).isEmpty());

        HVEEffect in = clip.D(HVEEffect.HVEEffectType.ANIMATION).get(0);
        assertEquals("enter_animation", in.G("animation_type"));
        assertEquals(500, in.getDuration());
        assertTrue(new File(in.options.c, "in.json").isFile());
        EditorHost.tap(host.y.r, "Undo");
        assertTrue(clip.D(HVEEffect.HVEEffectType.ANIMATION).isEmpty());
        EditorHost.tap(host.y.r, "Redo");
        EditorHost.tap(panel.z, "None");
        assertTrue(clip.D(HVEEffect.HVEEffectType.ANIMATION).isEmpty());
    }

    /** Invert tapped before a mask is picked holds for the mask picked. */
    @Test
    public void aMaskLandsOnTheClipWithItsShapeAndIsInverted() throws Exception {
        byte[] heart = encrypt(zip("mask.glsl"));
        serveOne("110000000000000031", "shapes", "heart", "\"name\":\"MASKEFFCT_HEART\",\"type\":3,\"checksum\":\""
                + sha256(heart) + "\",\"encryptionKey\":\"" + KEY + "\",", heart);
        VideoClipsActivity host = EditorHost.open(EditorHost.video("a", 5000));
        HVEAsset clip = host.main().getAsset(0);

        EditorHost.tap(host.menu.getView(), "Mask");
        MaskEffectFragment panel = (MaskEffectFragment) host.panel;
        EditorHost.tapRow(panel.getView(), "Invert");
        EditorHost.tapRow(panel.y, "MASKEFFCT_HEART");
        await(() -> !clip.D(HVEEffect.HVEEffectType.MASK).isEmpty());
        await(() -> ((ViewGroup) host.w).getChildAt(((ViewGroup) host.w).getChildCount() - 1) instanceof XinMaskView);

        MaskEffect mask = (MaskEffect) clip.D(HVEEffect.HVEEffectType.MASK).get(0);
        assertEquals("MASKEFFCT_HEART", mask.options.a);
        assertEquals(1F, mask.C("INVERT"), 0F);
        EditorHost.tap(panel.getView(), "Invert");
        await(() -> mask.C("INVERT") == 0F);
        EditorHost.tap(host.y.r, "Undo");
        assertEquals(1F, mask.C("INVERT"), 0F);
        EditorHost.tap(host.y.r, "Undo");
        assertTrue(clip.D(HVEEffect.HVEEffectType.MASK).isEmpty());
    }

    /** Reset is one undo step. */
    @Test
    public void chromaKeyValuesLandOnTheClipAndResetZeroesThem() throws Exception {
        VideoClipsActivity host = EditorHost.open(EditorHost.video("a", 5000));
        HVEAsset clip = host.main().getAsset(0);

        EditorHost.tap(host.menu.getView(), "Chroma key");
        ColorCutoutFragment panel = (ColorCutoutFragment) host.panel;
        panel.F.setProgress(120);
        EditorHost.tap(panel.getView(), "Blue");
        panel.F.setProgress(60);
        HVEEffect key = clip.D(HVEEffect.HVEEffectType.CHROMAKEY).get(0);
        assertEquals(120, key.getIntVal("colorR"));
        assertEquals(60, key.getIntVal("colorB"));

        EditorHost.tap(panel.getView(), "Reset");
        key = clip.D(HVEEffect.HVEEffectType.CHROMAKEY).get(0);
        assertEquals(0, key.getIntVal("colorR"));
        assertEquals(0, key.getIntVal("colorB"));
        EditorHost.tap(host.y.r, "Undo");
        key = clip.D(HVEEffect.HVEEffectType.CHROMAKEY).get(0);
        assertEquals(120, key.getIntVal("colorR"));
        assertEquals(60, key.getIntVal("colorB"));
    }

    @Test
    public void aSpeedCurveLandsOnTheClipUndoneAndTakenOffByNone() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("config.json"));
            zip.write("{\"resourceConfigs\":[{\"type\":\"curve\",\"path\":\"curve.json\"}]}".getBytes(StandardCharsets.UTF_8));
            zip.putNextEntry(new ZipEntry("curve.json"));
            zip.write("[{\"timeFactor\":0,\"speed\":1},{\"timeFactor\":1,\"speed\":3}]".getBytes(StandardCharsets.UTF_8));
        }
        byte[] rise = encrypt(bytes.toByteArray());
        serveOne(GeneralSpeedFragment.COLUMN, "curves", "rise", "\"name\":\"Rise\",\"displayName\":\"rise\",\"type\":3,"
                + "\"checksum\":\"" + sha256(rise) + "\",\"encryptionKey\":\"" + KEY + "\",", rise);
        VideoClipsActivity host = EditorHost.open(EditorHost.video("a", 10000));
        VideoAsset video = (VideoAsset) host.main().getAsset(0);

        EditorHost.tap(host.menu.getView(), "Speed");
        EditorHost.tap(host.panelBox, "Curve");
        GeneralSpeedFragment panel = (GeneralSpeedFragment) host.panel;
        EditorHost.tapRow(panel.I, "Rise");
        await(() -> video.y0 != null);

        assertEquals("rise", video.y0.label);
        // The SDK's time map: 40 ms frames along the eased curve from 1x to 3x.
        assertEquals(5280, video.endTime);
        EditorHost.tap(host.y.r, "Undo");
        assertNull(video.y0);
        assertEquals(10000, video.endTime);
        EditorHost.tap(host.y.r, "Redo");
        EditorHost.tap(panel.getView(), "None");
        assertNull(video.y0);
        assertEquals(10000, video.endTime);
    }
}
