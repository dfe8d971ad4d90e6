package app.tts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Bundle;

import org.robolectric.RuntimeEnvironment;

import com.huawei.hms.audioeditor.HAEEditorLibraryApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import e.ConnectionUtils;
import kitserver.KitServer;
import kitserver.TtsRoutes;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class SpeechSynthesizerTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private KitServer server;
    private final CountDownLatch finished = new CountDownLatch(1);
    private volatile Bundle finishInfo;
    private SpeechSynthesizer synthesizer;

    @Before
    public void setUp() throws Exception {
        HAEEditorLibraryApplication.setContext(RuntimeEnvironment.getApplication());
        TtsRoutes.register();
        server = KitServer.start(folder.getRoot());
        synthesizer = new SpeechSynthesizer(new SynthConfig());
        synthesizer.listener = (eventType, taskId, info) -> {
            if (eventType == 7) {
                finishInfo = info;
                finished.countDown();
            }
        };
    }

    @After
    public void tearDown() {
        synthesizer.engine.stopSynthesis();
        synthesizer.engine.audioPlayer.running = false;
        server.stop();
    }

    @Test
    public void speakWritesThePcmOfTheWholeText() throws Exception {
        String text = "今天天气很好 nice day";
        String taskId = synthesizer.speak(4, text);

        assertTrue(finished.await(20, TimeUnit.SECONDS));
        assertFalse(finishInfo.getBoolean("interrupted"));
        Context context = RuntimeEnvironment.getApplication();
        File pcm = new File(ConnectionUtils.buildAudioFilePath(context, taskId, ".pcm"));
        assertEquals(text.length() * TtsRoutes.TTS_BYTES_PER_CHAR, pcm.length());
    }

    @Test
    public void emptyTextIsRefused() throws Exception {
        assertEquals("", synthesizer.speak(4, ""));
        ShadowLooper.idleMainLooper();

        assertFalse(finished.await(1, TimeUnit.SECONDS));
    }
}
