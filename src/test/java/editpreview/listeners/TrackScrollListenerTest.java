package editpreview.listeners;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hms.audioeditor.sdk.asset.HAEAsset;
import com.huawei.hms.audioeditor.ui.editor.clip.AudioClipsActivity;
import com.huawei.hms.audioeditor.ui.editor.clip.AudioHost;
import com.huawei.hms.audioeditor.ui.editor.trackview.adapter.MainLineRecyclerViewAdapter;
import com.huawei.hms.audioeditor.ui.editor.trackview.fragment.EditPreviewFragment;
import com.huawei.hms.audioeditor.ui.viewmodel.LaneData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = AudioHost.ReselectableExtractor.class)
public class TrackScrollListenerTest {
    @Test
    public void scrollingTheLaneListKeepsTheSelectedClipAndLaneMarksOnTheirRows() throws Exception {
        AudioClipsActivity host = AudioHost.open(AudioHost.wav("lanes", 60000, (short) 100));
        EditPreviewFragment preview = host.previewFragment;
        HAEAsset clip = preview.o.l().get(0);
        LaneData lanes = new LaneData();
        for (int i = 0; i < 6; i++) {
            lanes.getLanes().add(new LaneData.LaneItem(i, new ArrayList<>()));
        }
        RecyclerView list = new RecyclerView(host);
        preview.L = new LinearLayoutManager(host);
        list.setLayoutManager(preview.L);
        preview.x = new MainLineRecyclerViewAdapter(host, preview.o, lanes);
        list.setAdapter(preview.x);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 100);
        int row = list.getChildAt(0).getHeight();
        preview.J = new View(host);
        preview.N = new View(host);
        preview.o.selectedAssetId.setValue(clip.y);
        preview.o.trackIndex.setValue(clip.laneIndex + 1);
        list.addOnScrollListener(new TrackScrollListener(preview));

        list.scrollBy(0, 30);

        // The clip's row now starts 30 px above the list, the next lane's row 30 px higher than before.
        assertEquals(-30f, preview.J.getTranslationY(), 0f);
        assertEquals(row - 30f, preview.N.getTranslationY(), 0f);
        assertEquals(View.VISIBLE, preview.N.getVisibility());

        preview.o.trackIndex.setValue(clip.laneIndex + 5);
        list.scrollBy(0, 10);
        // A lane scrolled out of view hides its mark.
        assertEquals(View.INVISIBLE, preview.N.getVisibility());
    }
}
