// Stands in for the video editor kit's PicturePickActivity (not in this repository): lists the device's pictures through
// the kit's ImagePickerViewModel (UpdateObserver 11 hands its pages to the adapter s), asking the system for media access
// first when it lacks it; a tapped picture goes back to the caller (result 200, "select_result"), Back
// (ClickDispatcher's PicturePickActivity kind) closes with nothing picked.
package com.huawei.hms.videoeditor.ui.mediapick.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hms.videoeditor.ui.material.ImagePickerViewModel;

import java.io.File;

import app.listeners.UpdateObserver;
import app.media.MediaInfo;
import audio.export.ui.ClickDispatcher;

public class PicturePickActivity extends FragmentActivity {
    /** The pictures' paged adapter. */
    public static final int u = 0;
    @SuppressWarnings("rawtypes")
    public PagedListAdapter s = new Pictures();

    /** One row per picture, with its file name. */
    @SuppressWarnings("unchecked")
    private final class Pictures extends PagedListAdapter<MediaInfo, RecyclerView.ViewHolder> {
        Pictures() {
            super(new talrolia.MediaItemDiffCallback());
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView name = new TextView(parent.getContext());
            name.setPadding(8, 24, 8, 24);
            return new RecyclerView.ViewHolder(name) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            MediaInfo item = getItem(position);
            ((TextView) holder.itemView).setText(new File(String.valueOf(item.path)).getName());
            holder.itemView.setOnClickListener(view -> {
                setResult(200, new Intent().putExtra("select_result", item));
                finish();
            });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView back = new TextView(this);
        back.setText("Back");
        back.setOnClickListener(new ClickDispatcher(this, 6));
        root.addView(back);
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new GridLayoutManager(this, 3));
        list.setAdapter(s);
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        if (MediaPickActivity.hasMediaAccess(this)) {
            load();
        } else {
            ActivityCompat.requestPermissions(this, MediaPickActivity.MEDIA_ACCESS, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] results) {
        super.onRequestPermissionsResult(requestCode, permissions, results);
        if (MediaPickActivity.hasMediaAccess(this)) {
            load();
        } else {
            finish();
        }
    }

    private void load() {
        new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication()))
                .get(ImagePickerViewModel.class).pagedItems.observe(this, new UpdateObserver(this, 11));
    }
}
