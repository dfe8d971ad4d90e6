// Stands in for the video editor kit's StickerItemFragment (not in this repository): the sticker rows H with adapter z, the
// error view A/B, the list C, loading D, the page I, the selection model E and the result model F.
package com.huawei.hms.videoeditor.ui.mediaeditor.sticker.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import com.huawei.hms.audioeditor.ui.common.widget.dialog.LoadingIndicatorView;
import com.huawei.hms.videoeditor.ui.common.BaseFragment;
import com.huawei.hms.videoeditor.ui.common.KitRowsAdapter;

import java.util.ArrayList;
import java.util.Map;

import material.MaterialItem;

public class StickerItemFragment extends BaseFragment {
    public static class Adapter extends KitRowsAdapter {
        public final Map<String, Object> v = downloading;
        public int A = -1;
    }

    public interface ResultCallback {
        void onResult(int position, int listPosition, MaterialItem content);
    }

    /** The sticker page's model: the chosen sticker p and the download result callback s. */
    public static class Model {
        public final MutableLiveData<Object> p = new MutableLiveData<>();
        public ResultCallback s;
    }

    public static final int N = 0;
    public final ArrayList<Object> H = new ArrayList<>();
    public final Adapter z = new Adapter();
    public final Model E = new Model();
    public final Model F = E;
    public FragmentActivity t;
    public View A;
    public TextView B;
    public View C;
    public LoadingIndicatorView D;
    public int I;
    public int J = -1;
}
