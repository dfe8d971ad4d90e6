// Stands in for the video editor kit's MusicLocalFragment (not in this repository): the local music tab of the audio
// picker. Its Name and Date buttons (the app's ScreenActionListener 7 and FragmentClickListener 9) sort the songs of
// its list page (LocalLocalMusicFragment) by the order D (1: by title, 2: newest first); x redraws the list.
package com.huawei.hms.videoeditor.ui.mediaeditor.audio.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.huawei.hms.videoeditor.ui.common.BaseFragment;

public class MusicLocalFragment extends BaseFragment {
    public int D;
    public int redraws;
    /** The songs' list page. */
    public final LocalLocalMusicFragment list = new LocalLocalMusicFragment();

    public void a(int order) {
        D = order;
    }

    public void x() {
        redraws++;
        list.show(D);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout page = new LinearLayout(requireContext());
        page.setOrientation(LinearLayout.VERTICAL);
        LinearLayout sort = buttons(requireContext(), new String[] {"Name", "Date"},
                new com.welsalia.stop.watch.fragment.ScreenActionListener(this, 7),
                new com.welsalia.common.module.mine.shortcut.FragmentClickListener(this, 9));
        page.addView(sort);
        FrameLayout songs = new FrameLayout(requireContext());
        songs.setId(View.generateViewId());
        page.addView(songs, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        return page;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getChildFragmentManager().beginTransaction().add(((ViewGroup) view).getChildAt(1).getId(), list).commitNow();
    }
}
