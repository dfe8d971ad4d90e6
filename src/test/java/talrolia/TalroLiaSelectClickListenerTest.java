package talrolia;

import static org.junit.Assert.assertEquals;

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

/** A tap on a picked item in the picker's strip drops it and renumbers the picks after it. */
@RunWith(RobolectricTestRunner.class)
public class TalroLiaSelectClickListenerTest {

    @Test
    public void tapOnAPickDropsItAndRenumbersTheRest() {
        MediaPickActivity activity = Robolectric.buildActivity(MediaPickActivity.class).setup().get();
        MediaInfo a = pick(activity, "a");
        MediaInfo b = pick(activity, "b");
        MediaInfo c = pick(activity, "c");
        RecyclerView strip = strip(activity);

        strip.findViewHolderForAdapterPosition(0).itemView.performClick();

        assertEquals(2, activity.selectAdapter.p.selectedItems.size());
        assertEquals(0, a.codecType);
        assertEquals(1, b.codecType);
        assertEquals(2, c.codecType);
    }

    public static MediaInfo pick(MediaPickActivity activity, String path) {
        MediaInfo item = new MediaInfo();
        item.path = path;
        activity.selectAdapter.p.select(item);
        activity.selectedList.add(item);
        return item;
    }

    public static RecyclerView strip(MediaPickActivity activity) {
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
