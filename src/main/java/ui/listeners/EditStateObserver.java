/*
 * LiveData observer that casts each value to a_2 and dispatches on the ordinal of its b field to
 * one of three calls on menu.B.
 */
package ui.listeners;

import androidx.lifecycle.Observer;

import com.huawei.hms.videoeditor.ui.mediaeditor.materialedit.a_2;
import com.huawei.hms.videoeditor.ui.mediaeditor.menu.MenuFragment;

/**
 * 监听编辑状态
 */
public final class EditStateObserver implements Observer {
    public final MenuFragment menu;

    public EditStateObserver(MenuFragment menu) {this.menu = menu;}

    @Override
    public void onChanged(Object o) {
        a_2 actEventMsg = (a_2) o;
        // Only ordinals 2, 3 and 4 act; any other ordinal is ignored, and a null value throws when
        // b is read.
        switch (actEventMsg.b.ordinal()) {
            case 3:
                // Ordinal 3 is skipped while menu.z.n0 is true.
                if (!menu.z.n0) {
                    menu.B.o();
                }
                break;
            case 2:
                menu.B.n();
                break;
            case 4:
                menu.B.p();
                break;
        }
    }
}
