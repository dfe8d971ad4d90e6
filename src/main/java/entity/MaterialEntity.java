package entity;

/** A downloaded material as stored on the device. */
public final class MaterialEntity {
    public String id;
    public String name;
    public String path;
    public Long type;
    public String category;
    public String sourceUrl;
    public String thumbnail;
    public String title;
    public String extra;
    public long size;
    public boolean isNew;
    public String updateTime;

    public Long getType() {
        return type;
    }
}
