/*
 * Declares an unchecked exception for media errors that carries no message.
 */
package com.huawei.hms.videoeditor.ui.material;

public class MediaRuntimeException extends RuntimeException {
    public MediaRuntimeException() {
    }
}
