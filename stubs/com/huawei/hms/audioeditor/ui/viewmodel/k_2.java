// Stand-in for the HMS audio editor kit's noise reduction panel view model (com.huawei.hms.audioeditor.ui.viewmodel.k_2):
// the style list (n), the chosen style index (o), the timeline view model (p), the list the panel fills once (q)
// and the application context (r).
package com.huawei.hms.audioeditor.ui.viewmodel;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import java.util.List;

import style.StyleItem;

public class k_2 extends AndroidViewModel {
    public final MutableLiveData<List<StyleItem>> n = new MutableLiveData<>();
    public final MutableLiveData<Integer> o = new MutableLiveData<>();
    public t_2 p;
    public List<StyleItem> q;
    public final Context r;

    public k_2(@NonNull Application application) {
        super(application);
        r = application;
    }
}
