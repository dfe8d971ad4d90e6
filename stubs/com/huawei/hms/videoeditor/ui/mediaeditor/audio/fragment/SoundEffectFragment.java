// Stands in for the video editor kit's SoundEffectFragment (not in this repository): the sound effect
// page, closed with s.onBackPressed(); a(item) takes the chosen effect for the video's lane.
package com.huawei.hms.videoeditor.ui.mediaeditor.audio.fragment;

import com.huawei.hms.videoeditor.ui.common.BaseFragment;

import material.MaterialItem;

public class SoundEffectFragment extends BaseFragment {
    public MaterialItem added;

    public void a(MaterialItem item) {
        added = item;
    }
}
