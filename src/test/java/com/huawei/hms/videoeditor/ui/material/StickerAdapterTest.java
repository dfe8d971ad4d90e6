package com.huawei.hms.videoeditor.ui.material;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.huawei.hms.videoeditor.ui.R;
import com.huawei.hms.videoeditor.ui.common.adapter.comment.RViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import download.DownloadHandler;
import material.MaterialItem;

/** Sticker cells: the download icon asks for a missing sticker; a tap on one on the device selects it. */
@RunWith(RobolectricTestRunner.class)
public class StickerAdapterTest {

    interface Listener extends StickerAdapter.StickerListener, DownloadHandler {
    }

    @Test
    public void downloadIconAsksAndRowTapSelects() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<Object> stickers = new ArrayList<>();
        stickers.add(item("s1", null));
        stickers.add(item("s2", "/data/s2"));
        StickerAdapter adapter = new StickerAdapter(activity, 0, stickers);
        List<String> calls = new ArrayList<>();
        adapter.listener = new Listener() {
            @Override
            public void onItemSelected(int g, int i) {
                calls.add("selected " + g);
            }

            @Override
            public void onDownload(int position, int index) {
                calls.add("download " + position);
            }
        };

        RViewHolder first = cell(activity);
        adapter.onBindViewHolder(first, 0);
        first.getView(R.id.item_download_view).performClick();
        assertEquals(View.GONE, first.getView(R.id.item_download_view).getVisibility());
        assertEquals(View.VISIBLE, first.getView(R.id.item_progress).getVisibility());

        RViewHolder second = cell(activity);
        adapter.onBindViewHolder(second, 1);
        second.itemView.performClick();
        adapter.onBindViewHolder(second, 1);
        assertEquals(1, adapter.selectedPosition);
        assertEquals(View.VISIBLE, second.getView(R.id.item_select_view).getVisibility());
        assertEquals(List.of("download 0", "selected 1"), calls);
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
        add(row, new ImageView(activity), R.id.item_image_view);
        add(row, new ImageView(activity), R.id.item_download_view);
        add(row, new ProgressBar(activity), R.id.item_progress);
        add(row, new ImageView(activity), R.id.progress_center_iv);
        return new RViewHolder(row);
    }

    private static void add(ConstraintLayout row, View view, int id) {
        view.setId(id);
        row.addView(view);
    }
}
