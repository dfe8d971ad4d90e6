package media.frames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import com.huawei.hms.videoeditor.HVEEditorLibraryApplication;
import com.huawei.hms.videoeditor.sdk.util.FileUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import callback.FrameCaptureCallback;
import callback.ImageCallback;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ThumbnailManager2Test {

    @After
    public void tearDown() {
        ThumbnailManager2.InstanceHolder.INSTANCE.releaseAll();
    }

    /**
     * A clip whose thumbnails the decoder already saved (its .cache files and file_db index, written
     * by the decoder's own writers) is answered from the cache: every frame of the trim window comes
     * back with its cached path and no decode task is started (the clip's bytes are no video).
     */
    @Test
    public void cachedClipIsAnsweredFromCacheWithoutDecoding() throws Exception {
        File clip = File.createTempFile("clip", ".mp4");
        Files.write(clip.toPath(), "not a video".getBytes(StandardCharsets.UTF_8));
        List<String> paths = new ArrayList<>();
        List<Long> times = fromCache(clip, paths, new CacheIndex.DisplayState(), 0L, 100000L, 200000L);

        assertEquals(3, times.size());
        assertEquals(200000L, (long) times.get(2));
        assertEquals(new File(new ThumbnailExtractor().getCacheDirFor(clip.getPath()), "100000.cache").getCanonicalPath(), paths.get(1));
        assertTrue(ThumbnailManager.InstanceHolder.INSTANCE.runningTasks.isEmpty());
        assertTrue(ThumbnailManager.InstanceHolder.INSTANCE.frameTasks.isEmpty());
    }

    /** A clip with a single cached frame (a clip shorter than the step) still finishes. */
    @Test
    public void aSingleCachedFrameFinishes() throws Exception {
        assertEquals(1, fromCache(File.createTempFile("clip", ".mp4"), new ArrayList<>(), new CacheIndex.DisplayState(), 0L).size());
    }

    /** Cached frames for two steps: the frames of the requested step come back, not the other step's. */
    @Test
    public void theRequestedStepsFramesAreReplayed() throws Exception {
        CacheIndex.DisplayState other = new CacheIndex.DisplayState();
        other.step = 200000L;
        other.saved = true;
        other.timeStampList.add(0L);
        other.timeStampList.add(200000L);
        assertEquals(3, fromCache(File.createTempFile("clip", ".mp4"), new ArrayList<>(), other, 0L, 100000L, 200000L).size());
    }

    /** A frame asked of a file that is no video: the caller hears of the failure. */
    @Test
    public void aFrameThatCannotBeDecodedIsReportedAsFailed() throws Exception {
        HVEEditorLibraryApplication.setContext(RuntimeEnvironment.getApplication());
        File clip = File.createTempFile("clip", ".mp4");
        // text of its own, so no earlier test's cached frames answer for it
        Files.write(clip.toPath(), clip.getName().getBytes(StandardCharsets.UTF_8));
        CountDownLatch failed = new CountDownLatch(1);
        new ExtractTask(clip.getPath(), 8, 8, 0L, "key", new FrameCaptureCallback() {
            @Override
            public void onFailure() {
                failed.countDown();
            }

            @Override
            public void onFrame(Bitmap bitmap, String filePath) {
            }
        }).run();
        assertTrue(failed.await(5, TimeUnit.SECONDS));
    }

    /** A single frame done on an extractor whose full stream runs leaves that stream's queue alone. */
    @Test
    public void aSingleFrameDoneLeavesTheStreamOnItsExtractorRunning() throws Exception {
        HVEEditorLibraryApplication.setContext(RuntimeEnvironment.getApplication());
        File clip = File.createTempFile("clip", ".mp4");
        Files.write(clip.toPath(), clip.getName().getBytes(StandardCharsets.UTF_8));
        ThumbnailExtractor extractor = new ThumbnailExtractor();
        extractor.videoPath = clip.getPath();
        extractor.working = true;
        extractor.outQueue.offer("0");
        extractor.requestThumbnails(clip.getPath(), 8, 8, 0L, "key", null);
        List<?> frames = ThumbnailManager.InstanceHolder.INSTANCE.frameTasks;
        ((ThumbnailManager.DecodeTask) frames.get(frames.size() - 1)).callback.onSuccess();
        assertFalse(extractor.cancelled);
        assertEquals(1, extractor.outQueue.size());
    }

    /**
     * Caches the clip's frames at pts for the 100 ms step (after the entry first, if it has a step),
     * the way the decoder's own writers leave them, and requests 0 to 300 ms; returns the times
     * answered and adds their paths to paths.
     */
    private List<Long> fromCache(File clip, List<String> paths, CacheIndex.DisplayState first, long... pts) throws Exception {
        HVEEditorLibraryApplication.setContext(RuntimeEnvironment.getApplication());
        File cacheDir = new ThumbnailExtractor().getCacheDirFor(clip.getPath());
        CacheIndex index = new CacheIndex();
        index.step = 100000L;
        CacheIndex.DisplayState state = new CacheIndex.DisplayState();
        state.step = 100000L;
        state.saved = true;
        for (long t : pts) {
            ThumbnailManager.saveBitmap(ThumbnailManager.InstanceHolder.INSTANCE, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888), new File(cacheDir, t + ".cache").getPath());
            state.timeStampList.add(t);
        }
        if (first.step > 0) {
            index.entryList.add(first);
        }
        index.entryList.add(state);
        FileUtil.p(index, cacheDir.getCanonicalPath());
        TrimConfig trim = new TrimConfig();
        trim.endTime = 300L;
        trim.spaceTime = 100L;
        trim.width = 8;
        trim.height = 8;
        List<Long> times = new ArrayList<>();
        CountDownLatch done = new CountDownLatch(1);
        ThumbnailManager2.InstanceHolder.INSTANCE.createRequest(clip.getPath(), trim.toParams(), trim, new ImageCallback() {
            @Override
            public void onSuccess() {
                done.countDown();
            }

            @Override
            public void onError(Exception exception) {
            }

            @Override
            public void onBitmap(Bitmap bitmap) {
            }

            @Override
            public void onSaved(long index, String imagePath) {
                times.add(index);
                paths.add(imagePath);
            }
        });
        assertTrue(done.await(5, TimeUnit.SECONDS));
        return times;
    }
}
