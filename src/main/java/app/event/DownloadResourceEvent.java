/*
 * A mutable bag of fields describing one resource to download: its url, the content and category
 * it belongs to, an encryption key and checksum, and whether it replaces an existing copy.
 */
package app.event;

import android.content.Context;

/**
 * 下载资源事件
 */
public final class DownloadResourceEvent {

    /**
     * The context is held by reference, so an Activity context stays reachable for as long as this
     * event does.
     */
    public Context context;

    public String url;
    public String contentId;
    public int contentType;
    public String categoryId;
    public String categoryName;
    public String contentName;
    public String encryptionKey;
    public String checksum;
    public boolean isUpdate;
    // The animation panel also sets these; the download itself does not read them.
    public String fileName;
    public long size;
    public String resourceName;

    public Context getContext() {
        return this.context;
    }

    @Override
    public String toString() {
        // fileName, size and resourceName are left out of this string.
        return "MaterialsDownloadResourceEvent{" +
                "context=" + context +
                ", url='" + url + '\'' +
                ", contentId='" + contentId + '\'' +
                ", contentType=" + contentType +
                ", categoryId='" + categoryId + '\'' +
                ", categoryName='" + categoryName + '\'' +
                ", contentName='" + contentName + '\'' +
                ", encryptionKey='" + encryptionKey + '\'' +
                ", checksum='" + checksum + '\'' +
                ", isUpdate=" + isUpdate +
                '}';
    }
}
