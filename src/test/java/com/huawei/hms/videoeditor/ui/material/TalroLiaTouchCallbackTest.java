package com.huawei.hms.videoeditor.ui.material;

import static talrolia.TalroLiaSelectClickListenerTest.pick;
import static talrolia.TalroLiaSelectClickListenerTest.strip;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hms.videoeditor.ui.mediapick.activity.MediaPickActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.media.MediaInfo;

/** Dragging a picked item in the picker's strip reorders the selection and renumbers it. */
@RunWith(RobolectricTestRunner.class)
public class TalroLiaTouchCallbackTest {

    @Test
    public void dragReordersAndRenumbersThePicks() {
        MediaPickActivity activity = Robolectric.buildActivity(MediaPickActivity.class).setup().get();
        MediaInfo a = pick(activity, "a");
        MediaInfo b = pick(activity, "b");
        MediaInfo c = pick(activity, "c");
        RecyclerView strip = strip(activity);
        TalroLiaTouchCallback callback = new TalroLiaTouchCallback(activity.selectAdapter);

        callback.onMove(strip, strip.findViewHolderForAdapterPosition(0), strip.findViewHolderForAdapterPosition(2));
        callback.clearView(strip, strip.findViewHolderForAdapterPosition(0));

        assertSame(c, activity.selectAdapter.p.selectedItems.get(0));
        assertSame(a, activity.selectAdapter.p.selectedItems.get(2));
        assertSame(c, activity.selectedList.get(0));
        assertEquals(1, c.codecType);
        assertEquals(2, b.codecType);
        assertEquals(3, a.codecType);
    }
}
