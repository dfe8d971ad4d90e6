package com.google.gson.internal;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Outlined helpers (R8 merged).
 */
public final class p_2 {
    private p_2() {
    }

    /** Opens the system's details page of the given package (EasyPhotos' "go to settings"). */
    public static void i(Activity activity, String packageName) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + packageName));
        activity.startActivity(intent);
    }
}
