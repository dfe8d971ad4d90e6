// Stands in for the HMS video editor UI kit's freeze-frame request (the kit is not served): it
// belongs to the timeline view model that asked for the frame.
package com.huawei.hms.videoeditor.ui.material;

public class Oa$b {
    public final Oa this$0;

    public Oa$b(Oa outer) {
        this.this$0 = outer;
    }
}
