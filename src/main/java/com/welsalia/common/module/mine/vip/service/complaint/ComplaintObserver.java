package com.welsalia.common.module.mine.vip.service.complaint;

import androidx.lifecycle.Observer;

import com.huawei.hms.audioeditor.ui.editor.trackview.view.NormalLineView;

/** The kit's observer, by kind; 3: a lane strip follows the timeline's zoom level and redraws. */
public final class ComplaintObserver implements Observer<Object> {
    public final Object target;
    public final int kind;

    public ComplaintObserver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        if (kind == 3 && value != null) {
            NormalLineView line = (NormalLineView) target;
            line.zoomLevel = (Integer) value;
            line.invalidate();
        }
    }
}
