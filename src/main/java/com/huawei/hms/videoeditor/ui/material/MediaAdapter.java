/*
 * Binds material items into square grid cells. Each cell shows a Glide-loaded preview, a selection
 * frame for the selected group, and a download icon when the item has no local path. Selection is
 * tracked by selectedPosition, which is compared with each cell's groupPosition. Taps go through
 * an ItemClickAction that receives the adapter, the item, both positions and the views it may
 * switch.
 */
package com.huawei.hms.videoeditor.ui.material;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.huawei.hms.videoeditor.ui.R;
import com.huawei.hms.videoeditor.ui.common.adapter.comment.RViewHolder;
import com.huawei.hms.videoeditor.ui.common.adapter.comment.RecyclerBaseAdapter;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import app.binding3.DebouncedClickListener;
import app.materials.listeners.MaterialDrawableListener;

import app.utils2.CommonUtils;

import material.MaterialItem;

import actions.ItemClickAction;

import device.DeviceUtils;
import util.DimenUtil;

public class MediaAdapter extends RecyclerBaseAdapter {
    public final LinkedHashMap selectedItems = new LinkedHashMap<>();
    public final LinkedHashMap downloadedItems = new LinkedHashMap<>();
    /**
     * The cell side is screen width minus 56dp, divided into 8 columns on an expanded large screen
     * and 4 otherwise. For example, a 1080px screen at 3x density leaves 1080 - 168 = 912, giving
     * 228px per cell with 4 columns.
     */
    public final int itemSize;
    public int selectedCount = 0;
    public MediaListener listener;
    /**
     * -1 means no group is selected. Because the field is volatile, a write from any thread is
     * seen by the next bind.
     */
    public volatile int selectedPosition = -1;

    public MediaAdapter(FragmentActivity activity, int layoutId, ArrayList list) {
        super(activity, layoutId, list);
        boolean bool = DeviceUtils.isLargeScreen() && DeviceUtils.isExpanded(activity);
        itemSize = bool ? (DimenUtil.getScreenWidth(activity) - DimenUtil.dp2Px(activity, 56f)) / 8 : (DimenUtil.getScreenWidth(activity) - DimenUtil.dp2Px(activity, 56f)) / 4;
    }

    @Override
    public final void convert(RViewHolder holder, Object obj, int itemPosition, int groupPosition) {
        MaterialItem item = (MaterialItem) obj;
        View selectView = holder.getView(R.id.item_select_view);
        View normalView = holder.getView(R.id.item_normal_view);
        ImageView imageView = (ImageView) holder.getView(R.id.item_image_view);
        // The group at position 0 is centered without scaling up; every other group is stretched
        // to fill the cell.
        imageView.setScaleType(groupPosition == 0 ? ImageView.ScaleType.CENTER_INSIDE : ImageView.ScaleType.FIT_XY);
        ImageView downloadView = (ImageView) holder.getView(R.id.item_download_view);
        ProgressBar progressBar = (ProgressBar) holder.getView(R.id.item_progress);
        // New layout params are set on every bind, so recycled views always take the computed
        // size.
        ConstraintLayout.LayoutParams lp = new ConstraintLayout.LayoutParams(itemSize, itemSize);
        holder.itemView.setLayoutParams(lp);
        // The selection frame and the normal view are opposites: the selected group shows the
        // frame and hides the normal view, and every other group does the reverse.
        if (selectedPosition == groupPosition) {
            selectView.setVisibility(View.VISIBLE);
        } else {
            selectView.setVisibility(View.INVISIBLE);
        }
        if (selectedPosition == groupPosition) {
            normalView.setVisibility(View.INVISIBLE);
        } else {
            normalView.setVisibility(View.VISIBLE);
        }
        // A blank preview URL falls back to the bundled resource id, so Glide receives either a
        // String or an Integer.
        Object url = CommonUtils.isBlank(item.previewUrl) ? Integer.valueOf(item.previewResId) : item.previewUrl;
        Glide.with(mContext).load(url).diskCacheStrategy(DiskCacheStrategy.ALL).listener(new MaterialDrawableListener(this, item)).into(imageView);
        // Both branches hide the progress bar, so each bind starts idle. A blank local path means
        // the item still needs downloading, which the icon shows.
        if (CommonUtils.isBlank(item.localPath)) {
            progressBar.setVisibility(View.GONE);
            downloadView.setVisibility(View.VISIBLE);
        } else {
            downloadView.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
        }
        normalView.setVisibility(selectedPosition == groupPosition ? View.INVISIBLE : View.VISIBLE);
        // The action is given the cell's download and progress views so it can switch between them
        // on tap.
        holder.itemView.setOnClickListener(new DebouncedClickListener(
                new ItemClickAction(this, item, groupPosition, itemPosition, downloadView, progressBar, 1)));
    }

    /**
     * Both callbacks receive the tapped cell's group position first, then its item position.
     */
    public interface MediaListener {
        void onItemSelected(final int g, final int i);

        void onItemUnselected(final int g, final int i);
    }
}
