/*
 * Wraps an Oa as the payload, with position starting at -1.
 */
package app.analytics3;

import com.huawei.hms.videoeditor.ui.material.Oa;

public final class PendingItem {
    public int position;
    public Object payload;

    public PendingItem(Oa editorTimeline) {
        this.position = -1;
        this.payload = editorTimeline;
    }
}
