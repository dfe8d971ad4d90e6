// Stands in for the audio editor kit's track preview data (com.huawei.hms.audioeditor.ui.p.a_2, not in this
// repository): what the preview's lanes show; the preview keeps it and redraws its rows.
package com.huawei.hms.audioeditor.ui.p;

public class a_2 {
}
