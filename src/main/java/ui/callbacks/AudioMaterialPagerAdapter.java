/*
 * Pager adapter whose only page is a fragment owned by the given panel. It keeps the panel and
 * reads the panel's soundEffectFragment field each time the pager asks for a page.
 */
package ui.callbacks;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.huawei.hms.audioeditor.ui.editor.panel.fragments.AudioMaterialPanelFragment;

/**
 * Always exactly one page. createFragment hands back the panel's existing soundEffectFragment rather than
 * creating a fragment.
 */
public final class AudioMaterialPagerAdapter extends FragmentStateAdapter {
    public final AudioMaterialPanelFragment panel;

    public AudioMaterialPagerAdapter(AudioMaterialPanelFragment fragment, FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
        this.panel = fragment;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Position is not read. With a count of 1 the pager only asks for position 0, so the
        // panel's field must already be set before the pager binds.
        return panel.soundEffectFragment;
    }

    @Override
    public int getItemCount() {
        return 1;
    }
}
