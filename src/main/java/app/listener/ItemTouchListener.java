/*
 * Passes the row position of every touch event to the adapter's u.a, both shifted by the size of
 * list n and unshifted, and never consumes the event.
 */
package app.listener;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hms.videoeditor.ui.common.adapter.comment.RViewHolder;
import com.huawei.hms.videoeditor.ui.common.adapter.comment.e_2;

public final class ItemTouchListener implements View.OnTouchListener {
    public final e_2 adapter;
    public final RViewHolder viewHolder;

    public ItemTouchListener(e_2 commentAdapter, RViewHolder rViewHolder) {
        this.adapter = commentAdapter;
        this.viewHolder = rViewHolder;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        e_2 commentAdapter = this.adapter;
        if (commentAdapter.u != null) {
            RecyclerView.ViewHolder viewHolder = this.viewHolder;
            // The first argument is the adapter position minus n.size(), e.g. 4 - 1 = 3; the
            // second is the raw adapter position, 4.
            commentAdapter.u.a(viewHolder.getAdapterPosition() - commentAdapter.n.size(), viewHolder.getAdapterPosition());
        }
        return false;
    }
}
