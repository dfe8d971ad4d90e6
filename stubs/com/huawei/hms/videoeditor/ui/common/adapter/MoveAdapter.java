// Stands in for the video editor kit's move panel rows (not in this repository): only their holder type.
package com.huawei.hms.videoeditor.ui.common.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class MoveAdapter {
    public static class MoveHolder extends RecyclerView.ViewHolder {
        public MoveHolder(View itemView) {
            super(itemView);
        }
    }
}
