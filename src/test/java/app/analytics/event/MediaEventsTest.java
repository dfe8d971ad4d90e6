package app.analytics.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.AudioFormat;
import android.media.MediaFormat;

import analytics2.Analytics;
import analytics2.TagInstanceHolder;

import com.huawei.hms.videoeditor.HVEEditorLibraryApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import app.edit.ConfigManager;
import app.edit.EventRecord;

/** The image, audio and video file events reach the analytics collector with the file's size. */
@RunWith(RobolectricTestRunner.class)
public class MediaEventsTest {
    private File dir;

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        HVEEditorLibraryApplication.setContext(context);
        Analytics.INSTANCE = new Analytics();
        TagInstanceHolder.INSTANCE.instance = null;
        ConfigManager.getInstance().configs.clear();
        synchronized (EventRecord.sent) {
            EventRecord.sent.clear();
        }
        System.setProperty("grs.base.url", "https://collector.local");
        dir = context.getFilesDir();
    }

    @After
    public void tearDown() {
        System.clearProperty("grs.base.url");
    }

    private static EventRecord awaitRecord() throws InterruptedException {
        for (int i = 0; i < 250; i++) {
            synchronized (EventRecord.sent) {
                if (!EventRecord.sent.isEmpty()) {
                    return EventRecord.sent.get(0);
                }
            }
            Thread.sleep(20);
        }
        return null;
    }

    @Test
    public void imageUseIsReported() throws Exception {
        File image = new File(dir, "pic.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            byte[] padding = new byte[3000];
            out.write(padding);
        }

        ImageEvent.reportImage("c42", image.getPath());

        EventRecord record = awaitRecord();
        assertEquals("10005", record.eventId);
        assertTrue(record.json, record.json.contains("\"contentId\":\"c42\""));
        assertTrue(record.json, record.json.contains("\"size\":\"" + (image.length() / 1024) + "\""));
    }

    @Test
    public void videoFileEventIsReportedOnceAndForgotten() throws Exception {
        File video = new File(dir, "clip.mp4");
        try (FileOutputStream out = new FileOutputStream(video)) {
            out.write(new byte[2048]);
        }
        VideoFileEvent event = VideoFileEvent.getOrCreate(video.getPath());
        assertTrue(event == VideoFileEvent.getOrCreate(video.getPath()));
        event.startTime = System.currentTimeMillis() - 50;
        event.frameRate = 30;
        event.bitRate = 1000;

        event.finish(video.getPath(), "", true);

        EventRecord record = awaitRecord();
        assertEquals("10003", record.eventId);
        assertTrue(record.json, record.json.contains("\"size\":\"2\""));
        assertTrue(record.json, record.json.contains("\"contentId\":\"local\""));
        assertNull(VideoFileEvent.pendingEvents.get(video.getPath()));
    }

    @Test
    public void audioFileEventCarriesTheFormat() throws Exception {
        // 0.5 s of 16-bit stereo at 22.05 kHz, read through the platform extractor Robolectric fakes
        int rate = 22050;
        byte[] pcm = new byte[rate * 2 * 2 / 2];
        ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        header.put("RIFF".getBytes()).putInt(36 + pcm.length).put("WAVEfmt ".getBytes()).putInt(16)
                .putShort((short) 1).putShort((short) 2).putInt(rate).putInt(rate * 4)
                .putShort((short) 4).putShort((short) 16).put("data".getBytes()).putInt(pcm.length);
        File wav = new File(dir, "voice.wav");
        try (FileOutputStream out = new FileOutputStream(wav)) {
            out.write(header.array());
            out.write(pcm);
        }
        MediaFormat format = MediaFormat.createAudioFormat("audio/raw", rate, 2);
        format.setLong(MediaFormat.KEY_DURATION, 500_000L);
        format.setInteger(MediaFormat.KEY_PCM_ENCODING, AudioFormat.ENCODING_PCM_16BIT);
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(wav.getPath()), format, pcm);
        ShadowMediaCodec.addDecoder("audio/raw", new ShadowMediaCodec.CodecConfig(8192, 8192, (in, out) -> out.put(in)));

        AudioEvent.getOrCreate(wav.getPath()).finish(wav.getPath(), "m7", true);

        EventRecord record = awaitRecord();
        assertEquals("10004", record.eventId);
        assertTrue(record.json, record.json.contains("\"contentId\":\"m7\""));
        assertTrue(record.json, record.json.contains("\"sampleRate\":\"22050\""));
        assertTrue(record.json, record.json.contains("\"channelCount\":\"2\""));
        assertTrue(record.json, record.json.contains("\"duration\":\"500\""));
        assertNull(AudioEvent.pendingEvents.get(wav.getPath()));
    }
}
