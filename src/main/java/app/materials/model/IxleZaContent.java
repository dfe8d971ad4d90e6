/*
 * Data object for one editing material (music, action, effect or style, per the field notes),
 * filled by Gson from JSON and passed between Android components as a Parcelable. writeToParcel
 * and the Parcel constructor handle the same 25 fields in the same order. equals and hashCode
 * check that same set, so an object rebuilt from a parcel equals the one written. menuId,
 * menuName, subMaterials and sortIndex are outside that set: they are neither parcelled nor
 * compared. toString only builds a log string.
 */
package app.materials.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;
import java.util.Objects;

import com.google.gson.annotations.SerializedName;

/**
 * 素材剪辑支持的素材类型
 */
public final class IxleZaContent implements Parcelable {
    // 素材分类type
    public int type;

    // 动作/音乐/特效/风格名称
    @SerializedName("materialName")
    public String materialName;

    // 动作/音乐id
    @SerializedName("materialId")
    public String materialId;

    // 动作/音乐的时长
    public long duration;

    // 本地存放的素材路径
    public String localPath;

    // 本地存放的素材zip路径
    public String localZipPath;

    // 素材下载url
    public String downloadUrl;

    // 动作/音乐封面在线地址
    public String thumbImageUrl;

    // 素材在线预览地址
    public String previewImageUrl;

    // 素材在线选中地址
    public String selectedImageUrl;

    // 素材最近一次的更新时间
    public String updateTime;

    // 备注
    public String remark;

    // 素材文件校验码
    @SerializedName("checkSum")
    public String fileChecksum;

    // 一级分类id
    public String categoryId;

    // 一级分类名称
    public String categoryName;

    // 解密密钥
    public String encryptionKey;

    // 素材下载量
    public long downloadCount;

    // 宽高比
    public String aspectRatio;

    // 素材说明描述信息
    public String description;

    // 素材封面信息
    public String coverUrl;

    // 二级分类id
    public String menuId;

    // 二级分类名称
    public String menuName;

    // 歌手
    public String artistName;

    // 分段数
    public int segments;

    // 本地素材名称
    public String localName;

    // 本地drawable id
    public int localDrawableId;

    /**
     * Parcelled, compared and hashed like the other named fields.
     */
    public String value;

    // 次级素材列表
    public List<IxleZaContent> subMaterials;

    // 素材序号
    public int sortIndex;


    /**
     * Gson uses a no-argument constructor when one exists, and any field missing from the JSON
     * stays null or 0.
     */
    public IxleZaContent() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. A Parcel stores no field names,
     * so adding or moving a field in only one of the two methods shifts every later read; for
     * example, swapping localName and localDrawableId in one method reads an int where a string
     * was written.
     */
    public IxleZaContent(Parcel in) {
        type = in.readInt();
        materialName = in.readString();
        materialId = in.readString();
        duration = in.readLong();
        localPath = in.readString();
        localZipPath = in.readString();
        downloadUrl = in.readString();
        thumbImageUrl = in.readString();
        previewImageUrl = in.readString();
        selectedImageUrl = in.readString();
        updateTime = in.readString();
        remark = in.readString();
        fileChecksum = in.readString();
        categoryId = in.readString();
        categoryName = in.readString();
        encryptionKey = in.readString();
        downloadCount = in.readLong();
        aspectRatio = in.readString();
        description = in.readString();
        coverUrl = in.readString();
        // localName and localDrawableId come before value, artistName and segments, matching the
        // write order.
        localName = in.readString();
        localDrawableId = in.readInt();
        value = in.readString();
        artistName = in.readString();
        segments = in.readInt();
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is not used. Longs and ints are written at fixed width and strings with a length
     * prefix, and a null string is written as null and read back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeString(materialName);
        dest.writeString(materialId);
        dest.writeLong(duration);
        dest.writeString(localPath);
        dest.writeString(localZipPath);
        dest.writeString(downloadUrl);
        dest.writeString(thumbImageUrl);
        dest.writeString(previewImageUrl);
        dest.writeString(selectedImageUrl);
        dest.writeString(updateTime);
        dest.writeString(remark);
        dest.writeString(fileChecksum);
        dest.writeString(categoryId);
        dest.writeString(categoryName);
        dest.writeString(encryptionKey);
        dest.writeLong(downloadCount);
        dest.writeString(aspectRatio);
        dest.writeString(description);
        dest.writeString(coverUrl);
        dest.writeString(localName);
        dest.writeInt(localDrawableId);
        dest.writeString(value);
        dest.writeString(artistName);
        dest.writeInt(segments);
    }

    /**
     * Android finds this static field by the name CREATOR to rebuild instances. createFromParcel
     * delegates to the Parcel constructor, and newArray returns an array of the given size filled
     * with nulls.
     */
    public static final Creator<IxleZaContent> CREATOR = new Creator<IxleZaContent>() {
        @Override
        public IxleZaContent createFromParcel(Parcel in) {
            return new IxleZaContent(in);
        }

        @Override
        public IxleZaContent[] newArray(int size) {
            return new IxleZaContent[size];
        }
    };

    /**
     * Checks the 25 parcelled fields one by one; strings go through Objects.equals, so two nulls
     * count as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        IxleZaContent that = (IxleZaContent) o;
        // Checks ints and longs first, so cheap mismatches return before any string comparison.
        return type == that.type && duration == that.duration && downloadCount == that.downloadCount
            && localDrawableId == that.localDrawableId && Objects.equals(materialName, that.materialName)
            && Objects.equals(materialId, that.materialId) && Objects.equals(localPath, that.localPath)
            && Objects.equals(localZipPath, that.localZipPath) && Objects.equals(downloadUrl, that.downloadUrl)
            && Objects.equals(thumbImageUrl, that.thumbImageUrl)
            && Objects.equals(previewImageUrl, that.previewImageUrl)
            && Objects.equals(selectedImageUrl, that.selectedImageUrl) && Objects.equals(updateTime, that.updateTime)
            && Objects.equals(remark, that.remark) && Objects.equals(fileChecksum, that.fileChecksum)
            && Objects.equals(categoryId, that.categoryId) && Objects.equals(categoryName, that.categoryName)
            && Objects.equals(encryptionKey, that.encryptionKey) && Objects.equals(aspectRatio, that.aspectRatio)
            && Objects.equals(description, that.description) && Objects.equals(coverUrl, that.coverUrl)
            && Objects.equals(artistName, that.artistName) && Objects.equals(localName, that.localName)
            && segments == that.segments && Objects.equals(value, that.value);
    }

    public int getType() {
        return type;
    }

    /**
     * Hashes exactly the fields equals checks, so equal objects always hash alike. The order
     * differs from equals, which does not matter.
     */
    @Override
    public int hashCode() {
        return Objects.hash(type, materialName, materialId, duration, localPath, localZipPath, downloadUrl,
            thumbImageUrl, previewImageUrl, selectedImageUrl, updateTime, remark, fileChecksum, categoryId,
            categoryName, encryptionKey, downloadCount, aspectRatio, description, coverUrl, artistName, segments,
            localName, localDrawableId, value);
    }

    /**
     * Some labels differ from the field names: materialName appears as contentName, materialId as
     * contentId and menuId as materialMenuId. typeName, typeId, fileId and materialDuration always
     * print null, and materialSize always prints 0.
     */
    @Override
    public String toString() {
        return new StringBuilder().append("IxleZaContent{").append("type=").append(type).append(
            ", contentName='").append(materialName).append('\'').append(", contentId='").append(materialId).append('\'')
            .append(", duration=").append(duration).append(", localPath='").append(localPath).append('\'').append(
            ", localZipPath='").append(localZipPath).append('\'').append(", downloadUrl='").append(downloadUrl).append(
            '\'').append(", thumbImageUrl='").append(thumbImageUrl).append('\'').append(", previewImageUrl='").append(
            previewImageUrl).append('\'').append(", selectedImageUrl='").append(selectedImageUrl).append('\'').append(
            ", updateTime='").append(updateTime).append('\'').append(", typeName='").append((String) null).append('\'').append(
            ", typeId='").append((String) null).append('\'').append(", fileChecksum='").append(fileChecksum).append('\'').append(
            ", categoryId='").append(categoryId).append('\'').append(", categoryName='").append(categoryName).append(
            '\'').append(", encryptionKey='").append(encryptionKey).append('\'').append(", downloadCount=").append(
            downloadCount).append(", aspectRatio='").append(aspectRatio).append('\'').append(", description='").append(
            description).append('\'').append(", coverUrl='").append(coverUrl).append('\'').append(", artistName='")
            .append(artistName).append('\'').append(", segments=").append(segments).append(", localName='").append(
            localName).append('\'').append(", localDrawableId=").append(localDrawableId).append(", value='").append(
            value).append('\'').append(", fileId='").append((String) null).append('\'').append(", materialSize=").append(
            0).append(", materialMenuId=").append(menuId).append(", materialDuration='").append((String) null).append(
            '\'').append('}').toString();
    }
}
