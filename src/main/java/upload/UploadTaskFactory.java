/*
 * Specialises the generic task factory for upload requests and tasks, passing the base factory to
 * the parent.
 */
package upload;

import request.UploadRequestInfo;

public final class UploadTaskFactory
        extends com.huawei.hms.network.file.core.f.d_2<UploadRequestInfo, UploadTask> {
    public UploadTaskFactory(com.huawei.hms.network.file.core.f.a_2 baseTaskFactory) {
        super(baseTaskFactory);
    }
}
