// Stands in for the HMS video editor UI kit (not served): the edit menu's listener, which hands the
// menu fragment to the app's menu listeners.
package com.huawei.hms.videoeditor.ui.mediaeditor.menu;

public final class n_2 implements EditMenuContentLayout.a_2 {
    public final MenuFragment a;

    public n_2(MenuFragment fragment) {
        this.a = fragment;
    }
}
