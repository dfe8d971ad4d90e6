// Stand-in for the HMS network kit's NetworkUnsupportedExceptionImpl (not served): an IOException with its message.
package com.huawei.hms.network.exception;

import java.io.IOException;

public class NetworkUnsupportedExceptionImpl extends IOException {
    public NetworkUnsupportedExceptionImpl(String message) {
        super(message);
    }
}
