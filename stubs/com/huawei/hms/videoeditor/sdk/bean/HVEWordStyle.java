// Stands in for the HMS video editor SDK, which is not served: a text's style, as plain data.
package com.huawei.hms.videoeditor.sdk.bean;

public class HVEWordStyle {
    /** The style material's id. */
    public String A;
    /** Colours (ARGB): n font (white to start with), o background, p stroke, r shadow. */
    public int n = 0xFFFFFFFF;
    public int o;
    public int p;
    public int r;
    /** Stroke width. */
    public int q;
    /** Shadow distance (in font sizes), angle (degrees) and blur. */
    public float s;
    public float t;
    public float u;
    public int v;
    public boolean y;
    /** Font size. */
    public int z = 72;

    /** Copies every field of style into this one. */
    public void a(HVEWordStyle style) {
        A = style.A;
        n = style.n;
        o = style.o;
        p = style.p;
        r = style.r;
        q = style.q;
        s = style.s;
        t = style.t;
        u = style.u;
        v = style.v;
        y = style.y;
        z = style.z;
    }
}
