/*
 * TextWatcher for the editor's text input. When the text is longer than 50 characters it shows a
 * toast built from R.string.most_text with 50 filled in. After every change it posts the whole
 * text to C.M and C.L, and it posts true to C.B0 first when the text is empty.
 */
package app.aldatro.listeners;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.huawei.hms.videoeditor.ui.R;
import com.huawei.hms.videoeditor.ui.mediaeditor.VideoClipsActivity;

import java.util.Locale;

import app.common.ToastUtils;

/**
 * text input callback
 */
public final class TextInputWatcher implements TextWatcher {

    public final VideoClipsActivity activity;

    public TextInputWatcher(VideoClipsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @SuppressLint("StringFormatMatches")
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The watcher only warns and never shortens the text, so a 51-character string still
        // reaches C.M and C.L below.
        if (s.length() > 50) {
            ToastUtils.makeText(activity, String.format(Locale.ROOT, activity.getResources().getString(R.string.most_text), 50));
            ToastUtils.show();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (TextUtils.isEmpty(s) || s.length() == 0) {
            activity.C.B0.postValue(true);
        }
        activity.C.M.postValue(s.toString());
        activity.C.L.postValue(s.toString());
    }

}
