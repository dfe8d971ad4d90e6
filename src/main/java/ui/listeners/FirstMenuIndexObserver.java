/*
 * Observer that maps a clicked menu id to a first-menu page index and passes it to
 * setCurrentFirstMenu on b_3 of the shared k_2 instance.
 */
package ui.listeners;

import androidx.lifecycle.Observer;

import com.huawei.hms.videoeditor.ui.mediaeditor.menu.k_2;

public final class FirstMenuIndexObserver implements Observer {
    @Override
    public void onChanged(Object o) {
        // The value must be a non-null Integer; null fails unboxing.
        int clickId = (int) o;
        k_2 menuRouter = k_2.b.a;
        int currentFirstPage;
        // Ids 102 to 107 map to pages 1 to 6 (id minus 101, so 104 gives 3); any other id, such as
        // 101 or 108, gives page 0.
        switch (clickId) {
            case 102:
                currentFirstPage = 1;
                break;
            case 103:
                currentFirstPage = 2;
                break;
            case 104:
                currentFirstPage = 3;
                break;
            case 105:
                currentFirstPage = 4;
                break;
            case 106:
                currentFirstPage = 5;
                break;
            case 107:
                currentFirstPage = 6;
                break;
            default:
                currentFirstPage = 0;
                break;
        }
        menuRouter.b_3.setCurrentFirstMenu(currentFirstPage);
    }
}
