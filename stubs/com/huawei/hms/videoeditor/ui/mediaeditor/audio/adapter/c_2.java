// Stands in for the video editor kit's audio material row adapter (R8 name c_2, not in this repository): the row listener
// x, the downloading ids v, whether a fetch shows its progress view (y) and the row playing (w, -1 for none). A row shows
// the material's name, its download progress (progress_bar, progress_value_text) or download icon, and Use, and is
// selected (light teal) while it plays: a tap on the row goes to the app's AudioAdapterClickListener (fetch, or use the
// downloaded one), Use to AudioAdapterPositionClickListener.
package com.huawei.hms.videoeditor.ui.mediaeditor.audio.adapter;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.huawei.hms.videoeditor.ui.R;
import com.huawei.hms.videoeditor.ui.common.KitRowsAdapter;
import com.huawei.hms.videoeditor.ui.common.adapter.comment.RViewHolder;

import java.util.HashMap;
import java.util.Map;

import app.utils2.CommonUtils;
import material.MaterialItem;

public class c_2 extends KitRowsAdapter {
    /** a: fetch the row's material; b: use the downloaded one; c: the row's extra action. */
    public interface a_2 {
        void a(int position, int index);

        void b(int position, int index);

        void c(int position);
    }

    public a_2 x;
    public final Map<String, Object> v = new HashMap<>();
    public boolean y;
    public int w = -1;

    @NonNull
    @Override
    public RViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setPadding(16, 16, 16, 16);
        TextView name = new TextView(parent.getContext());
        row.addView(name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        FrameLayout progress = new FrameLayout(parent.getContext());
        ProgressBar bar = new ProgressBar(parent.getContext(), null, android.R.attr.progressBarStyleHorizontal);
        bar.setId(R.id.progress_bar);
        progress.addView(bar, new FrameLayout.LayoutParams(120, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView percent = new TextView(parent.getContext());
        percent.setId(R.id.progress_value_text);
        progress.addView(percent);
        row.addView(progress);
        ImageView icon = new ImageView(parent.getContext());
        icon.setImageResource(R.drawable.sound_effect_download);
        row.addView(icon, new LinearLayout.LayoutParams(48, 48));
        TextView use = new TextView(parent.getContext());
        use.setText("Use");
        use.setPadding(16, 0, 0, 0);
        row.addView(use);
        return new RViewHolder(row);
    }

    @Override
    public void onBindViewHolder(@NonNull RViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        LinearLayout row = (LinearLayout) holder.itemView;
        row.setSelected(position == w);
        row.setBackgroundColor(position == w ? 0xFFB2DFDB : 0);
        MaterialItem item = (MaterialItem) rows.get(position);
        boolean fetched = !CommonUtils.isBlank(item.localPath);
        ((TextView) row.getChildAt(0)).setText(item.name);
        FrameLayout progress = (FrameLayout) row.getChildAt(1);
        ImageView icon = (ImageView) row.getChildAt(2);
        progress.setVisibility(v.containsKey(item.id) ? android.view.View.VISIBLE : android.view.View.GONE);
        icon.setVisibility(fetched || v.containsKey(item.id) ? android.view.View.GONE : android.view.View.VISIBLE);
        row.setOnClickListener(new app.ui.adapter.AudioAdapterClickListener(this, item, position, position, progress, icon));
        row.getChildAt(3).setOnClickListener(new app.ui.adapter.AudioAdapterPositionClickListener(this, position, position));
    }
}
