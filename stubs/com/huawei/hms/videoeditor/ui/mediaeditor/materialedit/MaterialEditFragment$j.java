// Stands in for the video editor kit's MaterialEditFragment$j (an inner observer of the preview editing layer, not
// in this repository): only the fragment it belongs to.
package com.huawei.hms.videoeditor.ui.mediaeditor.materialedit;

public class MaterialEditFragment$j {
    public final MaterialEditFragment this$0;

    public MaterialEditFragment$j(MaterialEditFragment fragment) {
        this.this$0 = fragment;
    }
}
