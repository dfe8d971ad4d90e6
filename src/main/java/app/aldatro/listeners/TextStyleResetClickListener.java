/*
 * Click handler that stores -1 under four text style index keys in preferences, using the
 * application context, and then leaves the screen through onBackPressed.
 */
package app.aldatro.listeners;

import android.view.View;

import com.huawei.hms.videoeditor.HVEEditorLibraryApplication;
import com.huawei.hms.videoeditor.ui.mediaeditor.VideoClipsActivity;

import ui.PreferenceHelper;

/**
 * 恢复默认文本样式回调
 */
public final class TextStyleResetClickListener implements View.OnClickListener {

    public final VideoClipsActivity activity;

    public TextStyleResetClickListener(VideoClipsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // getClass() on the instance throws NullPointerException if getInstance() returns null,
        // before putInt runs; putInt itself is called statically.
        PreferenceHelper.getInstance().getClass();
        PreferenceHelper.putInt(HVEEditorLibraryApplication.getContext(), "TEXT_COLOR_INDEX", -1);

        PreferenceHelper.getInstance().getClass();
        PreferenceHelper.putInt(HVEEditorLibraryApplication.getContext(), "TEXT_STROKE_INDEX", -1);

        PreferenceHelper.getInstance().getClass();
        PreferenceHelper.putInt(HVEEditorLibraryApplication.getContext(), "COLOR_SHAWADEr_INDEX", -1);

        PreferenceHelper.getInstance().getClass();
        PreferenceHelper.putInt(HVEEditorLibraryApplication.getContext(), "TEXT_BACK_INDEX", -1);

        // All four values are written before the back action.
        activity.onBackPressed();
    }
}
