// Stand-in for the HMS video editor UI kit's media preview page (not served), opened for a result (request 1000) by the
// picker's strip (the app's MultiClickListener: the item its selection holds as d) or by the audio extract list (the
// item "mediainfo", "bus_type"). It names the media s and shows Play (the app's DispatchingClickListener default: E
// plays, K() stops it, L() plays it), the pick box u (ClickHandler default: picks or drops s in the picked media t, shared
// with the picker), Crop (ScreenActionListener 12: the crop page, request 1003, whose crop goes into s) and Done.
package com.huawei.hms.videoeditor.ui.mediapick.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.hms.videoeditor.ui.mediapick.adapter.MediaPickSelectAdapter;

import java.io.File;

import app.media.MediaInfo;

public class MediaPreviewActivity extends Activity {
    public static final int L = 0;
    public android.view.View r;
    /** The play position (F) with its seek bar (w) and time label (x). */
    public long F;
    public android.widget.SeekBar w;
    public android.widget.TextView x;
    public boolean E;
    /** The picking mode (I), the select box u with the pick's number, the previewed media s and whether it plays (D). */
    public int I;
    public android.widget.TextView u;
    public app.media.MediaInfo s;
    public boolean D;
    /** The picked media, shared with the picker. */
    public MediaPickSelectAdapter.Selection t = new MediaPickSelectAdapter.Selection();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MediaPickSelectAdapter.Selection open = MediaPickSelectAdapter.Selection.open;
        s = getIntent().getParcelableExtra("mediainfo");
        if (s == null && open != null && open.d instanceof MediaInfo) {
            t = open;
            s = (MediaInfo) open.d;
        }
        I = getIntent().getIntExtra("bus_type", 0);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView name = new TextView(this);
        name.setText(s == null ? "" : new File(s.path).getName());
        root.addView(name);
        LinearLayout bar = new LinearLayout(this);
        r = com.huawei.hms.videoeditor.ui.common.BaseFragment.word(this, "Play", new app.click.DispatchingClickListener(this, 16));
        u = com.huawei.hms.videoeditor.ui.common.BaseFragment.word(this, s != null && s.codecType > 0 ? String.valueOf(s.codecType) : "Pick",
                new app.listeners.ClickHandler(this, 6));
        u.setSelected(s != null && t.selectedItems.contains(s));
        for (View control : new View[] {r, u, com.huawei.hms.videoeditor.ui.common.BaseFragment.word(this, "Crop",
                new com.welsalia.stop.watch.fragment.ScreenActionListener(this, 12)), com.huawei.hms.videoeditor.ui.common.BaseFragment.word(this, "Done", view -> finish())}) {
            bar.addView(control);
        }
        root.addView(bar);
        setContentView(root);
    }

    public void K() {
        E = false;
        ((TextView) r).setText("Play");
    }

    public void L() {
        E = true;
        ((TextView) r).setText("Stop");
    }

    /** The crop page's crop (request 1003) goes into the previewed media: its corners in GL coordinates. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        MediaInfo crop = data == null ? null : data.getParcelableExtra("crop_result_data");
        if (requestCode == 1003 && resultCode == RESULT_OK && crop != null && s != null) {
            s.scaleX = crop.scaleX;
            s.scaleY = crop.scaleY;
            s.translateX = crop.translateX;
            s.translateY = crop.translateY;
        }
    }
}
