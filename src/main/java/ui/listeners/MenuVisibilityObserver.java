/*
 * Observer that shows or hides fragment.u. The isMsgPlayMenu flag records whether showing it also
 * posted false to fragment.A.p, so that hiding posts true back only in that case.
 */
package ui.listeners;

import android.view.View;

import androidx.lifecycle.Observer;

import com.huawei.hms.videoeditor.ui.mediaeditor.menu.MenuFragment;

public final class MenuVisibilityObserver implements Observer {
    public final MenuFragment fragment;
    public boolean isMsgPlayMenu;

    public MenuVisibilityObserver(MenuFragment fragment) {
        this.fragment = fragment;
        this.isMsgPlayMenu = false;
    }

    @Override
    public void onChanged(Object o) {
        final boolean visible = (boolean) o;
        // With no view u nothing happens, and isMsgPlayMenu keeps its last value.
        if (fragment.u == null) {
            return;
        }
        if (!visible) {
            fragment.u.setVisibility(View.GONE);
            // The flag is not reset here, so repeated hides each post true again.
            if (isMsgPlayMenu) {
                fragment.A.p.postValue(true);
            }
        } else {
            // A null or empty A.n clears the flag without posting.
            if (fragment.A.n != null && !fragment.A.n.isEmpty()) {
                isMsgPlayMenu = true;
                fragment.A.p.postValue(false);
            } else {
                isMsgPlayMenu = false;
            }
            fragment.u.setVisibility(View.VISIBLE);
        }
    }
}
