package com.welsalia.kjzl.apis.module.myaudio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.huawei.hms.network.httpclient.Response;
import com.huawei.hms.network.httpclient.Submit;
import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.huawei.hms.videoeditor.sdk.asset.VideoAsset;
import com.huawei.hms.videoeditor.ui.mediaeditor.menu.P;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import download2.DownloadWorker;
import kitserver.KitServer;
import kitserver.MaterialRoutes;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** The handler's editor and download callbacks: a seek that selects its clip, and a download call run for its reply. */
@RunWith(RobolectricTestRunner.class)
public class AudioActionHandlerTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void aSeekSelectsItsClipAndTheDownloadCallAnswersOrHandsBackItsFailure() throws Exception {
        HuaweiVideoEditor editor = new HuaweiVideoEditor(720, 1280);
        P menu = new P();
        VideoAsset clip = new VideoAsset(new WeakReference<>(editor), "in.mp4", 1000, 720, 1280);
        editor.x(500L, new AudioActionHandler(menu, clip));
        assertEquals(clip.assetId, menu.n.selectedUuid);

        File data = folder.newFolder("data");
        File files = new File(data, "materials/files");
        files.mkdirs();
        Files.write(new File(files, "clip.txt").toPath(), "effect".getBytes(StandardCharsets.UTF_8));
        MaterialRoutes.register();
        KitServer server = KitServer.start(data);
        Request request = new Request.Builder().url(server.base() + MaterialRoutes.FILES + "clip.txt").build();
        DownloadWorker worker = new DownloadWorker(null, null);
        Throwable[] errors = new Throwable[1];
        worker.call = new Submit<>(new OkHttpClient().newCall(request));
        Response<?> reply = (Response<?>) new AudioActionHandler(worker, errors).apply(null);
        assertEquals(200, reply.getCode());
        assertEquals("effect", reply.getBody());
        assertNull(errors[0]);

        server.stop();
        worker.call = new Submit<>(new OkHttpClient().newCall(request));
        assertNull(new AudioActionHandler(worker, errors).apply(null));
        assertTrue(errors[0] instanceof IOException);
    }
}
