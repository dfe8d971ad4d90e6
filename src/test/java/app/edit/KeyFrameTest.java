package app.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.huawei.hms.videoeditor.sdk.asset.HVEEffectAsset;
import com.huawei.hms.videoeditor.sdk.asset.VideoAsset;
import com.huawei.hms.videoeditor.sdk.effect.EffectFactory;
import com.huawei.hms.videoeditor.sdk.effect.HVEEffect;
import com.huawei.hms.videoeditor.ui.mediaeditor.VideoClipsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import geom.Point2F;
import geom.Size;

/** The play control's key frame button: key frames added at the playhead, moved with the clip's transform, undone and deleted. */
@RunWith(RobolectricTestRunner.class)
public class KeyFrameTest {

    @Test
    public void theKeyFrameButtonAddsAKeyFrameOnTheSelectedClipThenDeletesIt() throws Exception {
        VideoClipsActivity host = EditorHost.open(EditorHost.video("a", 5000));
        VideoAsset video = (VideoAsset) host.main().getAsset(0);
        EditorHost.tap(host.tracks.getView(), "a.mp4");
        EditorHost.scrollTo(host, 1000);

        EditorHost.tap(host.play.getView(), "Add key frame");
        assertEquals("[1000]", video.getKeyFrameTimes().toString());
        assertEquals(540F, video.keyFrameManager.keyFrames.get(0).values.get("x"), 0F);
        EditorHost.tap(host.y.r, "Undo");
        assertTrue(video.getKeyFrameTimes().isEmpty());
        EditorHost.tap(host.y.r, "Redo");
        assertEquals("[1000]", video.getKeyFrameTimes().toString());

        video.keyFrameManager.p = 0;
        assertTrue(host.transform(video, 0F, new Point2F(100F, 960F), new Size(1080F, 607.5F)));
        assertEquals(100F, video.keyFrameManager.keyFrames.get(0).values.get("x"), 0F);
        EditorHost.tap(host.y.r, "Undo");
        assertEquals(540F, video.keyFrameManager.keyFrames.get(0).values.get("x"), 0F);
        EditorHost.tap(host.y.r, "Redo");
        assertEquals(100F, video.keyFrameManager.keyFrames.get(0).values.get("x"), 0F);

        EditorHost.tap(host.play.getView(), "Delete key frame");
        assertTrue(video.getKeyFrameTimes().isEmpty());
        assertEquals("Add key frame", host.play.A.q.getText().toString());
        EditorHost.tap(host.y.r, "Undo");
        assertEquals("[1000]", video.getKeyFrameTimes().toString());
        assertEquals("Delete key frame", host.play.A.q.getText().toString());
        EditorHost.tap(host.y.r, "Redo");
        assertTrue(video.getKeyFrameTimes().isEmpty());
    }

    /**
     * A tap on a filter's view on the timeline picks it: the key frame button puts the key frame on the filter, one undo
     * step (Undo takes that key frame off and leaves the filter, Redo puts it back).
     */
    @Test
    public void aTappedEffectTakesTheKeyFrame() throws Exception {
        VideoClipsActivity host = EditorHost.open(EditorHost.video("a", 5000));
        HVEEffect.EffectOptions warm = new HVEEffect.EffectOptions("Warm", "warm", null);
        warm.type = HVEEffect.HVEEffectType.FILTER;
        HVEEffect filter = EffectFactory.create(host.main().getAsset(0).timeline, warm);
        assertTrue(host.run(new EffectLaneCommand(host.editor.m().appendEffectLane(), filter, 500, 2000)));
        host.tracks.M();

        EditorHost.tap(host.tracks.getView(), "Warm");
        EditorHost.scrollTo(host, 1000);
        EditorHost.tap(host.play.getView(), "Add key frame");
        assertEquals("[500]", ((keyframe.KeyFrameOwner) filter).getKeyFrameTimestamps().toString());
        EditorHost.tap(host.y.r, "Undo");
        assertTrue(((keyframe.KeyFrameOwner) filter).getKeyFrameTimestamps().isEmpty());
        assertTrue(host.editor.m().l().get(0).r.contains(filter));
        EditorHost.tap(host.y.r, "Redo");
        assertEquals("[500]", ((keyframe.KeyFrameOwner) filter).getKeyFrameTimestamps().toString());
    }

    /**
     * A filter picked on the timeline (as the lanes' pick sets the menu's picked effect) takes the key frame; the
     * clip's copy (the menu's Copy) has a copy of the filter with that key frame.
     */
    @Test
    public void aCopiedFilterKeepsItsKeyFrames() throws Exception {
        VideoClipsActivity host = EditorHost.open(EditorHost.video("a", 5000));
        HVEEffectAsset clip = (HVEEffectAsset) host.main().getAsset(0);
        HVEEffect.EffectOptions warm = new HVEEffect.EffectOptions("Warm", "warm", null);
        warm.type = HVEEffect.HVEEffectType.FILTER;
        HVEEffect filter = EffectFactory.create(clip.timeline, warm);
        assertTrue(host.run(new EffectOperation(clip, filter, HVEEffect.HVEEffectType.FILTER)));
        host.menu.z.pickedEffect = filter;
        EditorHost.scrollTo(host, 1000);

        EditorHost.tap(host.play.getView(), "Add key frame");
        assertEquals("[1000]", ((keyframe.KeyFrameOwner) filter).getKeyFrameTimestamps().toString());
        EditorHost.tap(host.menu.getView(), "Copy");
        HVEEffect copied = host.main().getAsset(1).effects.get(0);
        assertTrue(copied != filter);
        assertEquals("[1000]", ((keyframe.KeyFrameOwner) copied).getKeyFrameTimestamps().toString());
    }
}
