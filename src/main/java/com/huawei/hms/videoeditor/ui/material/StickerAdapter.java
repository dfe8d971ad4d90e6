/*
 * Binds sticker materials into grid cells that show a rounded preview, a selection frame for the
 * selected group, and a download icon when the sticker has no local path. Each cell gets two click
 * handlers, one on the whole row and one on the download icon. Both receive the adapter, the item,
 * both positions and the progress views so they can update the cell themselves. Selection is
 * tracked by selectedPosition, which is compared with groupPosition.
 */
package com.huawei.hms.videoeditor.ui.material;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.huawei.hms.videoeditor.ui.R;
import com.huawei.hms.videoeditor.ui.common.adapter.comment.RViewHolder;
import com.huawei.hms.videoeditor.ui.common.adapter.comment.RecyclerBaseAdapter;

import java.util.LinkedHashMap;
import java.util.List;

import app.binding3.DebouncedClickListener;
import app.materials.listeners.DownloadClickListener;
import materials.StickerClickAction;
import materials.StickerDrawableListener;

import app.utils2.CommonUtils;

import material.MaterialItem;

import q2.f_2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterInside;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import device.DeviceUtils;
import util.DimenUtil;

public class StickerAdapter extends RecyclerBaseAdapter {
    /**
     * Cell width is screen width minus 62dp, divided by 8 on an expanded large screen and 4
     * otherwise. For example, 1080px at 3x density gives (1080 - 186) / 4 = 223px.
     */
    public final int itemWidth;
    /**
     * This is half of itemWidth (111px for 223) and is used as the cell height, not as a margin.
     */
    public final int itemMargin;
    public final LinkedHashMap selectedItems = new LinkedHashMap<>();
    public final LinkedHashMap downloadedItems = new LinkedHashMap<>();
    public int selectedCount = 0;
    /**
     * -1 means no group is selected; the value is compared with each cell's groupPosition when
     * binding.
     */
    public volatile int selectedPosition = -1;
    public StickerListener listener;

    public StickerAdapter(Context context, int layoutId, List list) {
        super(context, layoutId, list);
        int total = DimenUtil.getScreenWidth(mContext);
        int space = DimenUtil.dp2Px(mContext, 62f);
        boolean bool = DeviceUtils.isLargeScreen() && DeviceUtils.isExpanded(context);
        itemWidth = bool ? (total - space) / 8 : (total - space) / 4;
        itemMargin = itemWidth / 2;
    }

    @Override
    public final void convert(RViewHolder holder, Object obj, final int itemPosition, int groupPosition) {
        MaterialItem item = (MaterialItem) obj;
        View selectView = holder.getView(R.id.item_select_view);
        ImageView imageView = (ImageView) holder.getView(R.id.item_image_view);
        ImageView downloadView = (ImageView) holder.getView(R.id.item_download_view);
        ProgressBar progressBar = (ProgressBar) holder.getView(R.id.item_progress);
        ImageView progressCenterView = (ImageView) holder.getView(R.id.progress_center_iv);
        selectView.setVisibility(selectedPosition == groupPosition ? View.VISIBLE : View.INVISIBLE);
        // Each cell is itemWidth wide and half that tall, with an 8dp gap below it.
        ConstraintLayout.LayoutParams lp = new ConstraintLayout.LayoutParams(itemWidth, itemMargin);
        lp.bottomMargin = DimenUtil.dp2Px(mContext, 8f);
        holder.itemView.setLayoutParams(lp);
        // A blank URL falls back to the bundled resource id. The placeholder shows while loading,
        // and the image is fitted inside the cell, then given 5dp rounded corners.
        Glide.with(mContext)
                .load(!CommonUtils.isBlank(item.previewUrl) ? item.previewUrl : Integer.valueOf(item.previewResId))
                .placeholder(R.drawable.sticker_normal_bg)
                .apply(new f_2().v(new MultiTransformation<>(new CenterInside(), new RoundedCorners(DimenUtil.dp2Px(mContext, 5f))), true))
                .listener(new StickerDrawableListener(this, item))
                .into(imageView);
        // Each bind hides both progress views. The download icon shows only when there is no local
        // path.
        if (CommonUtils.isBlank(item.localPath)) {
            progressCenterView.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            downloadView.setVisibility(View.VISIBLE);
        } else {
            downloadView.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            progressCenterView.setVisibility(View.GONE);
        }
        // The row and the download icon get separate handlers, each wrapped in
        // DebouncedClickListener.
        holder.itemView.setOnClickListener(new DebouncedClickListener(
                new StickerClickAction(this, item, holder, groupPosition, itemPosition, downloadView, progressBar, progressCenterView)));
        // The icon's own handler receives the same views as the row handler, so a tap on either
        // can switch the cell into its progress state.
        downloadView.setOnClickListener(new DebouncedClickListener(
                new DownloadClickListener(this, item, groupPosition, itemPosition, downloadView, progressBar, progressCenterView)));
    }

    /**
     * The adapter holds this in listener, which stays null until a caller sets it.
     */
    public interface StickerListener {
        /** A sticker on the device was tapped: the group position first, then the item position. */
        void onItemSelected(int g, int i);
    }
}
