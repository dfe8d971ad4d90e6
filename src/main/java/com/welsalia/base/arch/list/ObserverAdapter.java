package com.welsalia.base.arch.list;

import androidx.lifecycle.Observer;

import com.huawei.hms.audioeditor.ui.editor.panel.fragments.AudioReduceNoisePanelFragment;
import com.huawei.hms.audioeditor.ui.editor.trackview.view.MainRecyclerView;

/**
 * The kit's observer, by kind; 6: the timeline list follows the play position (the time a drag
 * snaps to besides the other clips' edges); 4: the noise reduction panel shows the clip's style as chosen.
 */
public final class ObserverAdapter implements Observer<Object> {
    public final Object target;
    public final int kind;

    public ObserverAdapter(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        if (kind == 6 && value != null) {
            ((MainRecyclerView) target).startTime = (Long) value;
        }
        if (kind == 4) {
            AudioReduceNoisePanelFragment panel = (AudioReduceNoisePanelFragment) target;
            int index = (Integer) value;
            panel.onItemClick(index, index < panel.noiseAdapter.items.size() ? panel.noiseAdapter.items.get(index) : null);
        }
    }
}
