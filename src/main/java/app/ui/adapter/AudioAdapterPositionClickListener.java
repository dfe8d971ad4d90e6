/*
 * Forwards a tap on an item of the c_2 adapter to x.c with the position fixed at construction, and
 * does nothing while x is null.
 */
package app.ui.adapter;

import android.view.View;

import com.huawei.hms.videoeditor.ui.mediaeditor.audio.adapter.c_2;

public final class AudioAdapterPositionClickListener implements View.OnClickListener {

    public final c_2 adapter;

    public final int position;

    public AudioAdapterPositionClickListener(c_2 adapter, int unusedIndex, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.x != null) {
            adapter.x.c(position);
        }
    }
}
