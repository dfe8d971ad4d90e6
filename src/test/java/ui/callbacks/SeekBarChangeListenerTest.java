package ui.callbacks;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hms.videoeditor.ui.mediaeditor.fragment.ColorCutoutFragment;
import com.huawei.hms.videoeditor.ui.mediaeditor.fragment.MoveFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The panels' seek bars: the colour cutout bar edits the chosen channel, the move bar sets the clip's seconds. */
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

    @Test
    public void theMoveBarSetsTheSecondsOfTheSelectedRow() {
        MoveFragment panel = new MoveFragment();
        Robolectric.buildActivity(FragmentActivity.class).setup().get()
                .getSupportFragmentManager().beginTransaction().add(panel, "move").commitNow();
        panel.durationView = new TextView(context);
        panel.timeline = new MoveFragment.Timeline(context);
        panel.recyclerView = new RecyclerView(context);
        panel.adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return panel.items.size();
            }
        };
        panel.items.add(new MoveFragment.MoveItem());
        panel.items.add(new MoveFragment.MoveItem());
        panel.selectedPosition = 1;
        panel.selectedAsset = new MoveFragment.Clip();
        panel.selectedAsset.endTime = 5_000;

        new SeekBarChangeListener(panel, 1).onProgressChanged(25);

        assertEquals("2.5 s", panel.durationView.getText().toString());
        assertEquals(2_500, panel.timeline.remaining);
        assertEquals(2.5f, panel.items.get(1).seconds, 0f);
        assertEquals(0f, panel.items.get(0).seconds, 0f);
    }
}
