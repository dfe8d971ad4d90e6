/*
 * Forwards a row long click to the adapter's u through c(), which takes no position; nothing
 * happens while u is null.
 */
package app.listener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hms.videoeditor.ui.common.adapter.comment.RViewHolder;
import com.huawei.hms.videoeditor.ui.common.adapter.comment.e_2;

public final class ItemLongClickListener implements View.OnLongClickListener {
    public final e_2 adapter;
    public final RViewHolder viewHolder;

    public ItemLongClickListener(e_2 commentAdapter, RViewHolder rViewHolder) {
        this.adapter = commentAdapter;
        this.viewHolder = rViewHolder;
    }

    @Override
    public final boolean onLongClick(View view) {
        e_2 commentAdapter = this.adapter;
        if (commentAdapter.u != null) {
            RecyclerView.ViewHolder viewHolder = this.viewHolder;
            viewHolder.getAdapterPosition();
            commentAdapter.n.size();
            viewHolder.getAdapterPosition();
            commentAdapter.u.c();
        }
        // False leaves the long click unconsumed, so the view's own handling of the same press
        // still goes ahead.
        return false;
    }
}
