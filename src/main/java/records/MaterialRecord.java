package records;

/** A downloaded material as it is kept on the device. */
public final class MaterialRecord {
    public String materialId;
    public String materialName;
    public long duration;
    public int type;
    public String downloadUrl;
    public String localPath;
    public String localZipPath;
    public String previewImageUrl;
}
