/*
 * Handles a click on an entry of the selected-media list. It renumbers p.selectedItems from the
 * clicked entry's codecType onward, giving each entry its list index as codecType and calling
 * updateIndex, then passes the item to p.select.
 */
package talrolia;

import android.view.View;

import app.media.MediaInfo;

import com.huawei.hms.videoeditor.ui.mediapick.adapter.MediaPickSelectAdapter;

public final class TalroLiaSelectClickListener implements View.OnClickListener {

    public final MediaPickSelectAdapter adapter;
    public final MediaPickSelectAdapter.ViewHolder viewHolder;
    public final MediaInfo item;

    public TalroLiaSelectClickListener(MediaPickSelectAdapter adapter, MediaPickSelectAdapter.ViewHolder viewHolder, MediaInfo item) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // getAdapterPosition gives -1 while the holder has no position, so such clicks and
        // positions past p.selectedItems are ignored.
        if (viewHolder.getAdapterPosition() < 0 || viewHolder.getAdapterPosition() >= adapter.p.selectedItems.size()) {
            return;
        }
        // Example: with three entries and the clicked one at codecType 1, entries 1 and 2 get
        // codecType 1 and 2.
        int start = adapter.p.selectedItems.get(viewHolder.getAdapterPosition()).codecType;
        for (int i = start; i < adapter.p.selectedItems.size(); i++) {
            MediaInfo info = (MediaInfo) adapter.p.selectedItems.get(i);
            info.codecType = i;
            adapter.p.updateIndex(info);
        }
        adapter.p.select(item);
    }
}
