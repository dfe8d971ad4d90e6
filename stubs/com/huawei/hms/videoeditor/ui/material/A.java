// Stands in for the video editor kit's audio record view model (not in this repository): the timeline view model n
// it edits through.
package com.huawei.hms.videoeditor.ui.material;

public class A {
    public final Oa n = new Oa();
}
