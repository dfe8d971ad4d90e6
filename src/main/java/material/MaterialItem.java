package material;

/**
 * One editor material (effect, sticker, font, sound, template...) as the material lists, the
 * download flow and the local material store pass it around. Fields are null / 0 until set.
 * An id of "-1" marks the "none" entry that lists put first.
 */
public class MaterialItem {

    // Identity.
    public String id;
    public String contentId;
    public String materialId;
    public String appId;
    public int type;
    public String name;
    public String contentName;
    public String displayName;
    /** A speed material's curve. */
    public String curve;
    public String title;
    public String resourceName;

    // Where it belongs.
    public String category;
    public String categoryId;
    public String categoryName;
    public String columnId;
    public String columnName;
    public String columnPath;

    // Server copy and download.
    public String url;
    public String downloadUrl;
    public String sourceUrl;
    public String encryptionKey;
    public String checksum;
    public String md5;
    public String version;
    public String engineVersion;
    public String updateTime;
    public String downloadState;
    public long size;
    public long duration;
    public boolean isNew;

    // Local copy.
    public String localPath;
    public String localData;
    public String downloadPath;
    public String filePath;
    public String fileName;
    public String path;
    public String mimeType;
    public String extra;

    // What a list shows.
    public String thumbnail;
    public String imageUrl;
    public String previewUrl;
    public int imageResId;
    public int previewResId;
    public int drawableId;

    // Text materials.
    public String content;
    public String firstText;
    public String secondText;

    public MaterialItem() {
    }

    public int getType() {
        return type;
    }

    /** One material is one id: a list that arrives again holds equal items. An item with no id is only itself. */
    @Override
    public boolean equals(Object other) {
        return other == this || other instanceof MaterialItem && id != null && id.equals(((MaterialItem) other).id);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(id);
    }

    @Override
    public String toString() {
        return "MaterialItem{id='" + id + "', name='" + name + "', type=" + type + ", localPath='" + localPath + "'}";
    }
}
