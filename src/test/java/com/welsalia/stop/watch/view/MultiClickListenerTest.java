package com.welsalia.stop.watch.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.huawei.hms.videoeditor.ui.mediaeditor.audio.fragment.RecordAudioEffectFragment2;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

import manager.EditorManager;

/** The voice-over panel's play button: the take plays with the timeline until stopped, or to its end. */
@RunWith(RobolectricTestRunner.class)
public class MultiClickListenerTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void tearDown() {
        EditorManager.Holder.INSTANCE.setEditor(null);
    }

    @Test
    public void theTakePlaysWithTheTimelineUntilStoppedOrToItsEnd() throws Exception {
        HuaweiVideoEditor editor = new HuaweiVideoEditor(720, 1280);
        EditorManager.Holder.INSTANCE.setEditor(editor);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RecordAudioEffectFragment2 panel = new RecordAudioEffectFragment2();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, panel).commitNow();
        // A take recorded from 1000 ms, 4000 ms long; its file never ends until stopped.
        panel.N = "/dev/zero";
        panel.R_2 = 1000L;
        panel.S = 4000L;
        panel.K = 200;

        panel.C.performClick();
        assertTrue(panel.M);
        assertTrue(panel.C.isSelected());
        assertFalse(panel.E.isEnabled());
        assertEquals(0.6f, panel.E.getAlpha(), 0f);
        assertEquals(1000L, panel.F.playStart);
        assertEquals(4000L, panel.F.playEnd);
        assertTrue(editor.v);
        Thread player = panel.I.u;
        assertNotNull(player);

        // Stopped at 2500 ms: the next start goes on from there.
        panel.F.v.setValue(2500L);
        panel.C.performClick();
        player.join(5000);
        assertFalse(panel.M);
        assertFalse(panel.C.isSelected());
        assertTrue(panel.E.isEnabled());
        assertFalse(editor.v);
        assertEquals(2500L, panel.R_2);
        assertNull(panel.I.u);

        // A take played to its end goes back to the take's start and frees the buttons.
        File take = folder.newFile("take.pcm");
        Files.write(take.toPath(), new byte[17640]);
        panel.N = take.getPath();
        panel.C.performClick();
        for (int i = 0; i < 500 && (panel.I.u != null || panel.M); i++) {
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(panel.M);
        assertEquals(200L, panel.R_2);
        assertFalse(panel.C.isSelected());
        assertTrue(panel.E.isEnabled());
        assertEquals(1f, panel.E.getAlpha(), 0f);
    }
}
