package com.huawei.hms.videoeditor.ui.material;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.huawei.hms.videoeditor.ui.R;
import com.huawei.hms.videoeditor.ui.common.adapter.comment.RViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import material.MaterialItem;

/** A material cell: a tap selects it, and a selected cell not yet downloaded shows its progress in place of the download icon. */
@RunWith(RobolectricTestRunner.class)
public class MediaSelectAdapterTest {

    @Test
    public void tapSelectsTheCellAndShowsItsDownloadProgress() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MaterialItem item = new MaterialItem();
        item.name = "m1";
        item.downloadState = "0";
        ArrayList<MaterialItem> items = new ArrayList<>();
        items.add(item);
        MediaSelectAdapter adapter = new MediaSelectAdapter(activity, 0, items);
        RViewHolder cell = cell(activity);

        adapter.onBindViewHolder(cell, 0);
        assertEquals(View.VISIBLE, cell.getView(R.id.item_download_view).getVisibility());
        assertEquals(View.INVISIBLE, cell.getView(R.id.item_select_view).getVisibility());

        cell.itemView.performClick();
        adapter.onBindViewHolder(cell, 0);

        assertEquals(0, adapter.selectedPosition);
        assertEquals(View.VISIBLE, cell.getView(R.id.item_select_view).getVisibility());
        assertEquals(View.INVISIBLE, cell.getView(R.id.item_download_view).getVisibility());
        assertEquals(View.VISIBLE, cell.getView(R.id.item_progress).getVisibility());
    }

    private static RViewHolder cell(FragmentActivity activity) {
        ConstraintLayout row = new ConstraintLayout(activity);
        ConstraintLayout content = new ConstraintLayout(activity);
        content.setId(R.id.item_content);
        row.addView(content);
        add(row, new View(activity), R.id.item_select_view);
        add(row, new ImageView(activity), R.id.item_image_view);
        add(row, new ImageView(activity), R.id.item_download_view);
        add(row, new View(activity), R.id.item_progress);
        add(row, new TextView(activity), R.id.item_name);
        return new RViewHolder(row);
    }

    private static void add(ConstraintLayout row, View view, int id) {
        view.setId(id);
        row.addView(view);
    }
}
