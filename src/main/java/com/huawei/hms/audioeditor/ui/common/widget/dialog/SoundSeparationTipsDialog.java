/*
 * Shows a full-screen tips dialog with a not-prompt check box and cancel and confirm buttons.
 * onCreateView wires all three to onClick. Tapping the check box only toggles it. Either button
 * reports to the TipsResultListener whether confirm was pressed and whether the box is checked,
 * then dismisses the dialog. onStart makes the dialog uncancelable and stretches its transparent
 * window over the whole screen.
 */
package com.huawei.hms.audioeditor.ui.common.widget.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.huawei.hms.audioeditor.ui.R;

import java.util.Locale;

/**
 * Vocal separation dialog
 */
public class SoundSeparationTipsDialog extends DialogFragment implements View.OnClickListener {

    public interface TipsResultListener {
        void onResult(boolean confirm, boolean notPrompt);
    }

    public TipsResultListener listener;

    public CheckedTextView notPromptBox;

    public TextView cancelButton;

    public TextView confirmButton;

    public SoundSeparationTipsDialog() {

    }

    public SoundSeparationTipsDialog(TipsResultListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        // The check box is toggled by hand here, and the dialog stays open.
        if (view.getId() == R.id.not_prompt) {
            if (notPromptBox != null) {
                notPromptBox.setChecked(!notPromptBox.isChecked());
            }
        } else {
            if (listener != null) {
                // Cancel gives (false, box state) and confirm gives (true, box state). The dialog
                // closes after the listener returns, and also when no listener is set.
                listener.onResult(view.getId() == R.id.confirm, notPromptBox != null && notPromptBox.isChecked());
            }
            dismiss();
        }
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final int flag = 1;
        Dialog dialog = getDialog();
        // getDialog returns null when the fragment is not shown as a dialog, and then the feature
        // request is skipped.
        if (dialog != null) {
            dialog.requestWindowFeature(flag);
        }
        View root = requireActivity().getLayoutInflater().inflate(R.layout.fragemnt_sound_separation_tips_dialog, null);
        TextView tipsMsg = root.findViewById(R.id.tips_msg);

        notPromptBox = root.findViewById(R.id.not_prompt);
        notPromptBox.setOnClickListener(this);

        cancelButton = root.findViewById(R.id.cancel);
        cancelButton.setOnClickListener(this);
        // Locale.ROOT keeps the upper-casing the same under every device locale, so, for example,
        // an i never becomes a dotted Turkish capital.
        cancelButton.setText(cancelButton.getText().toString().toUpperCase(Locale.ROOT));

        confirmButton = root.findViewById(R.id.confirm);
        confirmButton.setOnClickListener(this);
        confirmButton.setText(confirmButton.getText().toString().toUpperCase(Locale.ROOT));

        return root;
    }

    @Override
    public final void onStart() {
        final Dialog dialog = getDialog();
        if (dialog != null) {
            // With back and outside taps blocked, only the two buttons close the dialog.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            Window window = dialog.getWindow();
            window.setBackgroundDrawableResource(R.color.transparent);
            WindowManager.LayoutParams lp = window.getAttributes();
            // Setting both dimensions to MATCH_PARENT makes the transparent window cover the
            // screen, which leaves placement to the layout itself.
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
        }
        super.onStart();
    }
}
