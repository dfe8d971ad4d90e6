// Stand-in for the HMS network kit's NetworkCanceledExceptionImpl (not served): an IOException with its message.
package com.huawei.hms.network.exception;

import java.io.IOException;

public class NetworkCanceledExceptionImpl extends IOException {
    public NetworkCanceledExceptionImpl(String message) {
        super(message);
    }
}
