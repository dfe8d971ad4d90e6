package actions;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.huawei.hms.videoeditor.ui.material.MediaAdapter;
import com.huawei.hms.videoeditor.ui.material.SelectClickListener;

import material.MaterialItem;

/** A media grid cell's tap by kind: kind 1 is the row tap, handled as SelectClickListener does. */
public final class ItemClickAction implements View.OnClickListener {
    public final MediaAdapter adapter;
    public final MaterialItem item;
    public final int groupPosition;
    public final int itemPosition;
    public final ImageView downloadView;
    public final ProgressBar progressBar;
    public final int kind;

    public ItemClickAction(MediaAdapter adapter, MaterialItem item, int groupPosition, int itemPosition,
            ImageView downloadView, ProgressBar progressBar, int kind) {
        this.adapter = adapter;
        this.item = item;
        this.groupPosition = groupPosition;
        this.itemPosition = itemPosition;
        this.downloadView = downloadView;
        this.progressBar = progressBar;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 1:
                new SelectClickListener(adapter, item, groupPosition, itemPosition, downloadView, progressBar)
                        .onClick(view);
                break;
            default:
                break;
        }
    }
}
