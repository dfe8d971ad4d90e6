// Stand-in for the HMS network kit's file-transfer constants (not served): the result codes callers name.
package com.huawei.hms.network.file.core;

public final class Constants {
    private Constants() {
    }

    public enum ErrorCode {
        SUCCESS(0),
        REQUEST_UPDATE_REQUEST_ERROR(1101),
        TASK_DOWNLOAD_HTTP_ERROR(1201),
        TASK_DOWNLOAD_CHECK_ERROR(1202),
        TASK_UPLOAD_PARAMS_COMMON_ERROR(1301);

        public final int code;

        ErrorCode(int code) {
            this.code = code;
        }
    }
}
