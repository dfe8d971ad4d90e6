// Stands in for the HMS video editor UI kit's sticker pager adapter (the kit is not served): one
// sticker page per column.
package adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.huawei.hms.videoeditor.ui.mediaeditor.sticker.fragment.StickerItemFragment;

import java.util.List;

public class PanelPagerAdapter extends FragmentStateAdapter {
    public final List<?> columns;

    public PanelPagerAdapter(FragmentManager manager, Lifecycle lifecycle, List<?> columns) {
        super(manager, lifecycle);
        this.columns = columns;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        StickerItemFragment page = new StickerItemFragment();
        page.column = (material.MaterialItem) columns.get(position);
        return page;
    }

    @Override
    public int getItemCount() {
        return columns.size();
    }
}
