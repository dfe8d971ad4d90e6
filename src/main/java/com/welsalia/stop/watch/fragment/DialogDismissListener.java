/*
 * Dismisses a dialog on click; the type is stored, but type 0 and every other type take the same
 * null-checked dismiss.
 */
package com.welsalia.stop.watch.fragment;

import android.app.Dialog;
import android.view.View;

public final class DialogDismissListener implements View.OnClickListener {
    public final int type;
    public final Dialog dialog;

    public DialogDismissListener(Dialog dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }

    /** Type 0, which dismisses like every other type. */
    public DialogDismissListener(Dialog dialog) {
        this(dialog, 0);
    }

    @Override
    public final void onClick(View view) {
        // A null dialog makes the click do nothing in either path.
        switch (this.type) {
            case 0: {
                Dialog dialog = this.dialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                return;
            }
        }
        Dialog dialog = this.dialog;
        if (dialog == null) return;
        dialog.dismiss();
    }
}
