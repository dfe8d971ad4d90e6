// Stands in for the HMS video editor UI kit's audio picker screen (the kit is not served): Back (the app's
// ViewClickListener 6), the search box r with its Clear button (ParamClickListener 5; a tap elsewhere on the screen
// takes the box's focus away, DispatchingClickListener 10) over the local music tab (MusicLocalFragment). A picked
// local track is handed back to the caller as the result (extras "audio_path", "audio_name").
package com.huawei.hms.videoeditor.ui.mediaeditor.audio.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.huawei.hms.videoeditor.ui.common.BaseFragment;
import com.huawei.hms.videoeditor.ui.mediaeditor.audio.fragment.MusicLocalFragment;

public class AudioPickActivity extends FragmentActivity {
    /** The search box. */
    public android.widget.EditText r;

    public void J(String path, String name) {
        setResult(RESULT_OK, new Intent().putExtra("audio_path", path).putExtra("audio_name", name));
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setOnClickListener(new app.click.DispatchingClickListener(this, 10));
        r = new EditText(this);
        r.setHint("Search");
        root.addView(BaseFragment.row(this, 1, BaseFragment.word(this, "Back", new app.editor.click.ViewClickListener(this, 6)),
                r, BaseFragment.word(this, "Clear",
                        new com.ralvenex.liandianqi.module.mine.params.click.ParamClickListener(this, 5))));
        FrameLayout tab = new FrameLayout(this);
        tab.setId(View.generateViewId());
        root.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        getSupportFragmentManager().beginTransaction().add(tab.getId(), new MusicLocalFragment()).commitNow();
    }
}
