// Stands in for the video editor kit's effect row listener (EffectItemFragment$b, not in this repository): it leads back
// to the page.
package com.huawei.hms.videoeditor.ui.mediaeditor.effect.fragment;

public class EffectItemFragment$b {
    public final EffectItemFragment this$0;

    public EffectItemFragment$b(EffectItemFragment page) {
        this.this$0 = page;
    }
}
