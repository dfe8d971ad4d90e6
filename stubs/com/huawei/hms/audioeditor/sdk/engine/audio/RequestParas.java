// Stand-in for the HMS audio editor SDK's sound-field request (RequestParas): the switches a, b_3, c, h
// and the integer parameter arrays.
package com.huawei.hms.audioeditor.sdk.engine.audio;

import java.util.Arrays;

public class RequestParas {
    public int a;
    public int b_3;
    public int c;
    public int h;
    public int[] intParams = new int[10];
    public int[] extraParams = new int[10];

    /** A copy. */
    public RequestParas a() {
        RequestParas copy = new RequestParas();
        copy.a = a;
        copy.b_3 = b_3;
        copy.c = c;
        copy.h = h;
        copy.intParams = intParams.clone();
        copy.extraParams = extraParams.clone();
        return copy;
    }

    @Override
    public String toString() {
        return "RequestParas{" + a + "," + b_3 + "," + c + "," + h + "," + Arrays.toString(intParams) + "}";
    }
}
