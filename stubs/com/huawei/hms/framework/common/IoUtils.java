// Stand-in for HMS framework-common IoUtils: quiet closing.
package com.huawei.hms.framework.common;

import java.io.Closeable;
import java.io.IOException;

public class IoUtils {
    public static void closeSecure(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }

    public static void close(Closeable closeable) {
        closeSecure(closeable);
    }
}
