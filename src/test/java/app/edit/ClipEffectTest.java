package app.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import com.huawei.hms.videoeditor.sdk.asset.VideoAsset;
import com.huawei.hms.videoeditor.sdk.effect.HVEEffect;
import com.huawei.hms.videoeditor.sdk.effect.EffectFactory;
import com.huawei.hms.videoeditor.ui.mediaeditor.VideoClipsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

/** Effects on one clip: a timed effect and effect parameters. */
@RunWith(RobolectricTestRunner.class)
public class ClipEffectTest {

    private static HVEEffect effect(VideoClipsActivity host, String name) {
        return EffectFactory.create(host.editorRef(), new HVEEffect.EffectOptions(name, name + "-id", "/materials/" + name));
    }

    @Test
    public void aTimedEffectComesBackAsANewOneOnRedo() throws Exception {
        VideoClipsActivity host = EditorHost.open(EditorHost.video("a", 5000));
        VideoAsset video = (VideoAsset) host.main().getAsset(0);
        HVEEffect shake = effect(host, "shake");

        assertTrue(host.addTimedEffect(video, "shake-id", shake, 2000));
        assertEquals(2000, video.effects.get(0).getEndTime());
        EditorHost.tap(host.y.r, "Undo");
        assertTrue(video.effects.isEmpty());
        EditorHost.tap(host.y.r, "Redo");
        assertEquals(1, video.effects.size());
        assertNotSame(shake, video.effects.get(0));
        assertEquals("shake", video.effects.get(0).options.a);
        assertEquals(2000, video.effects.get(0).getEndTime());
    }

    @Test
    public void effectParameters() throws Exception {
        VideoClipsActivity host = EditorHost.open(EditorHost.video("a", 5000));
        VideoAsset video = (VideoAsset) host.main().getAsset(0);
        HVEEffect blur = effect(host, "blur");
        video.j0(blur, HVEEffect.HVEEffectType.ADJUST);
        HashMap<String, Float> strong = new HashMap<>();
        strong.put("strength", 0.8F);

        assertTrue(host.setEffectParams(blur, strong));
        assertEquals(0.8F, blur.o.get("strength"));
        EditorHost.tap(host.y.r, "Undo");
        assertTrue(blur.o.isEmpty());
        EditorHost.tap(host.y.r, "Redo");
        assertEquals(0.8F, blur.o.get("strength"));
    }
}
