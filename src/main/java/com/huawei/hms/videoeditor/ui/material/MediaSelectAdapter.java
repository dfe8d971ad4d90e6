/*
 * Binds MaterialItem entries into square grid cells whose side is a quarter of the screen width
 * less 62dp. Each bind sizes the cell and loads its thumbnail with Glide using rounded corners. It
 * also toggles the selection overlay and the download icon or progress view from selectedPosition.
 * A debounced click handler for that item and position is then attached.
 */
package com.huawei.hms.videoeditor.ui.material;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.huawei.hms.videoeditor.ui.R;
import com.huawei.hms.videoeditor.ui.common.adapter.comment.RViewHolder;
import com.huawei.hms.videoeditor.ui.common.adapter.comment.RecyclerBaseAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import material.MaterialItem;
import app.binding3.DebouncedClickListener;
import app.materials.listeners.ImageLoadListener;
import app.materials.listeners.ItemClickAction;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import app.utils2.CommonUtils;

import util.DimenUtil;

public class MediaSelectAdapter extends RecyclerBaseAdapter {
    public final int itemWidth;

    public final int itemHeight;

    public MediaSelectListener listener;

    public final LinkedHashMap selectedItems = new LinkedHashMap<>();

    public final LinkedHashMap pendingItems = new LinkedHashMap<>();

    public int pendingCount = 0;

    /**
     * The adapter position whose cell shows the selection overlay; -1 selects no cell.
     */
    public volatile int selectedPosition = -1;

    public MediaSelectAdapter(FragmentActivity activity, int layout, ArrayList datas) {
        super(activity, layout, datas);
        // If the screen is 1080px wide and 62dp converts to 186px, the side is (1080 - 186) / 4 =
        // 223px after integer division.
        this.itemWidth = (DimenUtil.getScreenWidth(context) - DimenUtil.dp2px(context, 62.0F)) / 4;
        this.itemHeight = itemWidth;
    }

    @Override
    public void convert(RViewHolder holder, Object item, int layoutId, int position) {
        MaterialItem data = (MaterialItem) item;
        ConstraintLayout content = (ConstraintLayout) holder.getView(R.id.item_content);
        // Tags the content view with its position so other code can tell which cell it is.
        content.setTag(position);
        View viewSelect = holder.getView(R.id.item_select_view);
        ImageView ivMaterial = (ImageView) holder.getView(R.id.item_image_view);
        ImageView ivDownload = (ImageView) holder.getView(R.id.item_download_view);
        View viewProgress = holder.getView(R.id.item_progress);
        TextView tvMaterial = (TextView) holder.getView(R.id.item_name);

        // Layout params are set on every bind so recycled views keep the computed square size.
        holder.itemView.setLayoutParams(new ConstraintLayout.LayoutParams(itemWidth, itemHeight));
        content.setLayoutParams(new ConstraintLayout.LayoutParams(itemWidth, itemHeight));
        viewSelect.setLayoutParams(new ConstraintLayout.LayoutParams(itemWidth, itemWidth));
        ivMaterial.setLayoutParams(new ConstraintLayout.LayoutParams(itemWidth, itemWidth));

        viewSelect.setVisibility(selectedPosition == position ? View.VISIBLE : View.INVISIBLE);
        // A blank image URL falls back to the bundled resource id.
        Object loadSource = CommonUtils.isBlank(data.imageUrl) ? data.imageResId : data.imageUrl;
        Glide.with(context)
            .load(loadSource).apply(new RequestOptions().transform(new MultiTransformation<>(new RoundedCorners(DimenUtil.dp2px(context, 4.0F)))))
            .listener(new ImageLoadListener(this, data))
            .into(ivMaterial);
        ivMaterial.setVisibility(View.VISIBLE);
        tvMaterial.setText(data.name);
        tvMaterial.setVisibility(View.GONE);

        // Items with a non-blank download URL or a download state of "-1" show neither indicator.
        // Otherwise the selected cell shows progress in place of the download icon, and every
        // other cell shows the icon.
        if (!CommonUtils.isBlank(data.downloadUrl) || data.downloadState.equals("-1")) {
            ivDownload.setVisibility(View.GONE);
            viewProgress.setVisibility(View.GONE);
        } else {
            ivDownload.setVisibility(selectedPosition == position ? View.INVISIBLE : View.VISIBLE);
            viewProgress.setVisibility(selectedPosition == position ? View.VISIBLE : View.INVISIBLE);
        }

        // A new listener is made on each bind so it captures this item and its current position.
        holder.itemView.setOnClickListener(new DebouncedClickListener(new ItemClickAction(this, data, position)));
    }

    public interface MediaSelectListener {
    }
}
