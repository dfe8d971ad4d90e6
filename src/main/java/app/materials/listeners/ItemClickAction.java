package app.materials.listeners;

import android.view.View;

import com.huawei.hms.videoeditor.ui.material.MediaSelectAdapter;

import material.MaterialItem;

/** A tap on a material cell: the selected cell is deselected, any other becomes the selected one; both are redrawn. */
public final class ItemClickAction implements View.OnClickListener {
    public final MediaSelectAdapter adapter;
    public final MaterialItem item;
    public final int position;

    public ItemClickAction(MediaSelectAdapter adapter, MaterialItem item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        int selected = adapter.selectedPosition;
        adapter.selectedPosition = selected == position ? -1 : position;
        if (selected != -1 && selected != position) {
            adapter.notifyItemChanged(selected);
        }
        adapter.notifyItemChanged(position);
    }
}
