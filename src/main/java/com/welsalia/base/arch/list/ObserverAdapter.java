package com.welsalia.base.arch.list;

import androidx.lifecycle.Observer;

import com.huawei.hms.audioeditor.ui.editor.trackview.view.MainRecyclerView;

/**
 * The kit's observer, by kind; 6: the timeline list follows the play position (the time a drag
 * snaps to besides the other clips' edges).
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
    }
}
