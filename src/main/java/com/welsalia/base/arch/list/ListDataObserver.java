package com.welsalia.base.arch.list;

import androidx.lifecycle.Observer;

import com.huawei.hms.audioeditor.ui.editor.panel.fragments.SoundEffectItemFragment;

import app.materials.model.IxleZaContent;
import downloads.SoundEffectUpdate;

/**
 * The kit's list observer, by kind; 2: a sound effect page sees an effect downloaded and puts the
 * downloaded copy (with its local path) in its row, if the row still holds that effect.
 */
public final class ListDataObserver implements Observer<Object> {
    public final Object target;
    public final int kind;

    public ListDataObserver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        if (kind != 2) {
            return;
        }
        SoundEffectItemFragment page = (SoundEffectItemFragment) target;
        SoundEffectUpdate update = (SoundEffectUpdate) value;
        page.adapter.s.remove(update.getMaterialId());
        if (update.position >= 0 && update.itemIndex < page.items.size()
                && update.getMaterialId().equals(((IxleZaContent) page.items.get(update.itemIndex)).materialId)) {
            update.getItem().sortIndex = 0;
            page.items.set(update.itemIndex, update.getItem());
            page.adapter.notifyItemChanged(update.position);
        }
    }
}
