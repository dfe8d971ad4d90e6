package app.upload;

import java.util.Map;

/** A file upload: its form params and the files (by form name) to send. */
public final class UploadRequest {
    public final Map params;
    public final Map files;

    public UploadRequest(Map params, Map files) {
        this.params = params;
        this.files = files;
    }
}
