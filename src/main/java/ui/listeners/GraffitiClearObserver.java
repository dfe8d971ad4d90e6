/*
 * Observer that calls menu.v.c() when it receives true and menu.v exists; false or a missing v
 * does nothing.
 */
package ui.listeners;

import androidx.lifecycle.Observer;

import com.huawei.hms.videoeditor.ui.mediaeditor.menu.MenuFragment;

public final class GraffitiClearObserver implements Observer {
    public final MenuFragment menu;

    public GraffitiClearObserver(MenuFragment menu) {this.menu = menu;}

    @Override
    public void onChanged(Object o) {
        // A null value fails unboxing.
        boolean clear = (boolean) o;
        if (clear && menu.v != null) {
            menu.v.c();
        }
    }
}
