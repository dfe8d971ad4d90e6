/*
 * Pairs a d_2 reference with an int position, both final fields set once by the constructor, as a
 * PositionedCallback over Object.
 */
package app.comment.listeners;

import com.huawei.hms.audioeditor.ui.common.adapter.comment.d_2;

import app.listener.PositionedCallback;

public final class CommentItemBinding implements PositionedCallback<Object> {
    public final d_2 longClickListener;
    public final int position;

    public CommentItemBinding(d_2 longClickListener, int i) {
        this.longClickListener = longClickListener;
        this.position = i;
    }
}
