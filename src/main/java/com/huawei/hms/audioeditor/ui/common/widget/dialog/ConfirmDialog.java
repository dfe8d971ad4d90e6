/*
 * Shows a centered yes/no dialog with one message and reports which button was pressed to a
 * ConfirmCallback. The message and callback come in through the constructor. onCreateView inflates
 * the layout and wires both buttons to onClick. onStart then sizes the window, applies the
 * cancelable flag and fills in the message before the dialog is shown. A click on either button
 * calls the callback once and then dismisses the dialog.
 */
package com.huawei.hms.audioeditor.ui.common.widget.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.huawei.hms.audioeditor.ui.R;

/**
 * Confirm dialog
 */
public class ConfirmDialog extends DialogFragment implements View.OnClickListener {

    public interface ConfirmCallback {
        void onResult(boolean ok);
    }

    /** The callback under its shrunk name (a = onResult), as the export screen's listener implements it. */
    public interface a_2 extends ConfirmCallback {
        void a(boolean ok);

        /**
         * Forwards onResult to a, so an implementer supplies only a and can still be passed
         * wherever a ConfirmCallback is expected.
         */
        @Override
        default void onResult(boolean ok) {
            a(ok);
        }
    }

    public TextView titleView;

    public TextView messageView;

    public TextView cancelView;

    public TextView sureView;

    /**
     * Starts false, so back presses and outside taps do not close the dialog unless
     * setCancelable(true) is called before onStart.
     */
    public boolean CANCELABLE = false;

    public String message;

    public ConfirmCallback callback;

    /**
     * Constructs
     */
    public ConfirmDialog() {

    }

    /**
     * Constructs
     *
     * @param message message
     * @param callback  callback
     */
    public ConfirmDialog(String message, ConfirmCallback callback) {
        this.message = message;
        this.callback = callback;
    }

    @Override
    public final boolean isCancelable() {
        return CANCELABLE;
    }

    /**
     * Sets cancelable
     *
     * @param cancelable cancelable
     */
    @Override
    public final void setCancelable(boolean cancelable) {
        // Only the field is stored and the super method is not called. The live dialog picks up
        // the value in onStart, so a change made after that takes effect only at the next onStart.
        CANCELABLE = cancelable;
    }

    @Override
    public final void onClick(View view) {
        // True only for the sure button; the cancel button, the only other view wired to this
        // listener, gives false.
        boolean ok = view.getId() == R.id.tv_sure;
        if (callback != null) {
            callback.onResult(ok);
        }
        // The dialog closes after the callback returns, whichever button was pressed.
        dismiss();
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final int flag = 1;
        Dialog dialog = getDialog();
        // Window features must be requested before the dialog's content is set, which a
        // DialogFragment does after onCreateView.
        dialog.requestWindowFeature(flag);
        // With a null parent the root's own layout params are dropped, so the window size comes
        // from onStart instead.
        View root = requireActivity().getLayoutInflater().inflate(R.layout.audio_fragemnt_confirm_dialog, null);
        titleView = root.findViewById(R.id.tv_title);
        messageView = root.findViewById(R.id.tv_msg);
        cancelView = root.findViewById(R.id.tv_cancel);
        sureView = root.findViewById(R.id.tv_sure);
        if (cancelView != null) {
            cancelView.setOnClickListener(this);
        }
        if (sureView != null) {
            sureView.setOnClickListener(this);
        }
        return root;
    }

    @Override
    public final void onStart() {
        Window window = getDialog().getWindow();
        // A transparent window background leaves only the layout's own drawing visible.
        window.setBackgroundDrawableResource(R.color.transparent);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        final Dialog dialog = getDialog();
        // Closing by back press and closing by an outside touch both follow the one CANCELABLE
        // flag.
        dialog.setCancelable(CANCELABLE);
        dialog.setCanceledOnTouchOutside(CANCELABLE);
        if (!TextUtils.isEmpty(null) && titleView != null) {
            titleView.setText(null);
        }
        // A null or empty message keeps whatever text the layout gives tv_msg.
        if (!TextUtils.isEmpty(this.message) && messageView != null) {
            messageView.setText(message);
        }
        if (!TextUtils.isEmpty(null) && cancelView != null) {
            cancelView.setText(null);
        }
        if (!TextUtils.isEmpty(null) && sureView != null) {
            sureView.setText(null);
        }
        // super.onStart shows the dialog, so the window settings and text above are in place
        // before it appears.
        super.onStart();
    }
}
