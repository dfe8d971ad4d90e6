package app.audio.separation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;

import com.google.gson.internal.n_2;
import com.huawei.hms.audioeditor.HAEEditorLibraryApplication;
import com.huawei.hms.audioeditor.sdk.bean.SeparationBean;
import com.huawei.hms.audioeditor.sdk.materials.network.exception.SeparationException;
import com.huawei.hms.videoeditor.HVEEditorLibraryApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import app.bravevel.gateway.FileUploadInfoRequest;
import app.bravevel.gateway.InstrumentStatusRequest;
import app.bravevel.gateway.ServiceInfoRequest;
import app.network.HttpRequest;
import app.network.HttpResponse;
import app.network.RequestCallback;
import app.network2.NetworkMonitor;
import app.separation.MaterialsCallback;
import app.separation.SeparationQueryCallback;
import app.separation.SeparationTaskCallback;
import cloud.SeparationTask;
import core.BaseRequestFactory;
import ixleza.IxleZaColumnResp;
import kitserver.KitServer;
import kitserver.SeparationRoutes;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** The cloud separation's requests (service info, upload info, status) against the separation server. */
@RunWith(RobolectricTestRunner.class)
public class SeparationRequestsTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private KitServer server;

    /** Sends one of the kit's requests as its factories do (the panel's own factories need the panel). */
    static final class Gate extends BaseRequestFactory {
        final n_2 parser;

        Gate(RequestCallback callback, n_2 parser) {
            super(callback);
            this.parser = parser;
        }

        @Override
        public String getRequestName() {
            return "DivideAudioReq";
        }

        @Override
        public n_2 createParser(app.network.HttpRequest request) {
            return parser;
        }
    }

    static final class Outcome implements RequestCallback, MaterialsCallback {
        HttpResponse response;
        Integer code;
        Exception error;

        @Override
        public void onError(HttpRequest request, int code, String message) {
            this.code = code;
        }

        @Override
        public void onSuccess(HttpRequest request, HttpResponse response) {
            this.response = response;
        }

        @Override
        public void onError(Exception e) {
            error = e;
        }

        @Override
        public void onSuccess(Object result) {
        }

        @Override
        public void onResponse(IxleZaColumnResp response) {
        }

        boolean done() {
            return response != null || code != null || error != null;
        }
    }

    private static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        HVEEditorLibraryApplication.setContext(app);
        HAEEditorLibraryApplication.setContext(app);
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);
        NetworkMonitor.instance = null;
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
    }

    private static void statusQuery(SeparationTask task, String taskId) {
        InstrumentStatusRequest request = new InstrumentStatusRequest();
        request.taskId = taskId;
        new InstrumentQueryRequestFactory(new SeparationTaskCallback(new SeparationQueryCallback(task))).send(request);
    }

    @Test
    public void serviceInfoUploadAndStatusAgainstTheServer() throws Exception {
        SeparationRoutes.register();
        server = KitServer.start(folder.newFolder("data"));

        // the service lists the instruments
        Outcome info = new Outcome();
        ServiceInfoRequest infoRequest = new ServiceInfoRequest();
        infoRequest.type = "seperation";
        new Gate(info, new AlsNameRequest()).send(infoRequest);
        await(info::done);
        assertNotNull("error " + info.code, info.response);
        AlsNameResp names = (AlsNameResp) info.response;
        assertEquals(SeparationRoutes.INSTRUMENTS.length, names.instruments.size());
        SeparationBean first = names.instruments.get(0);
        assertEquals("vocals", first.getInstrument());

        // where to upload the audio
        Outcome upload = new Outcome();
        FileUploadInfoRequest uploadRequest = new FileUploadInfoRequest();
        uploadRequest.fileHash = "abc";
        uploadRequest.fileSize = 4;
        uploadRequest.fileKey = "wav";
        new Gate(upload, new AudioUploadRequest()).send(uploadRequest);
        await(upload::done);
        assertNotNull("error " + upload.code, upload.response);
        SeparationAudioResp where = (SeparationAudioResp) upload.response;
        assertEquals("PUT", where.method);
        assertNotNull(where.fileId);

        // before the upload the task is still running: the poll goes on
        SeparationTask task = new SeparationTask();
        Outcome outcome = new Outcome();
        task.callback = outcome;
        statusQuery(task, where.fileId);
        await(() -> task.pollCount > 0 || outcome.done());
        assertEquals(1, task.pollCount);
        assertFalse(task.finished);
        assertNull(outcome.error);

        // after the upload the status reply lists each instrument's result, made from the upload
        byte[] audio = {1, 2, 3, 4};
        OkHttpClient client = new OkHttpClient();
        try (Response put = client.newCall(new Request.Builder().url(where.url)
                .put(RequestBody.create(audio, MediaType.get("audio/wav"))).build()).execute()) {
            assertTrue(put.isSuccessful());
        }
        Outcome status = new Outcome();
        InstrumentStatusRequest statusRequest = new InstrumentStatusRequest();
        statusRequest.taskId = where.fileId;
        new Gate(status, new InstrumentQueryRequest()).send(statusRequest);
        await(status::done);
        DivideQueryTaskResp result = (DivideQueryTaskResp) status.response;
        assertEquals("3", result.statusCode);
        assertEquals(SeparationRoutes.INSTRUMENTS.length, result.divideResult.size());
        try (Response get = client.newCall(new Request.Builder().url(result.divideResult.get(0).url).build()).execute()) {
            assertEquals(4, get.body().bytes().length);
        }
    }

    @Test
    public void withTheServerDownTheQueryFails() throws Exception {
        System.clearProperty("grs.base.url");
        SeparationTask task = new SeparationTask();
        Outcome outcome = new Outcome();
        task.callback = outcome;

        statusQuery(task, "nothing");
        await(outcome::done);

        assertTrue(outcome.error instanceof SeparationException);
        assertEquals("Query task fail", outcome.error.getMessage());
        assertEquals(2, ((SeparationException) outcome.error).getErrorCode());
    }
}
