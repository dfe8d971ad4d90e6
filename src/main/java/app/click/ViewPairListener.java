package app.click;

import android.view.View;

import org.jetbrains.annotations.NotNull;

/**
 * 回调两个{@link android.view.View}
 */
public interface ViewPairListener<T> {
    /**
     * @param v1 view1
     * @param v2 view2
     */
    void onViewPairAction(@NotNull View v1, @NotNull View v2);
}
