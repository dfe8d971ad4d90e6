// Stand-in for the HMS network kit's file-transfer secure store (not served): keeps the probe ciphertext that
// SecureInitTask makes, in memory.
package com.huawei.hms.network.file.a.j.b.j;

import java.io.IOException;

public final class b {
    /** The stored probe ciphertext, null until set. */
    public static byte[] probe;

    private b() {
    }

    public static synchronized void a(byte[] encoded) {
        probe = encoded;
    }

    /** The kit's failure to set up its cipher. */
    public static final class a_2 extends IOException {
        public a_2(String message) {
            super(message);
        }
    }
}
