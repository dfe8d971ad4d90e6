package app.tab;

import app.tabs.TabItem;
import app.tabs.TabListener;

/** A tab row listener told the chosen position, the chosen tab and the one chosen before. */
public interface OnTabSelectedListener extends TabListener<Object> {
    void onTabSelected(int position, Object current, Object previous);

    @Override
    default void onTabAction(int action, TabItem previous, Object chosen) {
        onTabSelected(action, chosen, previous);
    }
}
