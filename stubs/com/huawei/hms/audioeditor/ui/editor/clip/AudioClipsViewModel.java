// Stand-in for the HMS audio editor kit's host view model (com.huawei.hms.audioeditor.ui.editor.clip.AudioClipsViewModel):
// the play time the host shows while the timeline is scrolled, and the engine once it is ready for the host.
package com.huawei.hms.audioeditor.ui.editor.clip;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class AudioClipsViewModel extends ViewModel {
    public final MutableLiveData<Long> playTime = new MutableLiveData<>();
    public final MutableLiveData<com.huawei.hms.audioeditor.sdk.HuaweiAudioEditor> editor = new MutableLiveData<>();
}
