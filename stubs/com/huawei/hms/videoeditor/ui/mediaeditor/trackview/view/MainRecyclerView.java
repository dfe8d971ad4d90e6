// Stands in for the video editor kit's MainRecyclerView: the timeline list with its scale r, time p and the selected uuid.
package com.huawei.hms.videoeditor.ui.mediaeditor.trackview.view;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

public class MainRecyclerView extends RecyclerView {
    public static final int E = 0;
    public Double r;
    public Long p;
    public String selectedUuid;

    public MainRecyclerView(Context context) {
        super(context);
    }

    public static void c(MainRecyclerView view, String uuid) {
        view.selectedUuid = uuid;
        view.invalidate();
    }
}
