// Stands in for the audio editor kit's row long-click listener (R8 name d_2, not in this repository): a row's
// item binding holds it with the row's position; nothing of it is called here.
package com.huawei.hms.audioeditor.ui.common.adapter.comment;

public interface d_2 {
}
