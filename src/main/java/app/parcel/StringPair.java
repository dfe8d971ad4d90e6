/*
 * Carries two strings through an Android Parcel: the Parcel constructor reads them back in the
 * same order writeToParcel writes them, first then second, and CREATOR lets the platform rebuild
 * single instances and arrays.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

public final class StringPair implements Parcelable {
    public static final Creator<StringPair> CREATOR = new Creator() {
        public final Object createFromParcel(Parcel parcel) {
            return new StringPair(parcel);
        }

        public final Object[] newArray(int i) {
            return new StringPair[i];
        }
    };
    public final String first;
    public final String second;

    public StringPair(Parcel in) {
        this.first = in.readString();
        this.second = in.readString();
    }

    public final int describeContents() {
        return 0;
    }

    public final void writeToParcel(Parcel out, int flags) {
        out.writeString(this.first);
        out.writeString(this.second);
    }
}
