/*
 * Shows a bottom-anchored progress dialog with a bar, a percentage label and a cancel icon.
 * onCreateView inflates the layout and keeps the bar and the label. onStart sizes the window,
 * blocks closing by back press or outside tap, and resets the display to 0. Callers then push
 * values through updateProgress. Tapping the cancel icon dismisses the dialog and, when a listener
 * was supplied, calls b on HuaweiAudioEditor.o if that instance is set.
 */
package com.huawei.hms.audioeditor.ui.common.widget.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.core.state.b;
import androidx.fragment.app.DialogFragment;

import com.huawei.hms.audioeditor.sdk.HuaweiAudioEditor;
import com.huawei.hms.audioeditor.ui.R;

import util.NumberFormatUtils;

import java.util.Objects;

/**
 * Progress dialog
 *
 */
public class ProgressDialogFragment extends DialogFragment implements View.OnClickListener {

    public interface ProgressListener {

    }

    /**
     * The interface has no methods; onClick only checks whether this is set to decide whether
     * cancelling also reaches the editor instance.
     */
    public ProgressListener progressListener;

    public ProgressBar progressBar;

    public TextView progressText;

    public ProgressDialogFragment() {

    }

    /**
     * Constructs
     *
     * @param progressListener progress listener
     */
    public ProgressDialogFragment(b progressListener) {
        this.progressListener = progressListener;

    }

    /**
     * Updates progress bar
     *
     * @param progress progress
     */
    public final void updateProgress(int progress) {
        // Both views are null until onCreateView runs, so calls made earlier change nothing.
        if (progressBar != null) {
            progressBar.setProgress(progress);
        }
        if (progressText != null) {
            // %% prints a literal percent sign, so a progress of 42 shows as the formatted 42
            // followed by %.
            progressText.setText(String.format("%s%%", NumberFormatUtils.formatInt(progress)));
        }
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_cancel) {
            // The dialog is dismissed first, even when no listener is set.
            dismiss();
            if (progressListener != null) {
                HuaweiAudioEditor instance = HuaweiAudioEditor.o;
                Objects.toString(instance);
                if (instance != null) {
                    instance.b();
                }
            }
        }
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final int flag = 1;
        Dialog dialog = getDialog();
        dialog.requestWindowFeature(flag);
        View root = requireActivity().getLayoutInflater().inflate(R.layout.audio_fragemnt_progress_dialog, null);
        progressBar = root.findViewById(R.id.pb_progress);
        progressText = root.findViewById(R.id.tv_export_progress);
        ImageView cancelView = root.findViewById(R.id.iv_cancel);
        if (cancelView != null) {
            cancelView.setOnClickListener(this);
        }
        return root;
    }

    @Override
    public final void onStart() {
        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        final Dialog dialog = getDialog();
        // With back and outside taps blocked, the cancel icon is the only way the user can close
        // the dialog.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // Each start resets the bar and the label to 0 before super.onStart shows the dialog.
        updateProgress(0);

        super.onStart();
    }
}
