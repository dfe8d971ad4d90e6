package ui.listeners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.huawei.hms.videoeditor.sdk.lane.VideoLane2;
import com.huawei.hms.videoeditor.ui.mediaeditor.VideoClipsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.Duration;

import app.edit.EditorHost;
import app.prefs.PreferenceCache;

/**
 * The preview surface comes up: with the ending clip switched on, it is added from files/tail, and the playhead reaches
 * into it.
 */
@RunWith(RobolectricTestRunner.class)
public class PlaybackSurfaceListenerTest {

    @Test
    public void theEndingClipComesWithTheFirstSurface() throws Exception {
        // The preference cache outlives one test's application.
        PreferenceCache.instances.clear();
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("Trailer", 0).edit().putBoolean("trailer", true).commit();
        File tail = new File(app.getFilesDir(), "tail");
        tail.mkdirs();
        assertTrue(new File(EditorHost.image("logo")).renameTo(new File(tail, "logo.png")));

        VideoClipsActivity host = EditorHost.open(EditorHost.video("a", 5000));

        VideoLane2 main = host.main();
        assertTrue(host.play.O);
        assertEquals(2, main.assets.size());
        assertTrue(main.getAsset(1).isTail);
        assertEquals(5000, main.getAsset(1).startTime);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        EditorHost.scrollTo(host, 7000);
        assertEquals(7000, host.editor.m().currentTime);

        // Later surface changes seek back to the playhead and add nothing.
        host.editor.seekTimeLine(1200);
        host.play.surfaceChanged(500, 400);
        assertEquals(1200, host.editor.m().currentTime);
        assertEquals(2, main.assets.size());
    }
}
