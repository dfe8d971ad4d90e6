package app.trackview;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import com.huawei.hms.videoeditor.ui.mediaeditor.trackview.view.MainHorizontalScrollView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A scroll step moves the timeline scroller by its distance from where it is. */
@RunWith(RobolectricTestRunner.class)
public class ScrollRunnableTest {
    @Test
    public void aStepScrollsByItsDistance() {
        MainHorizontalScrollView scroller = new MainHorizontalScrollView(RuntimeEnvironment.getApplication());
        View timeline = new View(RuntimeEnvironment.getApplication());
        timeline.setMinimumWidth(2000);
        scroller.addView(timeline, new ViewGroup.LayoutParams(2000, 100));
        scroller.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        scroller.layout(0, 0, 500, 100);
        scroller.scrollTo(100, 0);

        new ScrollRunnable(scroller, 150.6).run();

        assertEquals(250, scroller.getScrollX());
    }
}
