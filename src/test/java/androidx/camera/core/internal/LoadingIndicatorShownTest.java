package androidx.camera.core.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.huawei.hms.audioeditor.ui.R;
import com.huawei.hms.audioeditor.ui.common.widget.dialog.LoadingIndicatorView;
import com.huawei.hms.audioeditor.ui.editor.clip.AudioClipsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The text-to-audio popup, once inflated, hands its loading indicator to the screen and starts it. */
@RunWith(RobolectricTestRunner.class)
public class LoadingIndicatorShownTest {

    @Test
    public void theInflatedPopupsIndicatorIsKeptAndShown() {
        Context context = RuntimeEnvironment.getApplication();
        FrameLayout popup = new FrameLayout(context);
        LoadingIndicatorView indicator = new LoadingIndicatorView(context);
        indicator.setId(R.id.indicator);
        indicator.setVisibility(View.GONE);
        popup.addView(indicator);
        AudioClipsActivity activity = new AudioClipsActivity();

        new c_2(activity).onViewInflated(popup);

        assertSame(indicator, activity.loadingIndicator);
        assertEquals(View.VISIBLE, indicator.getVisibility());
    }
}
