/*
 * Click listener that dismisses its dialog on any click. It ignores the stored type value and does
 * nothing when the dialog is null.
 */
package com.welsalia.stop.watch.dialog;

import android.app.Dialog;
import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final int type;
    public final Dialog dialog;

    public DismissClickListener(Dialog dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (dialog != null) dialog.dismiss();
    }
}
