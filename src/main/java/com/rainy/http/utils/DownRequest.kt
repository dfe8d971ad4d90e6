/*
 * Holds the parameters of one file download request.
 */
package com.rainy.http.utils

data class DownRequest(val range: Long, val destPath: String, val url: String, val name: String,
                       val bufferSize: Long, val tag: String?) {

    /**
     * Starts from range 0 with 1024-byte reads and no tag.
     */
    constructor(destPath: String, url: String, name: String) : this(0L, destPath, url, name, 1024L, null)
}
