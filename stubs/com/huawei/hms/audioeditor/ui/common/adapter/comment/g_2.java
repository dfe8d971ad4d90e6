// Stands in for the audio editor kit's comment row (R8 name g_2, not in this repository): the row's click and
// long-click listeners are built with it; nothing of it is called here.
package com.huawei.hms.audioeditor.ui.common.adapter.comment;

public class g_2 {
}
