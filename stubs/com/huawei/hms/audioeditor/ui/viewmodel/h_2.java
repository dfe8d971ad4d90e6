// Stand-in for the HMS audio editor kit's fade panel view model (com.huawei.hms.audioeditor.ui.viewmodel.h_2):
// the timeline view model (n) and the selected clip's fade in (o) and fade out (p) in ms.
package com.huawei.hms.audioeditor.ui.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

public class h_2 extends AndroidViewModel {
    public t_2 n;
    public int o;
    public int p;

    public h_2(@NonNull Application application) {
        super(application);
    }
}
