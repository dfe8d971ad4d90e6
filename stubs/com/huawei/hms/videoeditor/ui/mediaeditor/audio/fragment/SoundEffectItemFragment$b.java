// Stands in for the video editor kit's sound effect row listener (SoundEffectItemFragment$b, not in this repository): it
// leads back to the page; a(position, index) fetches an effect the device lacks, its row becoming the chosen one.
package com.huawei.hms.videoeditor.ui.mediaeditor.audio.fragment;

import material.MaterialItem;

public class SoundEffectItemFragment$b {
    public final SoundEffectItemFragment this$0;

    public SoundEffectItemFragment$b(SoundEffectItemFragment page) {
        this.this$0 = page;
    }

    public void a(int position, int index) {
        MaterialItem item = (MaterialItem) this$0.K.get(index);
        this$0.J.v.put(item.id, position);
        this$0.J.w = position;
        this$0.E.pages.downloadMaterial(position, position, index, item);
    }
}
