// Stands in for the video editor kit's text template view model (R8 name e_2, not in this repository): q, the template
// chosen.
package com.huawei.hms.videoeditor.ui.common;

import androidx.lifecycle.MutableLiveData;

import material.MaterialItem;

public class e_2 {
    public final MutableLiveData<MaterialItem> q = new MutableLiveData<>();
    /** The chosen template was deselected (true) or a template was chosen (false). */
    public final MutableLiveData<Boolean> r = new MutableLiveData<>();
}
