package app.effects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.media.MediaMetadataRetriever;

import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.huawei.hms.videoeditor.sdk.asset.VideoAsset;
import com.huawei.hms.videoeditor.sdk.effect.HVEEffect;
import com.huawei.hms.videoeditor.sdk.lane.VideoLane2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.lang.ref.WeakReference;
import java.util.Collections;

import app.callback.ReverseCallback;
import app.editor.preload.RenderParams;
import app.effect.adjust.TextureTransitionEffect;
import app.render.FrameRenderer;
import app.render.gl.GlesRecorder;
import media.frames.EffectCurve;

/** A lane's effects are released by their kind; a finished reverse swaps the clip's file. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = GlesRecorder.class)
public class LaneEffectsReleaserTest {

    static final class Wipe extends HVEEffect implements FrameRenderer {
        boolean released;

        Wipe() {
            super(null, new HVEEffect.EffectOptions("wipe", "w", null), HVEEffectType.TRANSITION);
        }

        @Override
        public void setSize(int fromTexture, int toTexture) {
        }

        @Override
        public void drawFrame(long timeUs, RenderParams params) {
        }

        @Override
        public void release() {
            released = true;
        }
    }

    @Test
    public void releasesShaderProgramsAndRenderers() {
        GlesRecorder.reset();
        HuaweiVideoEditor editor = new HuaweiVideoEditor(720, 1280);
        VideoLane2 lane = editor.m().appendVideoLane();
        TextureTransitionEffect shader = new TextureTransitionEffect(new WeakReference<>(editor),
                new HVEEffect.EffectOptions("fade", "f", null));
        shader.render(0, new RenderParams(8, 8));
        int program = shader.programId;
        Wipe wipe = new Wipe();
        lane.effects.add(shader);
        lane.effects.add(wipe);

        new LaneEffectsReleaser(lane).run();

        assertEquals(Collections.singletonList(program), GlesRecorder.deletedPrograms);
        assertEquals(0, shader.programId);
        assertTrue(wipe.released);
    }

    static final class Result implements ReverseCallback {
        String outcome = "";

        @Override
        public void onSuccess() {
            outcome = "success";
        }

        @Override
        public void onFailure() {
            outcome = "failure";
        }

        @Override
        public void onCancel() {
            outcome = "cancel";
        }
    }

    @Test
    public void finishedReverseSwapsTheClipAndRemembersTheSource() {
        HuaweiVideoEditor editor = new HuaweiVideoEditor(720, 1280);
        WeakReference<HuaweiVideoEditor> ref = new WeakReference<>(editor);
        VideoLane2 lane = editor.m().appendVideoLane();
        lane.insertAsset(new VideoAsset(ref, "/clips/a.mp4", 3000, 720, 1280), 0, 3000);
        // the reversed file is a video the lane can read
        ShadowMediaMetadataRetriever.addMetadata("/cache/reverse/a.mp4", MediaMetadataRetriever.METADATA_KEY_DURATION, "3000");
        ShadowMediaMetadataRetriever.addMetadata("/cache/reverse/a.mp4", MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "720");
        ShadowMediaMetadataRetriever.addMetadata("/cache/reverse/a.mp4", MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "1280");
        Result result = new Result();
        EffectCurve job = new EffectCurve("/clips/a.mp4", "/cache/reverse/a.mp4");
        // as VideoLane2.reverseAsset builds it: (lane, listener, reversed file, index, source file)
        job.resultCallback = new app.effects.ReverseCallback(lane, result, "/cache/reverse/a.mp4", 0, "/clips/a.mp4");

        job.finish(true, "");

        VideoAsset clip = (VideoAsset) lane.getAsset(0);
        assertEquals("/cache/reverse/a.mp4", clip.path);
        assertTrue(clip.isReversed);
        assertEquals("/clips/a.mp4", clip.originalPath);
        assertEquals("success", result.outcome);

        Result failed = new Result();
        EffectCurve broken = new EffectCurve("/clips/a.mp4", "/cache/reverse/b.mp4");
        broken.resultCallback = new app.effects.ReverseCallback(lane, failed, "/cache/reverse/b.mp4", 0, "/clips/a.mp4");
        broken.finish(false, "interrupt");
        assertEquals("failure", failed.outcome);
        assertEquals("/cache/reverse/a.mp4", lane.getAsset(0).path);
        assertFalse(lane.getAsset(0).path.isEmpty());
    }
}
