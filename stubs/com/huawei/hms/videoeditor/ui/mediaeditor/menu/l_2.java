// Stands in for the HMS video editor UI kit's menu-item adapter (not served): one button per
// menu item, with the item's name on it; a click on an enabled item goes to y.
package com.huawei.hms.videoeditor.ui.mediaeditor.menu;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import ui.listeners.EditMenuBean;
import ui.listeners.MenuItemClickListener;

public class l_2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public interface a_2 {
        void b(int position);
    }

    public a_2 y;
    /** Titles too long for one line. */
    public boolean x;
    public final List<EditMenuBean> items;
    /** The words on the items (their positions when null). */
    public List<String> names;

    public l_2(List<EditMenuBean> items) {
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView button = new TextView(parent.getContext());
        button.setGravity(android.view.Gravity.CENTER);
        button.setPadding(8, 12, 8, 12);
        button.setTextColor(0xFFFFFFFF);
        button.setBackgroundColor(0xFF37474F);
        return new RecyclerView.ViewHolder(button) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        EditMenuBean bean = items.get(position);
        ((TextView) holder.itemView).setText(names == null ? String.valueOf(position) : names.get(position));
        holder.itemView.setOnClickListener(new MenuItemClickListener(this, bean, position, position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
