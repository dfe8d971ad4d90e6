package com.huawei.hms.videoeditor.ui.material;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hms.videoeditor.ui.R;
import com.huawei.hms.videoeditor.ui.common.adapter.comment.RViewHolder;
import com.huawei.hms.videoeditor.ui.mediaeditor.texts.texttemplate.fragment.TextTemplateItemFragment;
import com.huawei.hms.videoeditor.ui.mediaeditor.texts.texttemplate.fragment.TextTemplateItemFragment$b;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import material.MaterialItem;

/** The text template page's cells: the download icon fetches a missing template, a tap on one on the device selects it. */
@RunWith(RobolectricTestRunner.class)
public class MaterialAdapterTest {

    @Test
    public void downloadIconFetchesAndRowTapSelects() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TextTemplateItemFragment page = new TextTemplateItemFragment();
        MaterialItem missing = item("t1", null);
        MaterialItem present = item("t2", "/data/t2");
        page.G.add(missing);
        page.G.add(present);
        page.D.listener = new TextTemplateItemFragment$b(page);
        new RecyclerView(activity).setAdapter(page.D);

        RViewHolder first = cell(activity);
        page.D.onBindViewHolder(first, 0);
        first.getView(R.id.item_download_view).performClick();
        assertTrue(page.D.contentViews.containsKey("t1"));
        assertEquals(View.GONE, first.getView(R.id.item_download_view).getVisibility());
        assertEquals(View.VISIBLE, first.getView(R.id.item_progress).getVisibility());

        RViewHolder second = cell(activity);
        page.D.onBindViewHolder(second, 1);
        second.itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, page.D.selectedPosition);
        assertSame(present, page.E.q.getValue());
        page.D.onBindViewHolder(second, 1);
        assertEquals(View.VISIBLE, second.getView(R.id.item_select_view).getVisibility());
    }

    private static MaterialItem item(String id, String localPath) {
        MaterialItem item = new MaterialItem();
        item.id = id;
        item.contentId = id;
        item.appId = id;
        item.name = id;
        item.localPath = localPath;
        return item;
    }

    private static RViewHolder cell(FragmentActivity activity) {
        ConstraintLayout row = new ConstraintLayout(activity);
        add(row, new ConstraintLayout(activity), R.id.item_content);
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
