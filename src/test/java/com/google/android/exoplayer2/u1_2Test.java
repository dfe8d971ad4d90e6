package com.google.android.exoplayer2;

import static org.junit.Assert.assertEquals;

import android.os.Environment;

import com.huawei.hms.audioeditor.ui.editor.clip.AudioHost;
import com.huawei.hms.audioeditor.ui.editor.export.AudioExportActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = AudioHost.ReselectableExtractor.class)
public class u1_2Test {
    /** After an export the screen shows the project's length, resets the bar and tells where the file went. */
    @Test
    public void exportDoneShowsLengthAndSavedPath() throws Exception {
        AudioHost.open(AudioHost.wav("export-done", 2000, (short) 1000));
        AudioExportActivity screen = Robolectric.buildActivity(AudioExportActivity.class).setup().get();
        screen.G = Environment.getExternalStorageDirectory().getPath() + "/Music/done.wav";
        screen.O = new AudioExportActivity.Progress(screen);
        screen.s.setProgress(50);

        new u1_2(screen, 1).run();

        assertEquals("00:00", screen.t.getText().toString());
        assertEquals("00:02", screen.u.getText().toString());
        assertEquals(2000, screen.s.getMax());
        assertEquals(0, screen.s.getProgress());
        assertEquals("已保存到 /sdcard/Music/done.wav", ShadowToast.getTextOfLatestToast());
    }
}
