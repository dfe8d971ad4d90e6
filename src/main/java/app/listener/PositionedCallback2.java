/*
 * Pairs a d_2 adapter with a fixed position; it declares no methods of its own.
 */
package app.listener;

import com.huawei.hms.videoeditor.ui.common.adapter.comment.d_2;

public final class PositionedCallback2 implements PositionedCallback<Object> {
    public final d_2 adapter;
    public final int position;

    public PositionedCallback2(d_2 adapter, int i) {
        this.adapter = adapter;
        this.position = i;
    }
}
