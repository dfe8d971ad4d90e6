// Stand-in for the HMS video editor UI's text style panel (com.huawei.hms.videoeditor.ui.mediaeditor.texts.fragment.EditTextStyleFragment):
// the shadow page's seek bar q, pager v and the fragment's value holder y.
package com.huawei.hms.videoeditor.ui.mediaeditor.texts.fragment;

import android.widget.SeekBar;

import androidx.fragment.app.Fragment;

import com.huawei.hms.videoeditor.ui.mediaeditor.audio.fragment.FadeInAndOutFragment;

public class EditTextStyleFragment extends Fragment {
    public static final int R_2 = 0;
    /** Whether a back press stays on the panel, and the host activity. */
    public boolean L;
    /** Whether the style page is shown. */
    public Boolean I;

    public androidx.fragment.app.FragmentActivity n;

    @Override
    public void onAttach(@androidx.annotation.NonNull android.content.Context context) {
        super.onAttach(context);
        n = requireActivity();
    }

    /** The context, under the letter the kit's observers use. */
    public android.content.Context getV() {
        return getContext();
    }

    /** The style list: when its load started (O), whether it is loading (N), the page (H), the
     * loading view (u), the rows (B) and their adapter (C). */
    public long O;
    public boolean N;
    public int H;
    public com.huawei.hms.audioeditor.ui.common.widget.dialog.LoadingIndicatorView u;
    public final java.util.List<Object> B = new java.util.ArrayList<>();
    public androidx.recyclerview.widget.RecyclerView.Adapter<?> C;

    public FadeInAndOutFragment.ValueHolder y = new FadeInAndOutFragment.ValueHolder();

    /** A pager whose swiping can be turned off. */
    public interface ScrollSwitch {
        void setScrollEnabled(boolean enabled);
    }

    public static class ViewPagerAdapter {
        public EditTextStyleFragment this$0;

        public static class ShadowColorHolder {
            public ViewPagerAdapter this$1;
            public SeekBar q;
            public ScrollSwitch v;
        }

        public static class SetTypeHolder {
            public ScrollSwitch n;
        }
    }
}
