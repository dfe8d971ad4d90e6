package upload;

/**
 * The upload request an UploadManager is working on.
 */
public final class RequestHolder {
}
