package com.huawei.hms.audioeditor.ui.editor.panel.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaExtractor;
import android.os.Looper;

import com.huawei.hms.audioeditor.sdk.asset.HAEAsset;
import com.huawei.hms.audioeditor.ui.R;
import com.huawei.hms.audioeditor.ui.editor.clip.AudioClipsActivity;
import com.huawei.hms.audioeditor.ui.editor.clip.AudioHost;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.speech.ApiGateway;
import app.tts2.SpeakerCache;
import kitserver.KitServer;
import kitserver.TtsRoutes;
import okhttp3.Dispatcher;
import speaker.SpeakerItem;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = AudioTextToSpeechPanelFragmentTest.WavExtractor.class)
public class AudioTextToSpeechPanelFragmentTest {
    /** The media reader also reads the WAV files the panel writes, as on a device. */
    @Implements(MediaExtractor.class)
    public static class WavExtractor extends AudioHost.ReselectableExtractor {
        /** Files AudioHost made and registered itself. */
        static final Set<String> known = new HashSet<>();

        @Implementation
        @Override
        protected void setDataSource(String path) {
            if (path.endsWith(".wav") && known.add(path)) {
                try {
                    AudioHost.register(path);
                } catch (IOException e) {
                    throw new IllegalStateException(e);
                }
            }
            super.setDataSource(path);
        }
    }

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private KitServer server;

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
    }

    private static AudioClipsActivity open(String name) throws IOException {
        String path = AudioHost.wav(name, 1000, (short) 1000);
        WavExtractor.known.add(path);
        return AudioHost.open(path);
    }

    /** The first menu page's Text to speech row, tapped. */
    private static AudioTextToSpeechPanelFragment openPanel(AudioClipsActivity host) {
        AudioHost.tapMenu(host, R.id.menu_back);
        return (AudioTextToSpeechPanelFragment) AudioHost.tapNetworkRow(host, 103);
    }

    @Test
    public void sureSpeaksTheTextIntoASixteenKilohertzMonoClip() throws Exception {
        TtsRoutes.register();
        server = KitServer.start(folder.getRoot());
        AudioClipsActivity host = open("ttshost");
        HAEAsset first = host.viewModel.o();
        AudioTextToSpeechPanelFragment panel = openPanel(host);
        // The voice picker's dispatcher is not in this build: the first voice is chosen as it would choose it.
        panel.sessionId = 1;
        panel.speechSeekBar.setProgress(100);
        String text = "今天天气很好";
        panel.contentEdit.setText(text);
        panel.sureButton.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(R.id.audioEditMenuFragment, host.navController.getCurrentDestination().getId());
        assertEquals("", panel.contentEdit.getText().toString());
        assertEquals(150, panel.ttsEngine.engine.config.speed);

        HAEAsset clip = null;
        for (int i = 0; i < 200 && (clip == null || clip == first); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
            clip = host.viewModel.o();
        }
        assertNotNull(clip);
        assertTrue(clip != first);
        assertTrue(clip.path.endsWith(".wav"));
        try (RandomAccessFile wav = new RandomAccessFile(new File(clip.path), "r")) {
            byte[] header = new byte[44];
            wav.readFully(header);
            java.nio.ByteBuffer b = java.nio.ByteBuffer.wrap(header).order(java.nio.ByteOrder.LITTLE_ENDIAN);
            assertEquals(1, b.getShort(22));
            assertEquals(16000, b.getInt(24));
            assertEquals(text.length() * TtsRoutes.TTS_BYTES_PER_CHAR, b.getInt(40));
            assertEquals(44 + text.length() * TtsRoutes.TTS_BYTES_PER_CHAR, wav.length());
        }
        // the host's waiting popup was shown while the text was spoken, and is closed
        ShadowLooper.idleMainLooper();
        assertFalse(host.P.isShowing());
    }

    /** The voice picker shows the voices the speech service lists, each once, also when it is tapped again. */
    @Test
    public void theVoicePickerShowsTheServicesVoicesOnce() throws Exception {
        File voices = new File(folder.getRoot(), "tts/voices.json");
        voices.getParentFile().mkdirs();
        Files.write(voices.toPath(), ("[{\"language\":\"chinese\",\"name\":\"11\",\"speakerDesc\":\"river-male\"},"
                + "{\"language\":\"chinese\",\"name\":\"12\",\"speakerDesc\":\"lake-female\"}]").getBytes(StandardCharsets.UTF_8));
        TtsRoutes.register();
        server = KitServer.start(folder.getRoot());
        AudioTextToSpeechPanelFragment panel = openPanel(open("ttsvoices"));
        // the speaker cache outlives one test in the sandbox: no earlier request holds the next one back
        SpeakerCache.SingletonHolder.INSTANCE.lastUpdate = 0L;

        for (int tap = 0; tap < 2; tap++) {
            panel.typeLayout.performClick();
            // the service's answer is posted to the screen once the request ends
            Dispatcher requests = ApiGateway.getHttpClient().okHttpClient.dispatcher();
            for (int i = 0; i < 200 && requests.runningCallsCount() > 0; i++) {
                Thread.sleep(20);
            }
            ShadowLooper.idleMainLooper();
            List<String> shown = new ArrayList<>();
            for (SpeakerItem row : panel.aiTypeAdapter.items) {
                shown.add(row.speaker.speakerDesc);
            }
            assertEquals(Arrays.asList("river-male", "lake-female"), shown);
            // the picker asks the service at most once every 300 ms
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        }
    }

    @Test
    public void anEmptyTextIsRefused() throws Exception {
        AudioClipsActivity host = open("ttsempty");
        AudioTextToSpeechPanelFragment panel = openPanel(host);
        panel.sessionId = 1;
        panel.sureButton.performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(host.getString(R.string.text_to_speech_toast_1), ShadowToast.getTextOfLatestToast());
        assertEquals(R.id.audioTextToSpeechPanelFragment, host.navController.getCurrentDestination().getId());
        assertEquals(1, host.viewModel.l().size());
    }

    /** Speech that ends while the panel is open puts the panel back to idle; the engine reports it off the main thread. */
    @Test
    public void speechEndingWhileThePanelIsOpenShowsTheAuditionAgain() throws Exception {
        AudioClipsActivity host = open("ttsopen");
        AudioTextToSpeechPanelFragment panel = openPanel(host);
        panel.sessionId = 1;
        panel.updateConfig(panel.buildConfig());
        String session = "ttsopen-task";
        Files.write(new File(e.ConnectionUtils.buildAudioFilePath(host, session, ".pcm")).toPath(), new byte[3200]);
        android.os.Bundle done = new android.os.Bundle();
        done.putBoolean("interrupted", false);

        Thread began = new Thread(() -> panel.synthCallback.onEvent(1, session, null));
        began.start();
        began.join();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(android.view.View.GONE, panel.auditionView.getVisibility());
        Thread ended = new Thread(() -> panel.synthCallback.onEvent(7, session, done));
        ended.start();
        ended.join();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        assertEquals(android.view.View.VISIBLE, panel.auditionView.getVisibility());
        assertEquals(android.view.View.GONE, panel.columnView.getVisibility());
    }
}
