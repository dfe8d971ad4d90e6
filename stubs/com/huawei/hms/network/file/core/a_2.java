// Stand-in for the HMS network kit's remote switch store (com.huawei.hms.network.file.core): no switch is
// configured, so every switch reads as off.
package com.huawei.hms.network.file.core;

public final class a_2 {
    /** A switch: its key a and its default b. */
    public static final class a_3 {
        public final String a;
        public final Object b;

        public a_3(String a, Object b) {
            this.a = a;
            this.b = b;
        }
    }

    /** The decision-tree switch; none here. */
    public static a_3 c;

    private a_2() {
    }

    /** The configured value for key, or null when none is set. */
    public static String b(String key) {
        return null;
    }
}
