package com.huawei.hms.videoeditor.ui.material;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hms.videoeditor.ui.mediapick.activity.MediaPickActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.media.MediaInfo;
import pick.MediaPickAdapterHolder;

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

        assertSame(c, activity.selectState.items.get(0));
        assertSame(a, activity.selectState.items.get(2));
        assertSame(c, activity.selectedList.get(0));
        assertEquals(1, c.codecType);
        assertEquals(2, b.codecType);
        assertEquals(3, a.codecType);
    }

    private static MediaInfo pick(MediaPickActivity activity, String path) {
        MediaInfo item = new MediaInfo();
        item.path = path;
        activity.selectState.select(item);
        activity.selectedList.add(item);
        return item;
    }

    private static RecyclerView strip(MediaPickActivity activity) {
        activity.selectAdapter.listener = new MediaPickAdapterHolder(activity);
        RecyclerView strip = new RecyclerView(activity);
        strip.setLayoutManager(new LinearLayoutManager(activity));
        strip.setAdapter(activity.selectAdapter);
        activity.setContentView(strip, new FrameLayout.LayoutParams(1080, 1920));
        strip.measure(1080 | 0x40000000, 1920 | 0x40000000);
        strip.layout(0, 0, 1080, 1920);
        return strip;
    }
}
