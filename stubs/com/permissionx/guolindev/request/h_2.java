// Stand-in for PermissionX's result step after an activity result (com.guolindev.permissionx); nothing is pending here.
package com.permissionx.guolindev.request;

public final class h_2 implements Runnable {
    public final InvisibleFragment fragment;

    public h_2(InvisibleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
    }
}
