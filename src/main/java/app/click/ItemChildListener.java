package app.click;

import android.view.View;

import org.jetbrains.annotations.NotNull;

/**
 * 回调itemView、itemChildView及Item的数据和位置
 */
public interface ItemChildListener<T> {
    /**
     * @param itemHolder itemView
     * @param childHolder itemChildView
     * @param item Item数据
     * @param position Item的位置
     */
    void onItemChildAction(@NotNull View itemHolder, @NotNull View childHolder, T item, int position);
}
