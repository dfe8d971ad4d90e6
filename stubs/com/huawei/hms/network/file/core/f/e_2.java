// Stand-in for the HMS network kit's file-transfer task type (not served).
package com.huawei.hms.network.file.core.f;

public interface e_2 {
    /** Task kind. */
    b c();

    enum b {
        DOWNLOAD,
        UPLOAD
    }
}
