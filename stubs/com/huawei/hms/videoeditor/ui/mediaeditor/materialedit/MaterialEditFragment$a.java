// Stands in for the video editor kit's MaterialEditFragment$a (an inner callback of the preview editing layer, not
// in this repository): only the fragment it belongs to.
package com.huawei.hms.videoeditor.ui.mediaeditor.materialedit;

public class MaterialEditFragment$a {
    public final MaterialEditFragment this$0;

    public MaterialEditFragment$a(MaterialEditFragment fragment) {
        this.this$0 = fragment;
    }
}
