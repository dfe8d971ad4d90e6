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

    /** The styles listed and their adapter (names downloading, the selected row), whether one downloads, the
     *  loading and content views, and the helper bound to the selected style. */
    public final java.util.List<material.MaterialItem> materials = new java.util.ArrayList<>();
    public final StyleAdapter adapter = new StyleAdapter();
    public boolean downloading;
    public android.view.View loadingView;
    public android.view.View contentView;
    public final StyleHelper helper = new StyleHelper();

    public static class StyleAdapter extends com.huawei.hms.videoeditor.ui.common.KitRowsAdapter {
        public final java.util.Set<String> selectedItems = new java.util.HashSet<>();
        public int selectedPosition = -1;
    }

    /** The style applied to the text: its material id and name. */
    public static class StyleHelper {
        public String id;
        public String name;

        public void bind(String id, String name) {
            this.id = id;
            this.name = name;
        }
    }

    /** A pager whose swiping can be turned off. */
    public interface ScrollSwitch {
        void setScrollEnabled(boolean enabled);
    }

    public static class ViewPagerAdapter {
        public EditTextStyleFragment this$0;

        /** this$0 under the name other listeners use. */
        public EditTextStyleFragment getFragment() {
            return this$0;
        }

        public static class ShadowColorHolder {
            public ViewPagerAdapter this$1;
            public SeekBar q;
            public ScrollSwitch v;

            /** this$1 and q under the names other listeners use. */
            public ViewPagerAdapter getAdapter() {
                return this$1;
            }

            public SeekBar getO() {
                return q;
            }
        }

        public static class SetTypeHolder {
            public ScrollSwitch n;
        }
    }
}
