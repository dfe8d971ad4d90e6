package com.huawei.hms.audioeditor.ui.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import java.util.List;

import app.materials.model.IxleZaContent;

/** MaterialsViewModel under the material panels' short names: n selected, o list, p error, q loading, r activity. */
public class r_2 extends MaterialsViewModel {
    public final MutableLiveData<IxleZaContent> n = selectedMaterial;
    public final MutableLiveData<List<IxleZaContent>> o = materialList;
    public final MutableLiveData<String> p = errorMessage;
    public final MutableLiveData<Boolean> q = loading;
    public FragmentActivity r;

    public r_2(@NonNull Application application) {
        super(application);
    }

    /** searchMaterials from the activity set in r. */
    public final void c(String keyword) {
        activity = r;
        searchMaterials(keyword);
    }
}
