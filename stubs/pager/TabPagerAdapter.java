// Stands in for the video editor kit's effect pager adapter (not in this repository): one effect page
// per column.
package pager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.huawei.hms.videoeditor.ui.mediaeditor.effect.fragment.EffectItemFragment;

import java.util.List;

public class TabPagerAdapter extends FragmentStateAdapter {
    public final List<?> columns;

    public TabPagerAdapter(FragmentManager manager, Lifecycle lifecycle, List<?> columns) {
        super(manager, lifecycle);
        this.columns = columns;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        EffectItemFragment page = new EffectItemFragment();
        page.column = (material.MaterialItem) columns.get(position);
        return page;
    }

    @Override
    public int getItemCount() {
        return columns.size();
    }
}
