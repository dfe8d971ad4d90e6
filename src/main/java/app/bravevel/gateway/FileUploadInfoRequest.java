/*
 * Request parameters describing a file to upload: token, name, key, byte size, hash, a duration
 * given as text, and path. They are sent to the upload info path.
 */
package app.bravevel.gateway;

import httpbase.RequestParams;

public final class FileUploadInfoRequest extends RequestParams {

    public String uploadToken;
    public String fileName;
    public String fileKey;
    public long fileSize;
    public String fileHash;
    public String duration;
    public String path;

    public FileUploadInfoRequest() {
        super("/v1/bravevel/gateway/file/upload/info");
    }

}
