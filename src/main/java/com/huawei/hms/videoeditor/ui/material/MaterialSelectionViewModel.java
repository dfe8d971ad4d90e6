/*
 * Holds the selection state of the resource browser as shared LiveData and sets, with no logic of
 * its own; selectAll starts true, while the other values start empty or unset.
 */
package com.huawei.hms.videoeditor.ui.material;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.materials.listeners.TextStyleState;

import java.util.HashSet;
import java.util.List;

/**
 * ViewModel holding selection state of the resource browser.
 */
public class MaterialSelectionViewModel extends AndroidViewModel {

    /** Starts as true. */
    public final MutableLiveData<Boolean> selectAll = new MutableLiveData<>(true);

    public final MutableLiveData<TextStyleState> selectedMaterial = new MutableLiveData<>();

    public final MutableLiveData<List<TextStyleState>> materialList = new MutableLiveData<>();

    public final MutableLiveData<List<TextStyleState>> filteredList = new MutableLiveData<>();

    /**
     * These sets are exposed directly, so callers add and remove ids and names themselves;
     * duplicates collapse as in any HashSet.
     */
    public HashSet<String> selectedIds = new HashSet<>();

    public HashSet<String> selectedNames = new HashSet<>();

    public MaterialSelectionViewModel(@NonNull Application application) {
        super(application);
    }

}
