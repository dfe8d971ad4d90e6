// Stands in for the HMS video editor UI kit's audio picker screen (the kit is not served): a picked
// local track is handed back to the caller as the result (extras "audio_path", "audio_name").
package com.huawei.hms.videoeditor.ui.mediaeditor.audio.activity;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

public class AudioPickActivity extends FragmentActivity {
    /** The search box. */
    public android.widget.EditText r;

    public void J(String path, String name) {
        setResult(RESULT_OK, new Intent().putExtra("audio_path", path).putExtra("audio_name", name));
        finish();
    }
}
