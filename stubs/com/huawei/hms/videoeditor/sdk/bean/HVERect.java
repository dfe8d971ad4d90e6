// Stands in for the HMS video editor SDK, which is not served: a rectangle in the text layout
// (a left, b top, c right, d bottom; y grows downward).
package com.huawei.hms.videoeditor.sdk.bean;

public class HVERect {
    public float a;
    public float b;
    public float c;
    public float d;

    public HVERect() {
    }

    public HVERect(float left, float top, float right, float bottom) {
        a = left;
        b = top;
        c = right;
        d = bottom;
    }
}
