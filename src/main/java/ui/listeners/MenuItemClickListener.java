/*
 * Click listener that, when the bean's enable field is 1, passes the stored position to b on the
 * menu's y listener.
 */
package ui.listeners;

import android.view.View;

import com.huawei.hms.videoeditor.ui.mediaeditor.menu.l_2;

public final class MenuItemClickListener implements View.OnClickListener {
    public final l_2 menu;
    public final EditMenuBean bean;
    public final int position;

    public MenuItemClickListener(l_2 menu, EditMenuBean bean, int index, int position) {
        this.menu = menu;
        this.bean = bean;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // enable is read at click time, so later changes to the bean take effect.
        boolean isValid = bean.enable == 1;
        if (isValid) {
            l_2.a_2 listener = menu.y;
            // With no listener attached, an enabled click is dropped.
            if (listener != null) {
                listener.b(position);
            }
        }
    }
}
