package com.huawei.hms.audioeditor.ui.editor.panel.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.media.AudioRecord;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.huawei.hms.audioeditor.HAEEditorLibraryApplication;
import com.huawei.hms.audioeditor.ui.R;
import com.huawei.hms.audioeditor.ui.editor.clip.AudioClipsActivity;
import com.huawei.hms.audioeditor.ui.editor.clip.AudioHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.time.Duration;
import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = AudioRecorderPanelFragmentTest.Microphone.class)
public class AudioRecorderPanelFragmentTest {
    /** The microphone, as Robolectric's ShadowAudioRecord feeds it, with a device's minimum buffer of
     *  whole stereo 16-bit frames (the stock shadow answers 22050 bytes, which AudioRecord refuses for stereo). */
    @Implements(AudioRecord.class)
    public static class Microphone {
        public static volatile ShadowAudioRecord.AudioRecordSource source;

        @Implementation
        protected static int native_get_min_buff_size(int sampleRate, int channelCount, int audioFormat) {
            return 7056;
        }

        @Implementation
        protected int native_start(int syncEvent, int sessionId) {
            return 0;
        }

        @Implementation
        protected int native_read_in_byte_array(byte[] data, int offset, int size, boolean blocking) {
            return source.readInByteArray(data, offset, size, blocking);
        }

        @Implementation
        protected boolean native_setInputDevice(int deviceId) {
            return true;
        }
    }

    /** The microphone: each read waits for a permit and answers a full buffer of a loud square wave. */
    private final Semaphore permits = new Semaphore(0);
    private final AtomicInteger reads = new AtomicInteger();
    private AudioRecorderPanelFragment panel;

    @Before
    public void setUp() {
        HAEEditorLibraryApplication.setContext(RuntimeEnvironment.getApplication());
        Microphone.source = new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                permits.acquireUninterruptibly();
                for (int i = offset; i + 1 < offset + size; i += 2) {
                    short sample = (short) ((i / 64) % 2 == 0 ? 12000 : -12000);
                    data[i] = (byte) sample;
                    data[i + 1] = (byte) (sample >> 8);
                }
                reads.incrementAndGet();
                return size;
            }
        };
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        panel = new AudioRecorderPanelFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, panel).commitNow();
    }

    @After
    public void tearDown() {
        permits.release(1000);
    }

    /** Records for about the given time of microphone buffers, then taps stop and waits for the take to be saved. */
    private File take(long millis) throws InterruptedException {
        panel.startButton.performClick();
        int perBuffer = (int) (panel.recorder.bufferSize / 176.4f);
        int buffers = (int) (millis / perBuffer) + 1;
        permits.release(buffers);
        while (reads.get() < buffers) {
            Thread.sleep(5);
        }
        // the take's time passes on the clock too (the stop tap is debounced for 700 ms)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        File pcm = panel.recorder.pcmFile;
        Thread recording = panel.recorder.recordThread;
        Thread.sleep(750);
        panel.startButton.performClick();
        permits.release(10);
        recording.join(5000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        return pcm;
    }

    @Test
    public void keptTakeIsMergedIntoWavAndPlaysBack() throws Exception {
        File pcm = take(1500);

        assertTrue(panel.recordDuration >= 1000L);
        String wav = panel.mergedFilePath;
        assertTrue(new File(wav).exists());
        assertEquals(44 + pcm.length(), new File(wav).length());
        try (RandomAccessFile in = new RandomAccessFile(wav, "r")) {
            byte[] header = new byte[44];
            in.readFully(header);
            ByteBuffer b = ByteBuffer.wrap(header).order(ByteOrder.LITTLE_ENDIAN);
            assertEquals("RIFF", new String(header, 0, 4, "US-ASCII"));
            assertEquals(2, b.getShort(22));
            assertEquals(44100, b.getInt(24));
            assertEquals(16, b.getShort(34));
            assertEquals(pcm.length(), b.getInt(40));
        }

        // play the take back with noise reduction on, to its end
        panel.reduceNoiseSwitch.setChecked(true);
        panel.playButton.performClick();
        assertTrue(panel.recording);
        Thread player = panel.recordEngine.playThread;
        if (player != null) {
            player.join(5000);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(panel.recording);
        assertTrue(panel.recordEngine.denoiseEnabled);
    }

    /** The editor's Record (menu 101), then Sure mid-take: the take ends and lands on a lane. */
    @Test
    @Config(shadows = AudioHost.ReselectableExtractor.class)
    public void sureMidTakeKeepsTheTake() throws Exception {
        AudioClipsActivity host = AudioHost.open(AudioHost.wav("voice", 3000, (short) 1000));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        AudioHost.tapMenu(host, R.id.menu_back);
        AudioRecorderPanelFragment recorder = (AudioRecorderPanelFragment) AudioHost.tapRow(host, 101);
        // a microphone that answers a buffer each 40 ms, as a device's does
        Microphone.source = new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                try {
                    Thread.sleep(40);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                return size;
            }
        };
        recorder.startButton.performClick();
        Thread.sleep(1600);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));

        recorder.sureButton.performClick();

        assertNotNull(recorder.mergedFilePath);
        assertTrue(host.viewModel.l().stream().anyMatch(clip -> recorder.mergedFilePath.equals(clip.path)));
    }

    @Test
    public void takeUnderOneSecondIsDropped() throws Exception {
        File pcm = take(800);

        assertFalse(pcm.exists());
        assertNull(panel.mergedFilePath);
        assertTrue(panel.pcmFilePaths.isEmpty());
        assertEquals(panel.getString(R.string.time_to_short), ShadowToast.getTextOfLatestToast());
    }
}
