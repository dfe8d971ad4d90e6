// Stand-in for ExoPlayer UI's StyledPlayerControlView under the shrunk names the app's merged click dispatchers call
// (the served exoplayer-ui 2.19.1 has none of them): a settings list shown in a popup window.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class StyledPlayerControlView extends FrameLayout {
    /** Settings popup, its list, and the speed and audio-track lists it switches to. */
    public final PopupWindow C0;
    private final RecyclerView settingsView;
    public RecyclerView.Adapter<?> B0;
    public RecyclerView.Adapter<?> G0;

    public StyledPlayerControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        settingsView = new RecyclerView(context);
        settingsView.setLayoutManager(new LinearLayoutManager(context));
        C0 = new PopupWindow(settingsView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true);
    }

    /** The settings button's action: opens the settings popup. */
    public static void a(StyledPlayerControlView view) {
        view.C0.showAsDropDown(view);
    }

    /** Shows the given list in the settings popup. */
    public void e(RecyclerView.Adapter<?> adapter) {
        settingsView.setAdapter(adapter);
        C0.dismiss();
        C0.showAsDropDown(this);
    }

    /** A row of the settings list. */
    public static class f_2 extends RecyclerView.ViewHolder {
        public final StyledPlayerControlView this$0;

        public f_2(StyledPlayerControlView owner, View itemView) {
            super(itemView);
            this$0 = owner;
        }
    }
}
