/*
 * Observer that forwards each integer value to e on the shared k_2 instance.
 */
package ui.listeners;

import androidx.lifecycle.Observer;

import com.huawei.hms.videoeditor.ui.mediaeditor.menu.k_2;

public final class MenuActionObserver implements Observer {
    @Override
    public void onChanged(Object o) {
        int action = (int) o;
        k_2.b.a.e(action);
    }
}
