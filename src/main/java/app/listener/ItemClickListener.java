/*
 * Reports clicks on a list row to the adapter's u, shifting the position back by the number of
 * entries in the adapter's list n; nothing happens while u is null.
 */
package app.listener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hms.videoeditor.ui.common.adapter.comment.RViewHolder;
import com.huawei.hms.videoeditor.ui.common.adapter.comment.e_2;

public final class ItemClickListener implements View.OnClickListener {
    public final e_2 adapter;
    public final RViewHolder viewHolder;

    public ItemClickListener(e_2 commentAdapter, RViewHolder rViewHolder) {
        this.adapter = commentAdapter;
        this.viewHolder = rViewHolder;
    }

    @Override
    public final void onClick(View view) {
        e_2 commentAdapter = this.adapter;
        if (commentAdapter.u != null) {
            RecyclerView.ViewHolder viewHolder = this.viewHolder;
            // Adapter position 5 with two entries in n gives 3.
            int position = viewHolder.getAdapterPosition() - commentAdapter.n.size();
            viewHolder.getAdapterPosition();
            commentAdapter.u.b(position);
        }
    }
}
