/*
 * Binds MaterialItem models into a grid of square cells sized from the screen width. For each
 * cell, convert sets the cell's sizes, loads its preview image with rounded corners, and sets the
 * selection, progress and download views from selectedPosition and from whether the item needs a
 * download. Clicks on the download icon and on the whole cell go to separate debounced listeners.
 * Each listener receives the adapter, the item, the position and the two status views.
 */
package com.huawei.hms.videoeditor.ui.material;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.huawei.hms.videoeditor.ui.R;
import com.huawei.hms.videoeditor.ui.common.adapter.comment.RViewHolder;
import com.huawei.hms.videoeditor.ui.common.adapter.comment.RecyclerBaseAdapter;

import material.MaterialItem;

import util.DimenUtil;

import app.binding3.DebouncedClickListener;
import app.materials.listeners.PaDrawableListener;
import app.materials.listeners.TemplateItemClickListener;

import app.utils2.CommonUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class MaterialAdapter extends RecyclerBaseAdapter {

    public final LinkedHashMap contentViews = new LinkedHashMap<>();
    public final LinkedHashMap downloadViews = new LinkedHashMap<>();

    public int cursorPosition = 0;
    public final int itemSize;

    /**
     * -1 means no cell is selected. convert compares this value with position1 to set the
     * selection, progress and download-icon views.
     */
    public volatile int selectedPosition = -1;

    public final int itemHeight;

    public ItemListener listener;

    public MaterialAdapter(final FragmentActivity activity, final int layoutId,
            final ArrayList<?> models) {
        super(activity, layoutId, models);

        // Four items per row after the side margins
        this.itemSize = (DimenUtil.getScreenWidth(context) - DimenUtil.dpToPx(context, 62f)) / 4;
        // Height equals width, so cells are square. For example, a 1080 px screen at 3 px per dp
        // subtracts 186 px for the 62 dp margins, and (1080 - 186) / 4 gives 223 px per cell.
        this.itemHeight = this.itemSize;
    }

    @Override
    public final void convert(RViewHolder vh, Object model, int position, int position1) {
        MaterialItem item = (MaterialItem) model;
        ConstraintLayout llItemContent = (ConstraintLayout) vh.getView(R.id.item_content);
        // Each cell's content view carries its adapter position as a tag.
        llItemContent.setTag(position1);
        View vItemSelected = vh.getView(R.id.item_select_view);
        ImageView ivItemImg = (ImageView) vh.getView(R.id.item_image_view);
        ImageView ivItemDownload = (ImageView) vh.getView(R.id.item_download_view);

        View progressView = vh.getView(R.id.item_progress);

        TextView ivThumbnail = (TextView) vh.getView(R.id.item_name);
        // The item view, content view, selection overlay and image all get the computed size, so
        // every cell keeps the same square footprint whatever the layout file says.
        vh.itemView.setLayoutParams(new ConstraintLayout.LayoutParams(itemSize, itemHeight));
        llItemContent.setLayoutParams(new ConstraintLayout.LayoutParams(itemSize, itemHeight));
        vItemSelected.setLayoutParams(new ConstraintLayout.LayoutParams(itemSize, itemSize));
        ivItemImg.setLayoutParams(new ConstraintLayout.LayoutParams(itemSize, itemSize));
        // Only the cell whose position1 equals selectedPosition shows the overlay and the progress
        // view. With selectedPosition at -1, none does.
        vItemSelected.setVisibility(selectedPosition == position1 ? View.VISIBLE : View.INVISIBLE);
        progressView.setVisibility(selectedPosition == position1 ? View.VISIBLE : View.INVISIBLE);
        int radius = DimenUtil.dpToPx(context, 4f);
        // A non-blank previewUrl is loaded. Otherwise the item's drawable resource id is loaded.
        // The radius is 4 dp in pixels, and PaDrawableListener is given this adapter and the item.
        Glide.with(context)
                .load(!CommonUtils.isBlank(item.previewUrl) ? item.previewUrl : Integer.valueOf(item.drawableId))
                .apply(new q2.f_2()
                        .v(new MultiTransformation<>(new RoundedCorners(radius)), true))
                .listener(new PaDrawableListener(this, item))
                .into(ivItemImg);
        ivItemImg.setVisibility(View.VISIBLE);
        ivThumbnail.setText(item.name);
        ivThumbnail.setVisibility(View.GONE);
        // An item with a local path, or with appId "-1", needs no download, so the icon and
        // progress view are hidden. This overrides the progress visibility set above, even for the
        // selected cell.
        if (!CommonUtils.isBlank(item.localPath) || item.appId.equals("-1")) {
            ivItemDownload.setVisibility(View.GONE);
            progressView.setVisibility(View.GONE);
        } else {
            // Items still to be downloaded show the download icon, except in the selected cell,
            // where the icon is hidden and the progress view shows instead.
            ivItemDownload.setVisibility(selectedPosition == position1 ? View.INVISIBLE
                    : View.VISIBLE);
        }

        // Both listeners are created again on every bind, so each one holds the current item and
        // position of the recycled view.
        ivItemDownload.setOnClickListener(new DebouncedClickListener(
                new TemplateClickListener(this, item, position1, ivItemDownload, progressView)));
        vh.itemView.setOnClickListener(new DebouncedClickListener(new TemplateItemClickListener(
                this, item, position1, ivItemDownload, progressView)));
    }


    /**
     * Declares no methods. It only types the listener field.
     */
    public interface ItemListener {
    }
}
