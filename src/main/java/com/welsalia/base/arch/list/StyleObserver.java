package com.welsalia.base.arch.list;

import androidx.lifecycle.Observer;

import com.huawei.hms.audioeditor.ui.editor.panel.fragments.AudioReduceNoisePanelFragment;

import java.util.List;

import style.StyleItem;

/** The kit's style list observer, by kind; 3: the noise reduction panel's list shows the styles. */
public final class StyleObserver implements Observer<Object> {
    public final Object target;
    public final int kind;

    public StyleObserver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onChanged(Object value) {
        if (kind == 3) {
            ((AudioReduceNoisePanelFragment) target).noiseAdapter.setData((List<StyleItem>) value);
        }
    }
}
