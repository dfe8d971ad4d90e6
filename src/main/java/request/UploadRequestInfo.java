package request;

/**
 * A file upload request.
 */
public class UploadRequestInfo extends com.huawei.hms.network.file.api.a_2 {
}
