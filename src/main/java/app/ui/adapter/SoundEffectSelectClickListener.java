/*
 * Handles a tap on a sound effect row without checking localPath. When x is set and the item's id
 * is not yet a key in v, it calls the SoundEffectItemFragment$b's a(position, subIndex), shows the
 * container and hides the icon.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.huawei.hms.videoeditor.ui.mediaeditor.audio.adapter.d_2;
import com.huawei.hms.videoeditor.ui.mediaeditor.audio.fragment.SoundEffectItemFragment$b;

import material.MaterialItem;

public final class SoundEffectSelectClickListener implements View.OnClickListener {

    public final d_2 adapter;

    public final MaterialItem item;

    public final int position;

    public final int subIndex;

    public final FrameLayout container;

    public final ImageView icon;

    public SoundEffectSelectClickListener(d_2 adapter, MaterialItem item, int position, int subIndex, FrameLayout container, ImageView icon) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
        this.subIndex = subIndex;
        this.container = container;
        this.icon = icon;
    }

    @Override
    public void onClick(View v) {
        if (adapter.x == null) {
            return;
        }
        // An id that is already in v leaves the tap with no effect, so repeated taps do not call a
        // again.
        if (!adapter.v.containsKey(item.id)) {
            ((SoundEffectItemFragment$b) adapter.x).a(position, subIndex);
            container.setVisibility(View.VISIBLE);
            icon.setVisibility(View.INVISIBLE);
        }
    }
}
