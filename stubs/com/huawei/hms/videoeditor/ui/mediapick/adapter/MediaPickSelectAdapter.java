// Stand-in for the HMS video editor UI kit's picked-media adapter (not served). Only the members
// that com.ralvenex.liandianqi.common.MultiClickListener uses: q (the click callback, null when
// none), p (the selection, whose d is the item to preview), n (the host activity) and ViewHolder;
// the strip's rows p.selectedItems (a tap goes to talrolia.TalroLiaSelectClickListener), its host
// listener and the selection's order (talrolia and TalroLiaTouchCallback). A strip row shows the item's name (a tap drops
// it) and Preview, which opens the item's preview (the app's MultiClickListener).
package com.huawei.hms.videoeditor.ui.mediapick.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hms.videoeditor.ui.material.TalroLiaTouchCallback;

import java.util.ArrayList;
import java.util.List;

import app.media.MediaInfo;

public class MediaPickSelectAdapter extends RecyclerView.Adapter<MediaPickSelectAdapter.ViewHolder>
        implements TalroLiaTouchCallback.ReorderHost {

    public Object q;

    public final Selection p = new Selection();

    public Activity n;

    /** The activity's host (pick.MediaPickAdapterHolder), null when none. */
    public Object listener;

    /**
     * The picked media in order. An item's codecType is its 1-based
     * number, 0 when not picked.
     */
    public static class Selection {
        /** The selection of the picker on screen, which its preview page shares; null when none is. */
        public static Selection open;
        public xd.b d;
        public final List<MediaInfo> selectedItems = new ArrayList<>();
        public int maxCount = 50;
        /** The last item whose number changed. */
        public final MutableLiveData<MediaInfo> changed = new MutableLiveData<>();

        /** Picks the item when there is room; false when the selection is full. */
        public boolean canSelect(MediaInfo item) {
            if (selectedItems.size() >= maxCount) {
                return false;
            }
            select(item);
            return true;
        }

        /** Picks an unpicked item as the last one, or drops a picked one. */
        public void select(MediaInfo item) {
            for (int i = 0; i < selectedItems.size(); i++) {
                if (selectedItems.get(i) == item) {
                    selectedItems.remove(i);
                    item.codecType = 0;
                    changed.setValue(item);
                    return;
                }
            }
            {
                selectedItems.add(item);
                item.codecType = selectedItems.size();
            }
            changed.setValue(item);
        }

        /** Drops the item when it is picked. */
        public void f(MediaInfo item) {
            if (selectedItems.contains(item)) {
                select(item);
            }
        }

        public void updateIndex(MediaInfo item) {
            changed.setValue(item);
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        android.widget.LinearLayout row = new android.widget.LinearLayout(parent.getContext());
        for (int i = 0; i < 2; i++) {
            android.widget.TextView word = new android.widget.TextView(parent.getContext());
            word.setPadding(8, 16, 8, 16);
            row.addView(word);
        }
        ((android.widget.TextView) row.getChildAt(1)).setText("Preview");
        return new ViewHolder(row);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MediaInfo item = p.selectedItems.get(position);
        android.widget.LinearLayout row = (android.widget.LinearLayout) holder.itemView;
        String file = android.text.TextUtils.isEmpty(item.sourcePath) ? item.path : item.sourcePath;
        ((android.widget.TextView) row.getChildAt(0)).setText(new java.io.File(String.valueOf(file)).getName());
        row.setOnClickListener(new talrolia.TalroLiaSelectClickListener(this, holder, item));
        row.getChildAt(1).setOnClickListener(new com.ralvenex.liandianqi.common.MultiClickListener(1, this, item, holder));
    }

    @Override
    public int getItemCount() {
        return p.selectedItems.size();
    }
}
