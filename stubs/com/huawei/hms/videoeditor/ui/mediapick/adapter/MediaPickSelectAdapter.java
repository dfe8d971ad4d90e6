// Stand-in for the HMS video editor UI kit's picked-media adapter (not served). Only the members
// that com.ralvenex.liandianqi.common.MultiClickListener uses: q (the click callback, null when
// none), p (the selection, whose d is the item to preview), n (the host activity) and ViewHolder.
package com.huawei.hms.videoeditor.ui.mediapick.adapter;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class MediaPickSelectAdapter {

    public Object q;

    public final Selection p = new Selection();

    public Activity n;

    public static class Selection {
        public xd.b d;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
