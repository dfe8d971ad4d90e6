/*
 * Defines the shared multipart/form-data media type and public fields for one upload request and
 * its task; the constructor assigns neither field.
 */
package upload;

import com.huawei.hms.network.base.common.MediaType;
import com.huawei.hms.network.file.api.GlobalRequestConfig;
import com.huawei.hms.network.httpclient.HttpClient;

public final class UploadManager {
    public static final MediaType MULTIPART_FORM_DATA = MediaType.parse("multipart/form-data");
    public RequestHolder uploadRequest;
    public UploadTask uploadTask;

    public UploadManager(GlobalRequestConfig config,HttpClient httpClient){}
}
