/*
 * Click listener that, when the view is clicked, calls p_2.i with the EasyPhotosActivity and that
 * activity's package name.
 */
package evsalix.callbacks;

import android.view.View;

import com.google.gson.internal.p_2;
import com.huantansheng.easyphotos.ui.EasyPhotosActivity;

public final class SettingsClickListener implements View.OnClickListener {

    public final EasyPhotosActivity activity;

    public SettingsClickListener(EasyPhotosActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        p_2.i(activity, activity.getPackageName());
    }
}
