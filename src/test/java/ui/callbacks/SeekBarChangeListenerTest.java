package ui.callbacks;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.huawei.hms.videoeditor.ui.mediaeditor.fragment.ColorCutoutFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The colour cutout bar edits the chosen channel. */
@RunWith(RobolectricTestRunner.class)
public class SeekBarChangeListenerTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void theCutoutBarEditsOnlyTheChosenChannel() {
        ColorCutoutFragment panel = new ColorCutoutFragment();
        panel.valueView = new TextView(context);
        panel.presenter.green = 20;
        SeekBarChangeListener bar = new SeekBarChangeListener(panel, 2);

        panel.colorMode.index = 1;
        bar.onProgressChanged(200);
        panel.colorMode.index = 2;
        bar.onProgressChanged(90);
        panel.colorMode.index = 0;
        bar.onProgressChanged(5);

        assertEquals("5", panel.valueView.getText().toString());
        assertEquals(Color.rgb(200, 20, 90), panel.presenter.backgroundColor);
        assertEquals(2, panel.presenter.refreshes);
    }
}
