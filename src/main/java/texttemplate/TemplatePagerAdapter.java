/*
 * ViewPager2 adapter with one TextTemplateItemFragment page per MaterialItem. Each page is created
 * on demand with the item's column id, path and type as arguments, and the page count always
 * equals the current size of the stored list.
 */
package texttemplate;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import material.MaterialItem;

import com.huawei.hms.videoeditor.ui.mediaeditor.texts.texttemplate.fragment.TextTemplateItemFragment;

import java.util.List;

public final class TemplatePagerAdapter extends FragmentStateAdapter {
    public final List items;

    public TemplatePagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle, List materials) {
        super(fragmentManager, lifecycle);
        // The list reference is kept as given, so getItemCount reflects the list's current size.
        items = materials;
    }

    @Override
    @NonNull
    public final Fragment createFragment(int position) {
        // position ranges from 0 to getItemCount()-1. An element that is not a MaterialItem throws
        // ClassCastException.
        MaterialItem materialItem = (MaterialItem) items.get(position);
        int i = TextTemplateItemFragment.N;
        Bundle bundle = new Bundle();
        bundle.putString("columnId", materialItem.columnId);
        bundle.putString("columnPath", materialItem.columnPath);
        bundle.putInt("columnType", materialItem.getType());
        TextTemplateItemFragment textTemplateItemFragment = new TextTemplateItemFragment();
        // Passing the values through arguments keeps them with the fragment when the system
        // recreates it.
        textTemplateItemFragment.setArguments(bundle);
        return textTemplateItemFragment;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }
}
