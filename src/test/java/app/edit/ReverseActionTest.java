package app.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.media.MediaFormat;

import com.huawei.hms.videoeditor.HVEEditorLibraryApplication;
import com.huawei.hms.videoeditor.sdk.asset.VideoAsset;
import com.huawei.hms.videoeditor.sdk.lane.VideoLane2;
import com.huawei.hms.videoeditor.ui.material.Oa$c;
import com.huawei.hms.videoeditor.ui.mediaeditor.VideoClipsActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.util.EditorHelper;

/**
 * Reversing a clip: it plays its reversed file (kept in the kit's cache, keyed by the source);
 * undo puts the source back, redo reverses again.
 */
@RunWith(RobolectricTestRunner.class)
public class ReverseActionTest {

    @After
    public void tearDown() {
        ShadowMediaCodec.clearCodecs();
        ShadowMediaExtractor.reset();
    }

    /** A video clip whose file holds content (the cache key is the file's hash). */
    private static String video(String name) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".mp4");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(name.getBytes());
        }
        EditorHost.video(file, 5000);
        return file.getPath();
    }

    /** Where the lane keeps the reversed copy of source. */
    private static File cached(String source) throws IOException {
        File dir = new File(HVEEditorLibraryApplication.getContext().getCacheDir().getCanonicalPath(),
                app.edit.ConfigManager.getRootPath() + "reverse");
        return new File(dir, EditorHelper.getFileSha256(new File(source)) + ".mp4");
    }

    private static MediaFormat videoFormat() {
        MediaFormat format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, 2, 2);
        format.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, 4);
        return format;
    }

    private static void awaitResult(Oa$c callback) throws InterruptedException {
        for (int i = 0; i < 500 && callback.result == null; i++) {
            Thread.sleep(10);
        }
    }

    @Test
    public void reverseAClip() throws Exception {
        String path = video("a");
        VideoClipsActivity host = EditorHost.open(path);
        File reversed = cached(path);
        assertTrue(reversed.getParentFile().mkdirs() && reversed.createNewFile());
        EditorHost.video(reversed.getCanonicalFile(), 5000);
        VideoLane2 main = host.main();
        Oa$c callback = new Oa$c();

        assertTrue(host.run(new ReverseAction(0, main, callback)));
        VideoAsset clip = (VideoAsset) main.getAsset(0);
        assertEquals(reversed.getCanonicalPath(), clip.path);
        assertEquals(path, clip.originalPath);
        assertEquals("success", callback.result);
        EditorHost.tap(host.y.r, "Undo");
        assertEquals(path, main.getAsset(0).path);
        EditorHost.tap(host.y.r, "Redo");
        assertEquals(reversed.getCanonicalPath(), main.getAsset(0).path);
    }

    @Test
    public void withoutACachedCopyTheJobWritesItAndTheClipSwaps() throws Exception {
        String path = video("b");
        VideoClipsActivity host = EditorHost.open(path);
        // the source's frames, and codecs that pass each 4-byte frame through
        ShadowMediaCodec.CodecConfig copy = new ShadowMediaCodec.CodecConfig(4, 4, (in, out) -> out.put(in));
        ShadowMediaCodec.addDecoder(MediaFormat.MIMETYPE_VIDEO_AVC, copy);
        ShadowMediaCodec.addEncoder(MediaFormat.MIMETYPE_VIDEO_AVC, copy);
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(path), videoFormat(), new byte[]{0, 0, 0, 0, 1, 1, 1, 1});
        File reversed = cached(path);
        EditorHost.video(reversed.getCanonicalFile(), 5000);
        Oa$c callback = new Oa$c();

        host.run(new ReverseAction(0, host.main(), callback));
        awaitResult(callback);

        assertEquals("success", callback.result);
        assertTrue(reversed.isFile());
        assertEquals(reversed.getCanonicalPath(), host.main().getAsset(0).path);
        assertEquals(path, ((VideoAsset) host.main().getAsset(0)).originalPath);
    }

    @Test
    public void aSourceThatCannotBeReadFailsAndTheClipStays() throws Exception {
        String path = video("c");
        VideoClipsActivity host = EditorHost.open(path);
        Oa$c callback = new Oa$c();

        host.run(new ReverseAction(0, host.main(), callback));
        awaitResult(callback);

        assertEquals("failure", callback.result);
        assertEquals(path, host.main().getAsset(0).path);
    }
}
