// Stands in for the HMS video editor SDK, which is not served: a crop, as fractions of the frame
// (left, top, right, bottom) and the crop box's size.
package com.huawei.hms.videoeditor.sdk.bean;

public final class HVECut {
    public final float a;
    public final float b;
    public final float c;
    public final float d;
    public final float e;
    public final float f;

    public HVECut(float left, float top, float right, float bottom, float width, float height) {
        this.a = left;
        this.b = top;
        this.c = right;
        this.d = bottom;
        this.e = width;
        this.f = height;
    }

    /** The crop's corners in GL coordinates (-1..1, y up). */
    public float getGlLeftBottomX() {
        return a * 2f - 1f;
    }

    public float getGlLeftBottomY() {
        return 1f - d * 2f;
    }

    public float getGlRightTopX() {
        return c * 2f - 1f;
    }

    public float getGlRightTopY() {
        return 1f - b * 2f;
    }

    @Override
    public String toString() {
        return "HVECut{" + a + "," + b + "," + c + "," + d + " " + e + "x" + f + "}";
    }
}
