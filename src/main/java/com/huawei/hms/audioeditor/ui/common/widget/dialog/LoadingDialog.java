/*
 * A dialog fragment that shows the audio_dialog_loading layout, inflated into the container the
 * fragment framework passes. After the view is built, onViewCreated sets the tv_prompt text to
 * null, which a TextView shows as empty text, so the prompt is blank. onCreate and onDestroy only
 * defer to the base class.
 */
package com.huawei.hms.audioeditor.ui.common.widget.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.huawei.hms.audioeditor.ui.R;

/**
 * Loading dialog
 */
public class LoadingDialog extends DialogFragment {

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.audio_dialog_loading, container, false);
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView tvPrompt = view.findViewById(R.id.tv_prompt);
        tvPrompt.setText(null);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }
}
