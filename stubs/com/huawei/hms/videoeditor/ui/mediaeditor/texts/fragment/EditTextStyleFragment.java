// Stand-in for the HMS video editor UI's text style panel (com.huawei.hms.videoeditor.ui.mediaeditor.texts.fragment.EditTextStyleFragment):
// the shadow page's seek bar q, pager v and the fragment's value holder y.
package com.huawei.hms.videoeditor.ui.mediaeditor.texts.fragment;

import android.widget.SeekBar;

import androidx.fragment.app.Fragment;

import com.huawei.hms.videoeditor.ui.mediaeditor.audio.fragment.FadeInAndOutFragment;

public class EditTextStyleFragment extends Fragment {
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
