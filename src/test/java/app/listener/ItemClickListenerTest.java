package app.listener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hms.videoeditor.ui.common.adapter.comment.RViewHolder;
import com.huawei.hms.videoeditor.ui.common.adapter.comment.e_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** A row under header rows reports its item position, not its row position. */
@RunWith(RobolectricTestRunner.class)
public class ItemClickListenerTest {

    @Test
    public void rowsReportTheirItemPosition() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        e_2<String> adapter = new e_2<>();
        adapter.n.add(new View(activity));
        adapter.n.add(new View(activity));
        adapter.items.add("a");
        adapter.items.add("b");
        adapter.items.add("c");
        List<String> told = new ArrayList<>();
        adapter.u = new e_2.a_2() {
            @Override
            public void a(int position, int adapterPosition) {
                told.add("touch " + position + " " + adapterPosition);
            }

            @Override
            public void b(int position) {
                told.add("click " + position);
            }

            @Override
            public void c() {
                told.add("long");
            }
        };
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        list.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 500, 1000);
        RViewHolder row = (RViewHolder) list.findViewHolderForAdapterPosition(3);

        new ItemClickListener(adapter, row).onClick(row.itemView);
        MotionEvent down = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),
                MotionEvent.ACTION_DOWN, 1F, 1F, 0);
        assertFalse(new ItemTouchListener(adapter, row).onTouch(row.itemView, down));
        assertFalse(new ItemLongClickListener(adapter, row).onLongClick(row.itemView));
        assertEquals("[click 1, touch 1 3, long]", told.toString());

        adapter.u = null;
        new ItemClickListener(adapter, row).onClick(row.itemView);
        assertEquals(3, told.size());
    }
}
