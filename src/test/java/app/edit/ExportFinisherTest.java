package app.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.media.MediaFormat;
import android.net.Uri;
import android.provider.MediaStore;

import com.huawei.hms.videoeditor.HVEEditorLibraryApplication;
import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.huawei.hms.videoeditor.sdk.b;
import com.huawei.hms.videoeditor.sdk.bean.HVEVideoProperty;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import analytics2.Analytics;
import analytics2.TagInstanceHolder;
import app.analytics.event.ExportEvent;
import app.editor.preload.CompileEndTask;
import app.editor.preload.ExportCallback;

/** An export's end: the finisher saves the video to the gallery and reports the export event. */
@RunWith(RobolectricTestRunner.class)
public class ExportFinisherTest {

    @Before
    public void setUp() {
        HVEEditorLibraryApplication.setContext(RuntimeEnvironment.getApplication());
        Analytics.INSTANCE = new Analytics();
        TagInstanceHolder.INSTANCE.instance = null;
        ConfigManager.getInstance().configs.clear();
        synchronized (EventRecord.sent) {
            EventRecord.sent.clear();
        }
        System.setProperty("grs.base.url", "https://collector.local");
    }

    @After
    public void tearDown() {
        System.clearProperty("grs.base.url");
    }

    private static int awaitRecords(int count) throws InterruptedException {
        for (int i = 0; i < 250; i++) {
            synchronized (EventRecord.sent) {
                if (EventRecord.sent.size() >= count) {
                    break;
                }
            }
            Thread.sleep(20);
        }
        synchronized (EventRecord.sent) {
            return EventRecord.sent.size();
        }
    }

    @Test
    public void compileEndSavesTheVideoToTheGalleryAndReportsTheExport() throws Exception {
        File out = new File(RuntimeEnvironment.getApplication().getCacheDir(), "export/out.mp4");
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            stream.write(new byte[64]);
        }
        HuaweiVideoEditor editor = new HuaweiVideoEditor(1080, 1920);
        editor.m().appendVideoLane();
        editor.a = "project-1";
        ExportEvent.pendingEvents.put("project-1", new ExportEvent());

        b owner = new b();
        owner.a = 1;
        owner.b_3.add(editor);
        b.a_2 export = new b.a_2(owner);
        export.a = out.getPath();
        export.b = new WeakReference<>(editor);
        export.d = System.currentTimeMillis() - 1000;
        export.e = new HVEVideoProperty();
        export.e.a = 1080;
        export.e.b = 1920;
        export.e.c = 30;
        export.j = 1080;
        export.k = 1920;
        export.l = 5000;
        export.h = 720;
        export.i = 1280;
        final Uri[] saved = new Uri[1];
        final CountDownLatch done = new CountDownLatch(1);
        export.c = new ExportCallback() {
            @Override
            public void onProgress(long position, long total) {
            }

            @Override
            public void onSuccess(Uri uri) {
                saved[0] = uri;
                done.countDown();
            }

            @Override
            public void onError(int code, String message) {
                done.countDown();
            }
        };

        final int[] released = new int[1];
        ExportSession session = new ExportSession(1);
        session.recorder = new ExportSession.Recorder() {
            @Override
            public void stop() {
            }

            @Override
            public void release() {
                released[0]++;
            }
        };
        session.encoder = () -> released[0]++;
        session.errorState.listener = new b.b_2(export);
        editor.A = session;
        editor.H = new CountDownLatch(0);

        new RenderTask(session).run();
        new CompileEndTask(editor).run();

        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertNotNull(saved[0]);
        ShadowContentResolver resolver =
                shadowOf(RuntimeEnvironment.getApplication().getContentResolver());
        List<ShadowContentResolver.InsertStatement> inserts = resolver.getInsertStatements();
        assertEquals(1, inserts.size());
        assertEquals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, inserts.get(0).getUri());
        ContentValues values = inserts.get(0).getContentValues();
        assertEquals("out.mp4", values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
        assertEquals(5000L, (long) values.getAsLong(MediaStore.MediaColumns.DURATION));
        assertEquals(2, released[0]);

        assertEquals(1, awaitRecords(1));
        EventRecord record = EventRecord.sent.get(0);
        assertEquals("10002", record.eventId);
        assertTrue(record.json, record.json.contains("\"result\":\"1\""));
        assertTrue(record.json, record.json.contains("\"resolution\":\"1920*1080\""));
        assertTrue(ExportEvent.pendingEvents.isEmpty());
    }

    private static void addSegment(File file) throws Exception {
        file.createNewFile();
        MediaFormat video = MediaFormat.createVideoFormat("video/avc", 320, 240);
        video.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, 100);
        MediaFormat audio = MediaFormat.createAudioFormat("audio/mp4a-latm", 44100, 1);
        audio.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, 50);
        DataSource source = DataSource.toDataSource(file.getCanonicalPath());
        ShadowMediaExtractor.addTrack(source, video, new byte[100]);
        ShadowMediaExtractor.addTrack(source, audio, new byte[50]);
    }

    @Test
    public void theLastTrackMergesTheSegmentsIntoTheOutput() throws Exception {
        File segments = new File(RuntimeEnvironment.getApplication().getCacheDir(), "segments");
        segments.mkdirs();
        addSegment(new File(segments, "0.mp4"));
        addSegment(new File(segments, "1.mp4"));
        File out = new File(RuntimeEnvironment.getApplication().getCacheDir(), "export/merged.mp4");
        HuaweiVideoEditor editor = new HuaweiVideoEditor(320, 240);
        b owner = new b();
        owner.a = 2;
        b.a_2 export = new b.a_2(owner);
        export.a = out.getPath();
        export.b = new WeakReference<>(editor);
        export.m = segments.getCanonicalPath() + "/";
        export.l = 2000;
        // the other track has finished already
        export.f.set(1);
        final Uri[] saved = new Uri[1];
        export.c = new ExportCallback() {
            @Override
            public void onProgress(long position, long total) {
            }

            @Override
            public void onSuccess(Uri uri) {
                saved[0] = uri;
            }

            @Override
            public void onError(int code, String message) {
            }
        };
        ExportSession session = new ExportSession(1);
        session.recorder = new ExportSession.Recorder() {
            @Override
            public void stop() {
            }

            @Override
            public void release() {
            }
        };
        session.encoder = () -> { };
        session.errorState.listener = new b.b_2(export);

        new RenderTask(session).run();
        new ExportFinisher(session).run();

        assertNotNull(saved[0]);
        assertTrue(out.exists());
        assertEquals(300, out.length());
        assertEquals(0, segments.listFiles().length);
        assertEquals(1, shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .getInsertStatements().size());
    }
}
