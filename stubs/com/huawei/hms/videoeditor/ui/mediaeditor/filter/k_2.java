// Stands in for the video editor kit's filter panel view model (not in this repository): the filter columns the
// column query found (columns, or the error text), and the filter applied with its strength (g).
package com.huawei.hms.videoeditor.ui.mediaeditor.filter;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import material.MaterialItem;
import model.ColumnItem;

public class k_2 {
    public final MutableLiveData<List<ColumnItem>> columns = new MutableLiveData<>();
    public final MutableLiveData<String> error = new MutableLiveData<>();
    public MaterialItem applied;
    public int strength;

    /** Applies item at strength. */
    public void g(MaterialItem item, int strength) {
        applied = item;
        this.strength = strength;
    }
}
