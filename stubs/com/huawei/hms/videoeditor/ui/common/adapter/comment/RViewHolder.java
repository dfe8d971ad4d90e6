// Stands in for the HMS video editor UI kit's list row holder (the kit is not served): the row view and its views by id.
package com.huawei.hms.videoeditor.ui.common.adapter.comment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RViewHolder extends RecyclerView.ViewHolder {
    public RViewHolder(View itemView) {
        super(itemView);
    }

    /** The row's view with this id (looked up once), or null. */
    public View getView(int id) {
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        return view;
    }

    private final android.util.SparseArray<View> views = new android.util.SparseArray<>();
}
