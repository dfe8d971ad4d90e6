package com.huawei.hms.videoeditor.ui.common.view.banner.indicator;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.huawei.hms.videoeditor.ui.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** One dot per page; only the selected page's dot is marked. */
@RunWith(RobolectricTestRunner.class)
public class HiCircleIndicatorTest {

    private static int dot(ViewGroup dots, int index) {
        return shadowOf(((ImageView) dots.getChildAt(index)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void marksTheSelectedPage() {
        HiCircleIndicator indicator = new HiCircleIndicator(RuntimeEnvironment.getApplication());
        indicator.setPageCount(3);
        ViewGroup dots = (ViewGroup) indicator.getChildAt(0);
        assertEquals(3, dots.getChildCount());
        assertEquals(R.drawable.shape_point_select, dot(dots, 0));
        assertEquals(R.drawable.shape_point_normal, dot(dots, 1));

        indicator.onPageSelected(2, 3);
        assertEquals(R.drawable.shape_point_normal, dot(dots, 0));
        assertEquals(R.drawable.shape_point_select, dot(dots, 2));
    }

    @Test
    public void aNewPageCountReplacesTheDots() {
        HiCircleIndicator indicator = new HiCircleIndicator(RuntimeEnvironment.getApplication());
        indicator.setPageCount(3);
        indicator.setPageCount(2);
        assertEquals(1, indicator.getChildCount());
        ViewGroup dots = (ViewGroup) indicator.getChildAt(0);
        assertEquals(2, dots.getChildCount());
    }
}
