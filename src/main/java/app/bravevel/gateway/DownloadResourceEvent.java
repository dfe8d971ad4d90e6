/*
 * Plain data holder for a resource download: context, URL, content and category ids and names,
 * file id, encryption key and checksum.
 */
package app.bravevel.gateway;

import android.content.Context;

public final class DownloadResourceEvent {
    public Context context;
    public String url;
    public String contentId;
    public int contentType;
    public String categoryId;
    public String fileId;
    public String categoryName;
    public String contentName;
    public String encryptionKey;
    public String checksum;

    @Override
    public String toString() {
        // Prints isUpdate as a constant false, since no such field exists. The context appears
        // through its own toString.
        return "MaterialsDownloadResourceEvent{" +
                "context=" + context +
                ", url='" + url + '\'' +
                ", contentId='" + contentId + '\'' +
                ", contentType=" + contentType +
                ", categoryId='" + categoryId + '\'' +
                ", fileId='" + fileId + '\'' +
                ", categoryName='" + categoryName + '\'' +
                ", contentName='" + contentName + '\'' +
                ", encryptionKey='" + encryptionKey + '\'' +
                ", checksum='" + checksum + '\'' +
                ", isUpdate=" + false +
                '}';
    }

    public Context getContext() {
        return context;
    }
}
