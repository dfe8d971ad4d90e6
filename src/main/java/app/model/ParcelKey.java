/*
 * Parcelable holder for a key and an optional label. Equality and the hash code use both fields.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/**
 * 可序列化的Key
 */
public final class ParcelKey implements Parcelable {

    /**
     * key
     */
    public final String key;

    /**
     * label
     */
    public String label;

    /**
     * 构造函数
     *
     * @param key key
     */
    public ParcelKey(String key) {
        this.key = key;
    }

    /**
     * 构造函数，用于序列化
     *
     * @param in 序列化对象
     */
    public ParcelKey(Parcel in) {
        // The read order must match writeToParcel: label first, then key.
        label = in.readString();
        key = in.readString();
    }

    /**
     * 序列化的Creator
     */
    public static final Creator<ParcelKey> CREATOR =
            new Creator<ParcelKey>() {
                @Override
                public ParcelKey createFromParcel(Parcel in) {
                    return new ParcelKey(in);
                }

                @Override
                public ParcelKey[] newArray(int size) {
                    return new ParcelKey[size];
                }
            };

    @Override
    public int describeContents() {
        // No file descriptors or other special objects are written.
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj == null || ParcelKey.class != obj.getClass()) {
            return false;
        } else {
            ParcelKey info = (ParcelKey) obj;
            return Objects.equals(label, info.label) && Objects
                    .equals(key, info.key);
        }
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals, so equal keys have equal hashes.
        return Objects.hash(label, key);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(label);
        dest.writeString(key);
    }
}
