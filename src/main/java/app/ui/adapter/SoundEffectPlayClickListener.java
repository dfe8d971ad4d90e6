/*
 * Handles a tap on a sound effect entry. It looks up the fragment's K list at the stored position,
 * posts that item to the n of the fragment's D and reports it with MaterialOperateEvent. Nothing
 * happens while adapter.x is null; when set, x must be a SoundEffectItemFragment$b.
 */
package app.ui.adapter;

import android.view.View;

import com.huawei.hms.videoeditor.ui.mediaeditor.audio.adapter.d_2;
import com.huawei.hms.videoeditor.ui.mediaeditor.audio.fragment.SoundEffectItemFragment;
import com.huawei.hms.videoeditor.ui.mediaeditor.audio.fragment.SoundEffectItemFragment$b;
import com.huawei.hms.videoeditor.ui.material.F;

import java.util.ArrayList;

import app.analytics.event.MaterialOperateEvent;
import material.MaterialItem;

public final class SoundEffectPlayClickListener implements View.OnClickListener {

    public final d_2 adapter;

    public final int position;

    public SoundEffectPlayClickListener(d_2 adapter, int unusedIndex, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.x != null) {
            SoundEffectItemFragment fragment = ((SoundEffectItemFragment$b) adapter.x).this$0;
            F viewModel = fragment.D;
            ArrayList list = fragment.K;
            // position must be within K's bounds, or get throws IndexOutOfBoundsException. The
            // same entry is read a second time for the report.
            MaterialItem selectedItem = (MaterialItem) list.get(position);
            viewModel.n.postValue(selectedItem);
            MaterialOperateEvent.report((MaterialItem) fragment.K.get(position));
        }
    }
}
