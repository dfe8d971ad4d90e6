/*
 * Long-click listener built from a g_2 argument it does not keep; onLongClick returns false,
 * reporting the long click as not consumed.
 */
package app.comment.listeners;

import android.view.View;

import com.huawei.hms.audioeditor.ui.common.adapter.comment.g_2;

public final class CommentLongClickListener implements View.OnLongClickListener {
    public CommentLongClickListener(g_2 obj) {
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        return false;
    }
}
