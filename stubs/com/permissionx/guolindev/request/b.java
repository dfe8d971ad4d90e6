// Stand-in for PermissionX's result step after the background location request (com.guolindev.permissionx);
// the app asks for no permission through PermissionX, so nothing is pending here.
package com.permissionx.guolindev.request;

public final class b implements Runnable {
    public final InvisibleFragment fragment;
    public final Boolean granted;

    public b(InvisibleFragment fragment, Boolean granted) {
        this.fragment = fragment;
        this.granted = granted;
    }

    @Override
    public void run() {
    }
}
