/*
 * Click listener built from a g_2 argument that it does not keep; onClick returns at once without
 * touching the view.
 */
package app.comment.listeners;

import android.view.View;

import com.huawei.hms.audioeditor.ui.common.adapter.comment.g_2;

public final class CommentClickListener implements View.OnClickListener {
    public CommentClickListener(g_2 obj) {
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
    }
}
