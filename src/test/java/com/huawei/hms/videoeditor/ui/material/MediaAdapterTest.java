package com.huawei.hms.videoeditor.ui.material;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hms.videoeditor.ui.R;
import com.huawei.hms.videoeditor.ui.common.adapter.comment.RViewHolder;
import com.huawei.hms.videoeditor.ui.mediaeditor.texts.fragment.EditTextBubblesFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import material.MaterialItem;

/** The bubble page's cells: a tap on a bubble not on the device asks for it and shows progress; one on the device is picked. */
@RunWith(RobolectricTestRunner.class)
public class MediaAdapterTest {

    @Test
    public void tapAsksForAMissingBubbleAndPicksAPresentOne() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        EditTextBubblesFragment page = new EditTextBubblesFragment();
        page.G.add(item("b1", null));
        page.G.add(item("b2", "/data/b2"));
        List<String> calls = new ArrayList<>();
        page.H.listener = new MediaAdapter.MediaListener() {
            @Override
            public void onItemSelected(int g, int i) {
                calls.add("selected " + g);
            }

            @Override
            public void onItemUnselected(int g, int i) {
                calls.add("picked " + g);
            }
        };
        new RecyclerView(activity).setAdapter(page.H);

        RViewHolder first = cell(activity);
        page.H.onBindViewHolder(first, 0);
        assertEquals(View.VISIBLE, first.getView(R.id.item_download_view).getVisibility());
        first.itemView.performClick();
        assertEquals(View.GONE, first.getView(R.id.item_download_view).getVisibility());
        assertEquals(View.VISIBLE, first.getView(R.id.item_progress).getVisibility());

        RViewHolder second = cell(activity);
        page.H.onBindViewHolder(second, 1);
        second.itemView.performClick();
        assertEquals(List.of("selected 0", "picked 1"), calls);
    }

    @Test
    public void aSecondTapAtOnceIsDropped() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        EditTextBubblesFragment page = new EditTextBubblesFragment();
        page.G.add(item("b1", "/data/b1"));
        List<Integer> picks = new ArrayList<>();
        page.H.listener = new MediaAdapter.MediaListener() {
            @Override
            public void onItemSelected(int g, int i) {
            }

            @Override
            public void onItemUnselected(int g, int i) {
                picks.add(g);
            }
        };
        new RecyclerView(activity).setAdapter(page.H);
        RViewHolder cell = cell(activity);
        page.H.onBindViewHolder(cell, 0);
        cell.itemView.performClick();
        cell.itemView.performClick();
        assertEquals(List.of(0), picks);
    }

    private static MaterialItem item(String id, String localPath) {
        MaterialItem item = new MaterialItem();
        item.id = id;
        item.contentId = id;
        item.localPath = localPath;
        return item;
    }

    private static RViewHolder cell(FragmentActivity activity) {
        ConstraintLayout row = new ConstraintLayout(activity);
        add(row, new View(activity), R.id.item_select_view);
        add(row, new View(activity), R.id.item_normal_view);
        add(row, new ImageView(activity), R.id.item_image_view);
        add(row, new ImageView(activity), R.id.item_download_view);
        add(row, new ProgressBar(activity), R.id.item_progress);
        return new RViewHolder(row);
    }

    private static void add(ConstraintLayout row, View view, int id) {
        view.setId(id);
        row.addView(view);
    }
}
