/*
 * Describes one media item, covering file identity, size and timing, geometry and transform,
 * playback settings, crop edges and sticker data. It carries the item between Android components
 * as a Parcelable. The Parcel constructor reads fields in exactly the order writeToParcel writes
 * them, so the two must always change together. equals and hashCode compare the same set: every
 * parceled field except translateX and translateY. Fields that are never parceled (id, bCheck,
 * keyword, sourcePath, mimeType and everything declared after stickerRect) are lost on a round
 * trip and ignored by equality.
 */
package app.media;

import android.graphics.RectF;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.Locale;
import java.util.Objects;

public final class MediaInfo extends xd.b implements Parcelable {
    /**
     * Parcelable creator: createFromParcel delegates to the Parcel constructor, and newArray
     * returns an array of nulls of the requested size.
     */
    public static final Parcelable.Creator<MediaInfo> CREATOR = new Parcelable.Creator<MediaInfo>() {
        @Override
        public final MediaInfo createFromParcel(Parcel parcel) {
            return new MediaInfo(parcel);
        }

        @Override
        public final MediaInfo[] newArray(int size) {
            return new MediaInfo[size];
        }
    };
    /**
     * Neither parceled nor compared, so two items with different ids can still be equal, and a
     * parceled copy has a null id.
     */
    public String id;
    /**
     * Starts false in both constructors. It is not parceled, so an unparceled copy is always
     * unchecked.
     */
    public boolean bCheck;
    public String path;
    public String title;
    public String cover;
    public long timeStamp;
    /**
     * trimIn and trimOut start at 0, are parceled as longs and take part in equals.
     */
    public long trimIn;
    public long trimOut;
    public int fillMode;
    public int flip;
    public int codecType;
    public long modifiedTime;
    // Set by the device pickers: the search text that found it, its original path and type.
    public String keyword;
    public String sourcePath;
    public String mimeType;
    public int type;
    public Uri uri;
    public long fileSize;
    public String source;
    public long duration;
    public int width;
    public int height;
    public int orientation;
    public int rotation;
    public float scaleX;
    public float scaleY;
    public float rotationX;
    public float rotationY;
    public float rotationZ;
    public float speed;
    public int alpha;
    public float volume;
    public int blendMode;
    public float pitch;
    public boolean mirrorX;
    public boolean mirrorY;
    public int bitRate;
    public int colorFormat;
    public String mp3Path;
    public String stickerText;
    /**
     * Parceled but left out of equals and hashCode, so two items differing only in translation
     * compare equal.
     */
    public float translateX;
    public float translateY;
    public float cropRight;
    public float cropBottom;
    public float cropLeft;
    public float cropTop;
    /**
     * Compared through Objects.equals, which uses RectF's value equality of its four edges. A null
     * rect equals only another null rect.
     */
    public RectF stickerRect;
    /** The crop screen's result (not parceled): sizes, cut corners and trims under these names. */
    public float saturation;
    public float sharpness;
    public float temperature;
    public float brightness;
    public float contrast;
    public float rotationAngle;
    // The file's formats as the picker's probe fills them (MediaPickActivity.O); never parceled.
    public String effectLabel;
    public String audioPath;
    public int channels;
    public int flipMode;
    public int maskType;
    /**
     * These differ from trimIn and trimOut: trimStart and trimEnd are neither parceled nor
     * compared.
     */
    public long trimStart;
    public long trimEnd;
    // The picker's tag (ClickHandler); never parceled.
    public String tag;

    public final boolean isVideo() {
        return !TextUtils.isEmpty(this.source) && this.source.toLowerCase(Locale.ROOT).startsWith("video");
    }

    /**
     * Path, title and cover start as empty strings rather than null. Every other field keeps its
     * Java default, so speed, scale, volume and alpha start at zero and source is null, making
     * isVideo false.
     */
    public MediaInfo() {
        this.bCheck = false;
        this.path = "";
        this.title = "";
        this.cover = "";
        this.timeStamp = 0L;
        this.trimIn = 0L;
        this.trimOut = 0L;
        this.fillMode = 0;
        this.flip = 0;
        this.codecType = 0;
        this.modifiedTime = 0L;
    }

    /**
     * Applies the same defaults first, then overwrites them from the parcel. A null string written
     * by writeToParcel reads back as null, replacing the empty-string default.
     */
    public MediaInfo(Parcel parcel) {
        this.bCheck = false;
        this.path = "";
        this.title = "";
        this.cover = "";
        this.timeStamp = 0L;
        this.trimIn = 0L;
        this.trimOut = 0L;
        this.fillMode = 0;
        this.flip = 0;
        this.codecType = 0;
        this.modifiedTime = 0L;
        // Reads run field for field in writeToParcel's order, from type first to stickerRect last.
        // A field added or moved on one side only shifts every later read onto the wrong value.
        this.type = parcel.readInt();
        this.path = parcel.readString();
        this.title = parcel.readString();
        this.cover = parcel.readString();
        // Uri and, at the end, RectF are read with their own class loaders. A null written for
        // either reads back as null.
        this.uri = (Uri) parcel.readParcelable(Uri.class.getClassLoader());
        this.fileSize = parcel.readLong();
        this.source = parcel.readString();
        this.duration = parcel.readLong();
        this.width = parcel.readInt();
        this.height = parcel.readInt();
        this.timeStamp = parcel.readLong();
        this.modifiedTime = parcel.readLong();
        this.orientation = parcel.readInt();
        this.rotation = parcel.readInt();
        this.scaleX = parcel.readFloat();
        this.scaleY = parcel.readFloat();
        this.rotationX = parcel.readFloat();
        this.rotationY = parcel.readFloat();
        this.rotationZ = parcel.readFloat();
        this.speed = parcel.readFloat();
        this.alpha = parcel.readInt();
        this.volume = parcel.readFloat();
        this.blendMode = parcel.readInt();
        this.pitch = parcel.readFloat();
        // Each boolean travels as one byte: writeToParcel writes 1 or 0, and any non-zero byte
        // reads back as true.
        this.mirrorX = parcel.readByte() != 0;
        this.mirrorY = parcel.readByte() != 0;
        this.trimIn = parcel.readLong();
        this.trimOut = parcel.readLong();
        this.fillMode = parcel.readInt();
        this.flip = parcel.readInt();
        this.codecType = parcel.readInt();
        this.bitRate = parcel.readInt();
        this.colorFormat = parcel.readInt();
        this.mp3Path = parcel.readString();
        this.stickerText = parcel.readString();
        this.translateX = parcel.readFloat();
        this.translateY = parcel.readFloat();
        this.cropRight = parcel.readFloat();
        this.cropBottom = parcel.readFloat();
        this.cropLeft = parcel.readFloat();
        this.cropTop = parcel.readFloat();
        this.stickerRect = (RectF) parcel.readParcelable(RectF.class.getClassLoader());
    }

    /**
     * Returns 0 because no file descriptors are flagged among the parceled contents.
     */
    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * Matches only an object whose runtime class is exactly MediaInfo. Floats go through
     * Float.compare, so NaN equals NaN while 0.0f and -0.0f differ.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            Class cls = obj.getClass();
            if (MediaInfo.class == cls) {
                MediaInfo mediaInfo = (MediaInfo) obj;
                return this.type == mediaInfo.type && this.fileSize == mediaInfo.fileSize && this.duration == mediaInfo.duration && this.width == mediaInfo.width && this.timeStamp == mediaInfo.timeStamp && this.modifiedTime == mediaInfo.modifiedTime && this.orientation == mediaInfo.orientation && this.rotation == mediaInfo.rotation && this.height == mediaInfo.height && Float.compare(mediaInfo.scaleX, this.scaleX) == 0 && Float.compare(mediaInfo.scaleY, this.scaleY) == 0 && Float.compare(mediaInfo.rotationX, this.rotationX) == 0 && Float.compare(mediaInfo.rotationY, this.rotationY) == 0 && Float.compare(mediaInfo.rotationZ, this.rotationZ) == 0 && Float.compare(mediaInfo.speed, this.speed) == 0 && this.alpha == mediaInfo.alpha && Float.compare(mediaInfo.volume, this.volume) == 0 && this.blendMode == mediaInfo.blendMode && Float.compare(mediaInfo.pitch, this.pitch) == 0 && this.mirrorX == mediaInfo.mirrorX && this.mirrorY == mediaInfo.mirrorY && this.trimIn == mediaInfo.trimIn && this.trimOut == mediaInfo.trimOut && this.fillMode == mediaInfo.fillMode && this.flip == mediaInfo.flip && this.codecType == mediaInfo.codecType && this.bitRate == mediaInfo.bitRate && this.colorFormat == mediaInfo.colorFormat && Objects.equals(this.mp3Path, mediaInfo.mp3Path) && Objects.equals(this.stickerText, mediaInfo.stickerText) && Objects.equals(this.path, mediaInfo.path) && Objects.equals(this.title, mediaInfo.title) && Objects.equals(this.cover, mediaInfo.cover) && Objects.equals(this.uri, mediaInfo.uri) && Objects.equals(this.source, mediaInfo.source) && Objects.equals(this.stickerRect, mediaInfo.stickerRect) && Float.compare(mediaInfo.cropRight, this.cropRight) == 0 && Float.compare(mediaInfo.cropBottom, this.cropBottom) == 0 && Float.compare(mediaInfo.cropTop, this.cropTop) == 0 && Float.compare(mediaInfo.cropLeft, this.cropLeft) == 0;
            }
        }
        return false;
    }

    /**
     * Hashes exactly the fields equals compares, so equal items hash alike. Boxed Float hashing
     * agrees with Float.compare on NaN and signed zero. Changing any of these fields on an item
     * held in a hash set changes its hash.
     */
    @Override
    public final int hashCode() {
        return Objects.hash(this.type, this.path, this.title, this.cover, this.uri, this.fileSize, this.source, this.duration, this.width, this.timeStamp, this.orientation, this.rotation, this.height, this.scaleX, this.scaleY, this.rotationX, this.rotationY, this.rotationZ, this.speed, this.alpha, this.volume, this.blendMode, this.pitch, this.mirrorX, this.mirrorY, this.trimIn, this.trimOut, this.mp3Path, this.fillMode, this.flip, this.codecType, this.bitRate, this.colorFormat, this.stickerText, this.stickerRect, this.modifiedTime, this.cropRight, this.cropBottom, this.cropLeft, this.cropTop);
    }

    /**
     * The flags argument is passed on to the nested Uri and RectF writes. Only the fields listed
     * here survive a round trip through the Parcel constructor.
     */
    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.type);
        parcel.writeString(this.path);
        parcel.writeString(this.title);
        parcel.writeString(this.cover);
        parcel.writeParcelable(this.uri, i);
        parcel.writeLong(this.fileSize);
        parcel.writeString(this.source);
        parcel.writeLong(this.duration);
        parcel.writeInt(this.width);
        parcel.writeInt(this.height);
        parcel.writeLong(this.timeStamp);
        parcel.writeLong(this.modifiedTime);
        parcel.writeInt(this.orientation);
        parcel.writeInt(this.rotation);
        parcel.writeFloat(this.scaleX);
        parcel.writeFloat(this.scaleY);
        parcel.writeFloat(this.rotationX);
        parcel.writeFloat(this.rotationY);
        parcel.writeFloat(this.rotationZ);
        parcel.writeFloat(this.speed);
        parcel.writeInt(this.alpha);
        parcel.writeFloat(this.volume);
        parcel.writeInt(this.blendMode);
        parcel.writeFloat(this.pitch);
        // Booleans become one byte, 1 for true and 0 for false, matching the non-zero test on
        // read.
        parcel.writeByte(this.mirrorX ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.mirrorY ? (byte) 1 : (byte) 0);
        parcel.writeLong(this.trimIn);
        parcel.writeLong(this.trimOut);
        parcel.writeInt(this.fillMode);
        parcel.writeInt(this.flip);
        parcel.writeInt(this.codecType);
        parcel.writeInt(this.bitRate);
        parcel.writeInt(this.colorFormat);
        parcel.writeString(this.mp3Path);
        parcel.writeString(this.stickerText);
        parcel.writeFloat(this.translateX);
        parcel.writeFloat(this.translateY);
        parcel.writeFloat(this.cropRight);
        parcel.writeFloat(this.cropBottom);
        parcel.writeFloat(this.cropLeft);
        parcel.writeFloat(this.cropTop);
        parcel.writeParcelable(this.stickerRect, i);
    }
}
