package app.separation;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.huawei.hms.audioeditor.HAEEditorLibraryApplication;
import com.huawei.hms.audioeditor.sdk.bean.SeparationBean;
import com.huawei.hms.videoeditor.HVEEditorLibraryApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.audio.separation.DivideQueryTaskResp;
import app.audio.separation.SeparationAudioResp;
import app.upload.UploadRequest;
import cloud.SeparationTask;
import ixleza.IxleZaColumnResp;
import kitserver.KitServer;
import kitserver.SeparationRoutes;

/** After the upload the status queries go on until the server is done, then each instrument's result is downloaded. */
@RunWith(RobolectricTestRunner.class)
public class SeparationQueryCallbackTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private KitServer server;

    static final class Results implements MaterialsCallback {
        final List<SeparationBean> done = Collections.synchronizedList(new ArrayList<>());
        volatile Exception error;

        @Override
        public void onSuccess(Object result) {
            done.add((SeparationBean) result);
        }

        @Override
        public void onError(Exception e) {
            error = e;
        }

        @Override
        public void onResponse(IxleZaColumnResp response) {
        }
    }

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        HVEEditorLibraryApplication.setContext(app);
        HAEEditorLibraryApplication.setContext(app);
        SeparationRoutes.register();
        server = KitServer.start(folder.newFolder("data"));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static SeparationBean bean(String instrument) {
        SeparationBean bean = new SeparationBean();
        bean.setInstrument(instrument);
        return bean;
    }

    @Test
    public void theUploadedAudioIsSeparatedAndEachResultDownloaded() throws Exception {
        byte[] audio = {1, 2, 3, 4, 5, 6, 7, 8};
        File song = folder.newFile("song.wav");
        Files.write(song.toPath(), audio);
        SeparationTask task = new SeparationTask();
        Results results = new Results();
        task.callback = results;
        task.beans = new ArrayList<>(List.of(bean("drums"), bean("bass")));
        Map<String, Object> files = new HashMap<>();
        files.put("file", new ArrayList<>(List.of(song.getPath())));
        task.uploadRequest = new UploadRequest(new HashMap<>(), files);
        SeparationAudioResp where = new SeparationAudioResp();
        where.fileId = "f1";
        where.url = server.base() + SeparationRoutes.UPLOAD + "f1";
        where.method = "PUT";

        task.upload(where, results);
        for (int i = 0; i < 500 && results.done.size() < 2 && results.error == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        assertNull(results.error);
        assertTrue(task.finished);
        assertEquals(2, task.successCount);
        for (SeparationBean done : results.done) {
            assertEquals(song.getPath(), done.getFileKey());
            assertTrue(done.getOutAudioPath(), done.getOutAudioPath().endsWith("song_" + done.getInstrument() + ".wav"));
            assertArrayEquals(audio, Files.readAllBytes(new File(done.getOutAudioPath()).toPath()));
        }
    }

    @Test
    public void aTimedOutTaskStopsPolling() {
        SeparationTask task = new SeparationTask();
        Results results = new Results();
        task.callback = results;
        task.pollCount = 21;
        DivideQueryTaskResp running = new DivideQueryTaskResp();
        running.statusCode = "1";

        new SeparationQueryCallback(task).onSuccess(running);

        assertEquals("time out", results.error.getMessage());
        assertEquals(21, task.pollCount);
    }
}
