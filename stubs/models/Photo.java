package models;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/** Stands for EasyPhotos' photo item (com.huantansheng.easyphotos.models.album.entity.Photo). */
public final class Photo implements Parcelable {
    public final String name;
    public final Uri uri;
    public final String path;
    public final long time;
    public final int width;
    public final int height;
    public final int orientation;
    public final long size;
    public final long duration;
    public final String type;
    public boolean selected;
    public boolean selectedOriginal;

    public Photo(String name, Uri uri, String path, long time, int width, int height, int orientation, long size,
                 long duration, String type) {
        this.name = name;
        this.uri = uri;
        this.path = path;
        this.time = time;
        this.width = width;
        this.height = height;
        this.orientation = orientation;
        this.size = size;
        this.duration = duration;
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeParcelable(uri, flags);
        dest.writeString(path);
        dest.writeLong(time);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeInt(orientation);
        dest.writeLong(size);
        dest.writeLong(duration);
        dest.writeString(type);
        dest.writeByte((byte) (selected ? 1 : 0));
        dest.writeByte((byte) (selectedOriginal ? 1 : 0));
    }

    public static final Creator<Photo> CREATOR = new Creator<Photo>() {
        @Override
        public Photo createFromParcel(Parcel in) {
            Photo photo = new Photo(in.readString(), in.readParcelable(Uri.class.getClassLoader()), in.readString(),
                    in.readLong(), in.readInt(), in.readInt(), in.readInt(), in.readLong(), in.readLong(), in.readString());
            photo.selected = in.readByte() != 0;
            photo.selectedOriginal = in.readByte() != 0;
            return photo;
        }

        @Override
        public Photo[] newArray(int size) {
            return new Photo[size];
        }
    };
}
