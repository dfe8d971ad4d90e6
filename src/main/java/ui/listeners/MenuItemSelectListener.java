/*
 * Selection listener for an EditMenuContentLayout that records the selected position, clears the
 * layout's r collection, hides its o view and refreshes its l_2 adapter. If the layout's y
 * listener is set, it is cast to n_2 to reach the owning MenuFragment. That fragment gets o.R(),
 * the static MenuFragment.k() and p reset to 0. When both A and z are present, A's C is reset to
 * 0, its B flag is set, and the selected EditMenuBean is posted to y.n.
 */
package ui.listeners;

import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import app.log.ZipUtil;
import com.huawei.hms.videoeditor.ui.mediaeditor.materialedit.o_2;
import com.huawei.hms.videoeditor.ui.mediaeditor.menu.EditMenuContentLayout;
import com.huawei.hms.videoeditor.ui.mediaeditor.menu.MenuFragment;
import com.huawei.hms.videoeditor.ui.mediaeditor.menu.k_2;
import com.huawei.hms.videoeditor.ui.mediaeditor.menu.l_2;
import com.huawei.hms.videoeditor.ui.mediaeditor.menu.n_2;
import tagstyle.ColorRange;
import selection.OnItemSelectedListener;
import util.DimenUtil;

import java.util.ArrayList;

/**
 * 点击EditMenuContentLayout中的item
 */
public final class MenuItemSelectListener implements OnItemSelectedListener {
    public final EditMenuContentLayout contentLayout;

    public MenuItemSelectListener(EditMenuContentLayout layout) {
        this.contentLayout = layout;
    }

    @Override
    public void onItemSelected(int position, Object oldItem, Object newItem) {
        ColorRange color = (ColorRange) newItem;
        // Reselecting the current position is ignored only when the new item's enabled flag is
        // true; a disabled item at the same position goes through.
        if (contentLayout.x == position && color.enabled) {
            return;
        }
        ArrayList items = contentLayout.s;
        // A null list or an out-of-range position leaves x and everything else unchanged, since x
        // is written only after this check.
        if (items == null || position >= items.size()) {
            return;
        }
        contentLayout.x = position;
        EditMenuBean menuBean = (EditMenuBean) items.get(position);
        contentLayout.r.clear();
        contentLayout.o.setVisibility(View.GONE);
        l_2 adapter = contentLayout.u;
        if (!ZipUtil.isBlank("")) {
            Paint paint = new Paint();
            Rect rect = new Rect();
            paint.getTextBounds("", 0, 0, rect);
            // Screen width divided by 6.5 and truncated: 1080 px gives 166, and maxSize then
            // subtracts 4 dp converted to pixels.
            int sizeTitle = (int) (DimenUtil.getScreenWidth(contentLayout.getContext()) / 6.5F);
            int maxSize = sizeTitle - DimenUtil.dp2Px(contentLayout.getContext(), 4.0F);
            adapter.x = rect.width() > maxSize;
        }
        adapter.notifyDataSetChanged();
        EditMenuContentLayout.a_2 listener = contentLayout.y;
        if (listener != null) {
            // The cast expects y to be an n_2; any other implementation throws ClassCastException.
            MenuFragment fragment = ((n_2) listener).a;
            fragment.o.R();
            MenuFragment.k();
            fragment.p = 0;
            o_2 materialEdit = fragment.A;
            // Without A or z the fragment is still reset, but nothing is posted.
            if (materialEdit != null && fragment.z != null) {
                materialEdit.C = 0;
                materialEdit.B = true;
                fragment.y.n.postValue(menuBean);
                int menuId = fragment.p;
                if (menuId == 108 || menuId == 109) {
                    k_2.b.a.e(menuId);
                }
            }
        }
    }
}
