// Stand-in for the HMS audio editor kit's timeline lane adapter (MainLineRecyclerViewAdapter): one row per
// lane of laneData, a TrackViewFrameLayout (selectedIndex: the lane's index, -1 for the empty lane) holding a
// WaveTrackView per clip, made anew at each bind but while a strip is held for a drag.
package com.huawei.hms.audioeditor.ui.editor.trackview.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hms.audioeditor.sdk.asset.HAEAsset;
import com.huawei.hms.audioeditor.ui.editor.trackview.view.TrackViewFrameLayout;
import com.huawei.hms.audioeditor.ui.editor.trackview.view.WaveTrackView;
import com.huawei.hms.audioeditor.ui.viewmodel.BraveVelViewModel;
import com.huawei.hms.audioeditor.ui.viewmodel.LaneData;

public class MainLineRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Activity activity;
    public final BraveVelViewModel viewModel;
    public LaneData laneData;
    /** o.a(): the rows, under the kit's short names. */
    public final Rows o = new Rows();

    public final class Rows {
        public java.util.List<LaneData.LaneItem> a() {
            return laneData.getLanes();
        }
    }

    public MainLineRecyclerViewAdapter(Activity activity, BraveVelViewModel viewModel, LaneData laneData) {
        this.activity = activity;
        this.viewModel = viewModel;
        this.laneData = laneData;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new TrackViewFrameLayout(activity, 0, viewModel, 1)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TrackViewFrameLayout lane = (TrackViewFrameLayout) holder.itemView;
        LaneData.LaneItem item = laneData.getLanes().get(position);
        lane.selectedIndex = item.laneIndex;
        // While a long press holds a strip (its id on assetPath, until the drop) the rows keep their strips: a rebuild
        // would take away the one the finger moves.
        if (!android.text.TextUtils.isEmpty(viewModel.assetPath.getValue())) {
            return;
        }
        lane.removeAllViews();
        for (HAEAsset asset : item.assets) {
            WaveTrackView track = new WaveTrackView(activity, viewModel);
            track.bind(asset);
            lane.addView(track);
        }
    }

    @Override
    public int getItemCount() {
        return laneData.getLanes().size();
    }
}
