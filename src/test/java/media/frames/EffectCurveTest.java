package media.frames;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;

import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.huawei.hms.videoeditor.sdk.asset.VideoAsset;
import com.huawei.hms.videoeditor.sdk.lane.VideoLane2;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.lang.ref.WeakReference;
import java.nio.file.Files;

import app.callback.ReverseCallback;

/** The reverse job writes a clip's frames last to first; a stopped job leaves nothing behind. */
@RunWith(RobolectricTestRunner.class)
public class EffectCurveTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private String source;
    private String output;
    private HuaweiVideoEditor editor;
    private VideoLane2 lane;
    private final StringBuilder outcome = new StringBuilder();

    @Before
    public void setUp() {
        // Codecs that pass each 4-byte frame through unchanged.
        ShadowMediaCodec.CodecConfig copy = new ShadowMediaCodec.CodecConfig(4, 4, (in, out) -> out.put(in));
        ShadowMediaCodec.addDecoder(MediaFormat.MIMETYPE_VIDEO_AVC, copy);
        ShadowMediaCodec.addEncoder(MediaFormat.MIMETYPE_VIDEO_AVC, copy);
        source = new File(folder.getRoot(), "clip.mp4").getPath();
        output = new File(folder.getRoot(), "clip_reverse.mp4").getPath();
        MediaFormat format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, 2, 2);
        format.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, 4);
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(source), format,
                new byte[]{0, 0, 0, 0, 1, 1, 1, 1, 2, 2, 2, 2});
        ShadowMediaMetadataRetriever.addMetadata(output, MediaMetadataRetriever.METADATA_KEY_DURATION, "3000");
        ShadowMediaMetadataRetriever.addMetadata(output, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "2");
        ShadowMediaMetadataRetriever.addMetadata(output, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "2");
        editor = new HuaweiVideoEditor(2, 2);
        lane = editor.m().appendVideoLane();
        lane.insertAsset(new VideoAsset(new WeakReference<>(editor), source, 3000, 2, 2), 0, 3000);
    }

    @After
    public void tearDown() {
        ShadowMediaCodec.clearCodecs();
        ShadowMediaExtractor.reset();
    }

    private EffectCurve job() {
        EffectCurve job = new EffectCurve(source, output);
        job.resultCallback = new app.effects.ReverseCallback(lane, new ReverseCallback() {
            @Override
            public void onCancel() {
                outcome.append("cancel");
            }

            @Override
            public void onSuccess() {
                outcome.append("success");
            }

            @Override
            public void onFailure() {
                outcome.append("failure");
            }
        }, output, 0, source);
        return job;
    }

    @Test
    public void writesTheFramesLastToFirst() throws Exception {
        job().run();

        assertArrayEquals(new byte[]{2, 2, 2, 2, 1, 1, 1, 1, 0, 0, 0, 0}, Files.readAllBytes(new File(output).toPath()));
        assertEquals("success", outcome.toString());
    }

    @Test
    public void aStoppedJobDeletesItsFileAndReportsFailure() {
        EffectCurve job = job();
        job.layerState.stopped = true;

        job.run();

        assertFalse(new File(output).exists());
        assertEquals(source, lane.getAsset(0).path);
        assertEquals("failure", outcome.toString());
    }
}
