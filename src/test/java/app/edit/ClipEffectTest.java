package app.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.huawei.hms.videoeditor.sdk.asset.d_2;
import com.huawei.hms.videoeditor.sdk.effect.HVEEffect;
import com.huawei.hms.videoeditor.sdk.effect.a_2;
import com.huawei.hms.videoeditor.ui.mediaeditor.VideoClipsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

/** Effects on one clip: a filter in place of another, a timed effect and effect parameters. */
@RunWith(RobolectricTestRunner.class)
public class ClipEffectTest {

    private static HVEEffect effect(VideoClipsActivity host, String name) {
        return a_2.a(host.editorRef(), new HVEEffect.a_2(name, name + "-id", "/materials/" + name));
    }

    @Test
    public void aFilterInPlaceOfAnother() throws Exception {
        VideoClipsActivity host = EditorHost.open(EditorHost.video("a", 5000));
        d_2 video = (d_2) host.main().i(0);
        HVEEffect warm = effect(host, "warm");
        HVEEffect cold = effect(host, "cold");

        assertTrue(host.setClipEffect(video, warm, HVEEffect.HVEEffectType.FILTER));
        assertTrue(host.setClipEffect(video, cold, HVEEffect.HVEEffectType.FILTER));
        assertEquals(1, video.v.size());
        assertSame(cold, video.v.get(0));
        assertTrue(host.undo());
        assertEquals(1, video.v.size());
        assertSame(warm, video.v.get(0));
        assertTrue(host.redo());
        assertSame(cold, video.v.get(0));
    }

    @Test
    public void aTimedEffectComesBackAsANewOneOnRedo() throws Exception {
        VideoClipsActivity host = EditorHost.open(EditorHost.video("a", 5000));
        d_2 video = (d_2) host.main().i(0);
        HVEEffect shake = effect(host, "shake");

        assertTrue(host.addTimedEffect(video, "shake-id", shake, 2000));
        assertEquals(2000, video.v.get(0).s());
        assertTrue(host.undo());
        assertTrue(video.v.isEmpty());
        assertTrue(host.redo());
        assertEquals(1, video.v.size());
        assertNotSame(shake, video.v.get(0));
        assertEquals("shake", video.v.get(0).y.a);
        assertEquals(2000, video.v.get(0).s());
    }

    @Test
    public void effectParameters() throws Exception {
        VideoClipsActivity host = EditorHost.open(EditorHost.video("a", 5000));
        d_2 video = (d_2) host.main().i(0);
        HVEEffect blur = effect(host, "blur");
        video.j0(blur, HVEEffect.HVEEffectType.ADJUST);
        HashMap<String, Float> strong = new HashMap<>();
        strong.put("strength", 0.8F);

        assertTrue(host.setEffectParams(blur, strong));
        assertEquals(0.8F, blur.o.get("strength"));
        assertTrue(host.undo());
        assertTrue(blur.o.isEmpty());
        assertTrue(host.redo());
        assertEquals(0.8F, blur.o.get("strength"));
    }
}
