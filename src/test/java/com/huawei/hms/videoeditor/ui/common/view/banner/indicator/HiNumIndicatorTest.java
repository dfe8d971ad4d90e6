package com.huawei.hms.videoeditor.ui.common.view.banner.indicator;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The number indicator can be made on a context (it passed no context before) and counts pages from 1. */
@RunWith(RobolectricTestRunner.class)
public class HiNumIndicatorTest {

    @Test
    public void showsTheCurrentPageOfTheTotal() {
        HiNumIndicator indicator = new HiNumIndicator(RuntimeEnvironment.getApplication());
        indicator.setPageCount(4);
        ViewGroup container = (ViewGroup) indicator.get().getChildAt(0);
        assertEquals("1", ((TextView) container.getChildAt(0)).getText().toString());
        assertEquals("4", ((TextView) container.getChildAt(2)).getText().toString());

        indicator.onPageSelected(2, 5);
        assertEquals("3", ((TextView) container.getChildAt(0)).getText().toString());
        assertEquals("5", ((TextView) container.getChildAt(2)).getText().toString());
        indicator.setPageCount(2);
        assertEquals(1, indicator.getChildCount());
    }
}
