package app.listeners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hms.audioeditor.ui.common.widget.dialog.LoadingIndicatorView;
import com.huawei.hms.audioeditor.ui.editor.trackview.fragment.EditPreviewFragment;
import com.huawei.hms.audioeditor.ui.p.a_2;
import com.huawei.hms.videoeditor.ui.mediapick.fragment.MaterialItemFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import app.download.LaneAllocator;

/** The kit screens' LiveData updates: the audio preview's new data and the material pages. */
@RunWith(RobolectricTestRunner.class)
public class UpdateObserverTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        LaneAllocator.Holder.INSTANCE.lastIndex = -1;
    }

    @Test
    public void thePreviewKeepsNewDataOnlyWithItsAdapterAndUsesTheLaneScrollOnce() {
        EditPreviewFragment preview = new EditPreviewFragment();
        preview.t = new RecyclerView(context);
        preview.t.setLayoutManager(new LinearLayoutManager(context));
        UpdateObserver observer = new UpdateObserver(preview, 2);
        a_2 first = new a_2();

        observer.onChanged(first);
        assertNull(preview.y);

        preview.x = new com.huawei.hms.audioeditor.ui.editor.trackview.adapter.MainLineRecyclerViewAdapter(null, null,
                new com.huawei.hms.audioeditor.ui.viewmodel.LaneData());
        LaneAllocator.Holder.INSTANCE.lastIndex = 3;
        observer.onChanged(first);

        assertSame(first, preview.y);
        assertEquals(-1, LaneAllocator.Holder.INSTANCE.lastIndex);
    }

    @Test
    public void theFirstMaterialPageReplacesTheListAndARepeatedBatchIsSkipped() {
        MaterialItemFragment page = new MaterialItemFragment();
        page.A = new android.view.View(context);
        page.B = new LoadingIndicatorView(context);
        page.H.add("old");
        UpdateObserver observer = new UpdateObserver(page, 12);

        observer.onChanged(Arrays.asList("a", "b"));
        page.J = 1;
        observer.onChanged(Arrays.asList("a"));
        observer.onChanged(Arrays.asList("c"));

        assertEquals(Arrays.asList("a", "b", "c"), page.H);
    }
}
