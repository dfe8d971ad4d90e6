/*
 * Pager adapter with one page per content item, each page being a new item fragment built from the
 * item at its position.
 */
package ui.callbacks;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.huawei.hms.audioeditor.ui.editor.panel.fragments.SoundEffectItemFragment;
import app.materials.model.IxleZaContent;

import java.util.List;

public final class SoundEffectPagerAdapter extends FragmentStateAdapter {
    public final List<IxleZaContent> items;

    public SoundEffectPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle, List<IxleZaContent> items) {
        super(fragmentManager, lifecycle);
        // The list is kept as passed, not copied; getItemCount reads its current size.
        this.items = items;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // The pager asks only for positions 0 to size - 1, as reported by getItemCount.
        return SoundEffectItemFragment.newInstance(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
