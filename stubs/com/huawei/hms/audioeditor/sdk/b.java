// Stand-in for the HMS audio editor SDK's engine state holder (com.huawei.hms.audioeditor.sdk.b).
package com.huawei.hms.audioeditor.sdk;

public class b {
    public volatile HuaweiAudioEditor.State a = HuaweiAudioEditor.State.IDLE;
}
