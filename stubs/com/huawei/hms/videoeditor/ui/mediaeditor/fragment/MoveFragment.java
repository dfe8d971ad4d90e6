// Stands in for the video editor kit's move (clip duration) panel (not in this repository): the chosen
// tenths of a second, its texts, the rows with their seconds and the clip the timeline shortens. Opened on the
// main lane's clips (a row each, the clip the menu works on chosen), its bar runs the app's SeekBarChangeListener
// (default kind) and Back its ClickHandler 3.
package com.huawei.hms.videoeditor.ui.mediaeditor.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hms.audioeditor.ui.common.widget.seekbar.AudioVerticalSeekBar;
import com.huawei.hms.videoeditor.sdk.asset.HVEAsset;
import com.huawei.hms.videoeditor.ui.R;
import com.huawei.hms.videoeditor.ui.common.adapter.MoveAdapter;
import com.huawei.hms.videoeditor.ui.mediaeditor.VideoClipsActivity;

import app.listeners.ClickHandler;
import ui.callbacks.SeekBarChangeListener;

import java.util.ArrayList;
import java.util.List;

public class MoveFragment extends com.huawei.hms.videoeditor.ui.common.BaseFragment {
    public static final int I = 0;
    public int progress;
    public TextView durationView;
    public Timeline timeline;
    public RecyclerView recyclerView;
    public int selectedPosition;
    public Clip selectedAsset;
    public final List<MoveItem> items = new ArrayList<>();
    public RecyclerView.Adapter<?> adapter;

    public static class MoveItem {
        public float seconds;
    }

    /** The clip's span on the timeline (ms). */
    public static class Clip {
        public long startTime;
        public long endTime;
    }

    /** The timeline label; updateAsset records the clip's new remaining length. */
    public static class Timeline extends TextView {
        public Clip asset;
        public long remaining;
        public int mode;

        public Timeline(Context context) {
            super(context);
        }

        public void updateAsset(Clip asset, long remaining, int mode) {
            this.asset = asset;
            this.remaining = remaining;
            this.mode = mode;
        }
    }

    /** One row per clip, with its seconds. */
    private final class Rows extends RecyclerView.Adapter<MoveAdapter.MoveHolder> {
        @NonNull
        @Override
        public MoveAdapter.MoveHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView time = new TextView(parent.getContext());
            time.setId(R.id.vedio_time);
            time.setPadding(16, 16, 16, 16);
            return new MoveAdapter.MoveHolder(time);
        }

        @Override
        public void onBindViewHolder(@NonNull MoveAdapter.MoveHolder holder, int position) {
            float seconds = items.get(position).seconds;
            ((TextView) holder.itemView).setText(getResources().getQuantityString(R.plurals.seconds_time, (int) seconds, seconds));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        VideoClipsActivity host = host();
        for (int index = 0; index < host.main().assets.size(); index++) {
            items.add(new MoveItem());
        }
        selectedPosition = Math.max(0, host.clipIndex());
        HVEAsset clip = host.main().getAsset(selectedPosition);
        selectedAsset = new Clip();
        selectedAsset.startTime = clip.startTime;
        selectedAsset.endTime = clip.endTime;
        durationView = new TextView(context);
        timeline = new Timeline(context);
        adapter = new Rows();
        recyclerView = list(context, adapter);
        SeekBar bar = new SeekBar(context);
        AudioVerticalSeekBar.setOnSeekChangeListener(bar, new SeekBarChangeListener(this, 1));
        View content = stack(context, ViewGroup.LayoutParams.WRAP_CONTENT, durationView, timeline, recyclerView, bar);
        return panel(context, content, word(context, "Back", new ClickHandler(this, 3)));
    }
}
