// Stand-in for the HMS video editor kit's crop screen (MediaCropVideoFragment), with the members its callers use:
// the clip (z), the crop result (M: pitch wide by saturation high), the fitted size (Q wide, R_2 high) and
// the crop view (C). It shows the picked video ("media_data") in the preview holder E, with the play button l0 (a tap
// on the preview plays or pauses it: the app's ViewClickListener 5), its length (f0, ActionRunnable 4) and a ratio row: a
// ratio lays the crop box out (the app's u1_2 5, the box's ratio taken from M), crops the clip to the centred box (the
// app's CutHandler) and redraws the box (UiActionRunnable 5); Done (ScreenActionListener 5) hands the crop back.
package com.huawei.hms.videoeditor.ui.mediacrop.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.huawei.hms.videoeditor.sdk.asset.HVEEffectAsset;
import com.huawei.hms.videoeditor.sdk.asset.VideoAsset;
import com.huawei.hms.videoeditor.ui.common.shot.VideoCropView;
import com.huawei.hms.videoeditor.ui.mediacrop.MediaCropActivity;

import java.lang.ref.WeakReference;

import app.media.MediaInfo;

public class MediaCropVideoFragment extends Fragment {
    public HVEEffectAsset z;
    /** The selected length's text, and the crop range listener (c) that sets it. */
    public android.widget.TextView f0;

    public static class c {
        public final MediaCropVideoFragment this$0;

        public c(MediaCropVideoFragment fragment) {
            this$0 = fragment;
        }
    }
    /** The crop result; pitch wide by saturation high starts 1:1. */
    public final app.media.MediaInfo M = new app.media.MediaInfo();

    {
        M.pitch = 1f;
        M.saturation = 1f;
    }

    public static final int z0 = 0;
    /** The crop mode P (1: crop box only), the trims x0 and y0, the clip's position N, the host s and the
     *  preview holder E. */
    public int P;
    public long x0;
    public long y0;
    public int N;
    public androidx.fragment.app.FragmentActivity s;
    public android.view.ViewGroup E;
    public float Q;
    public float R_2;
    public VideoCropView C;
    /** Playing (S), paused by the user (o0), the play button shown while paused (l0) and the editor (y). */
    public boolean S;
    public boolean o0;
    public android.view.View l0;
    public com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor y;
    /** The video being cropped, and the page's canvas: the video's frame. */
    private MediaInfo media;
    private int width;
    private int height;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        s = requireActivity();
        media = s.getIntent().getParcelableExtra("media_data");
        width = media.width > 0 ? media.width : 1080;
        height = media.height > 0 ? media.height : 1920;
        y = new HuaweiVideoEditor(width, height);
        y.m().o = media.duration;
        z = clip();
        LinearLayout root = new LinearLayout(s);
        root.setOrientation(LinearLayout.VERTICAL);
        E = new FrameLayout(s);
        C = new VideoCropView(s);
        E.addView(C);
        TextView play = new TextView(s);
        play.setText("Play");
        l0 = play;
        E.addView(l0);
        E.setOnClickListener(new app.editor.click.ViewClickListener(this, 5));
        f0 = new TextView(s);
        root.addView(f0);
        new app.common.ActionRunnable(4, new c(this), java.math.BigDecimal.valueOf(media.duration / 1000.0)).run();
        root.addView(MediaCropActivity.bar(s, this::crop, "Done", new com.welsalia.stop.watch.fragment.ScreenActionListener(this, 5)));
        root.addView(E, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        return root;
    }

    /** The video as a clip filling the page's canvas. */
    private VideoAsset clip() {
        VideoAsset clip = new VideoAsset(new WeakReference<>(y), media.path, media.duration, width, height);
        clip.fitToCanvas(width, height);
        return clip;
    }

    /** Crops the video to the centred box of ratio wide:high. */
    private void crop(int wide, int high) {
        z = clip();
        M.saturation = wide;
        M.pitch = high;
        new com.google.android.exoplayer2.u1_2(this, 5).run();
        callback.CutHandler cutter = new callback.CutHandler(z.transform, new WeakReference<>(y));
        if (cutter.computeCut(Q, R_2, width, height)) {
            z.setCut(cutter.cut);
        }
        C.post(new app.ui.dispatch.UiActionRunnable(C, 5));
    }
}
