package audio.export.ui;

import static org.junit.Assert.assertEquals;

import com.huawei.hms.audioeditor.ui.editor.export.AudioExportActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ExportNameWatcherTest {
    private static String name(int length) {
        char[] chars = new char[length];
        Arrays.fill(chars, 'a');
        return new String(chars);
    }

    @Test
    public void aNameOverTheCapIsRefusedAndTheLastOneKept() {
        AudioExportActivity screen = Robolectric.buildActivity(AudioExportActivity.class).setup().get();
        screen.w.setText(name(127));

        screen.w.append("b");

        assertEquals(name(127), screen.w.getText().toString());
        assertEquals("文件名不能超过127个字符", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aNameWithinTheCapIsKept() {
        AudioExportActivity screen = Robolectric.buildActivity(AudioExportActivity.class).setup().get();

        screen.w.setText(name(126) + "b");

        assertEquals(name(126) + "b", screen.w.getText().toString());
    }

    @Test
    public void aPasteOverTheCapKeepsTheNameBeforeIt() {
        AudioExportActivity screen = Robolectric.buildActivity(AudioExportActivity.class).setup().get();
        screen.w.setText("song");

        screen.w.append(name(200));

        assertEquals("song", screen.w.getText().toString());
    }
}
