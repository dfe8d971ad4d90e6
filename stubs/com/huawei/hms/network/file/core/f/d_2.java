// Stand-in for the HMS network kit's typed task factory (not served): it wraps a base factory.
package com.huawei.hms.network.file.core.f;

public class d_2<R, T extends f_2<R>> {
    public final a_2 base;

    public d_2(a_2 base) {
        this.base = base;
    }
}
