// Stands in for the video editor kit's material pick model of the media picker (R8 name Wa, not in this repository): the
// chosen material p.
package com.huawei.hms.videoeditor.ui.material;

import androidx.lifecycle.MutableLiveData;

public class Wa {
    public final MutableLiveData<Object> p = new MutableLiveData<>();
}
