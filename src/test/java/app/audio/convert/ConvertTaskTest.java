package app.audio.convert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import conversion.ConvertSession;

import org.junit.Test;

import java.util.concurrent.CountDownLatch;

public class ConvertTaskTest {
    @Test
    public void aFailedConversionReleasesItsWaiters() {
        ConvertSession session = new ConvertSession();
        session.fileName = "song.mp3";
        session.startTime = System.currentTimeMillis();
        session.latch = new CountDownLatch(1);

        // No FFmpeg here: the command fails.
        new ConvertTask(new String[]{"ffmpeg", "-i", "/music/song.mp3", "/cache/song.wav"},
                new ConvertSession.ConvertCallback(session)).run();

        assertEquals(0, session.latch.getCount());
        assertTrue(session.finished);
    }
}
