// Stand-in for the HMS network kit's file-transfer key holder (not served): one random AES key per process,
// made on first request when asked to create it.
package com.huawei.hms.network.file.a.j.b.j;

import java.security.SecureRandom;

public final class a_2 {
    private static byte[] key;

    private a_2() {
    }

    public static synchronized byte[] b(boolean create) {
        if (key == null && create) {
            key = new byte[16];
            new SecureRandom().nextBytes(key);
        }
        return key;
    }
}
