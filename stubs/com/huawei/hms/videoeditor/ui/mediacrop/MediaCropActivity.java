// Stands in for the video editor kit's crop page (not served), opened by the media preview's Crop (the app's
// ScreenActionListener 12, request 1003) on the media "media_data": a video ("media_duration" over 0) is cropped in
// MediaCropVideoFragment, a picture in MediaCropImageFragment; each hands its crop back as "crop_result_data".
package com.huawei.hms.videoeditor.ui.mediacrop;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.huawei.hms.videoeditor.ui.mediacrop.fragment.MediaCropImageFragment;
import com.huawei.hms.videoeditor.ui.mediacrop.fragment.MediaCropVideoFragment;

import java.util.function.BiConsumer;

public class MediaCropActivity extends FragmentActivity {
    /** The crop box ratios offered, wide by high. */
    private static final int[][] RATIOS = {{1, 1}, {4, 3}, {3, 4}, {16, 9}, {9, 16}};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout page = new FrameLayout(this);
        page.setId(View.generateViewId());
        setContentView(page);
        getSupportFragmentManager().beginTransaction().add(page.getId(), getIntent().getLongExtra("media_duration", 0) > 0
                ? new MediaCropVideoFragment() : new MediaCropImageFragment()).commitNow();
    }

    /**
     * A row of the ratio words (each hands its ratio, wide and high, to pick), then the page's own buttons: words and
     * their listeners in turn.
     */
    public static LinearLayout bar(Context context, BiConsumer<Integer, Integer> pick, Object... buttons) {
        LinearLayout bar = new LinearLayout(context);
        for (int[] ratio : RATIOS) {
            bar.addView(com.huawei.hms.videoeditor.ui.common.BaseFragment.word(context, ratio[0] + ":" + ratio[1], view -> pick.accept(ratio[0], ratio[1])));
        }
        for (int i = 0; i < buttons.length; i += 2) {
            bar.addView(com.huawei.hms.videoeditor.ui.common.BaseFragment.word(context, (String) buttons[i], (View.OnClickListener) buttons[i + 1]));
        }
        return bar;
    }
}
