// Stands in for the HMS video editor SDK, which is not served: an export's video settings.
package com.huawei.hms.videoeditor.sdk.bean;

public class HVEVideoProperty {
    /** Width, height and frame rate. */
    public int a;
    public int b;
    public int c;
}
