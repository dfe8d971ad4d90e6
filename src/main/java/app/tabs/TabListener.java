/*
 * Callback that receives a tab action code, the current tab item and a payload.
 */
package app.tabs;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface TabListener<D> {
    void onTabAction(int action, @Nullable TabItem current, @NonNull Object payload);
}
