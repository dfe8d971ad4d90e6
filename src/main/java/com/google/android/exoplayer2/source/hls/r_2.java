/*
 * Parcelable metadata entry holding two nullable strings and an immutable list of b records, each
 * with two ints and four nullable strings. Each class rebuilds itself from a Parcel in exactly the
 * order its writeToParcel writes, so the two must change together. Both compare and hash by value,
 * with two null strings counting as equal. toString names the entry and adds n and o only when n
 * is set.
 */
package com.google.android.exoplayer2.source.hls;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.google.android.exoplayer2.metadata.Metadata;

public final class r_2 implements Metadata.Entry {
    /**
     * Parcel.readParcelable finds this field by name to rebuild instances, so it must stay public,
     * static and named CREATOR.
     */
    public static final Parcelable.Creator<r_2> CREATOR = new Parcelable.Creator<r_2>() {
        @Override
        public r_2 createFromParcel(Parcel parcel) {
            return new r_2(parcel);
        }

        @Override
        public r_2[] newArray(int i) {
            return new r_2[i];
        }
    };
    @Nullable
    public final String n;
    @Nullable
    public final String o;
    public final List<b> p;

    public static final class b implements Parcelable {
        public static final Parcelable.Creator<b> CREATOR = new Parcelable.Creator<b>() {
            @Override
            public b createFromParcel(Parcel parcel) {
                return new b(parcel);
            }

            @Override
            public b[] newArray(int i) {
                return new b[i];
            }
        };
        public final int n;
        public final int o;
        @Nullable
        public final String p;
        @Nullable
        public final String q;
        @Nullable
        public final String r;
        @Nullable
        public final String s;

        public b(int i, int i2, @Nullable String str, @Nullable String str2, @Nullable String str3, @Nullable String str4) {
            this.n = i;
            this.o = i2;
            this.p = str;
            this.q = str2;
            this.r = str3;
            this.s = str4;
        }

        /**
         * Reads two ints, then four strings, matching writeToParcel; changing one order without
         * the other shifts every later field.
         */
        public b(Parcel parcel) {
            this.n = parcel.readInt();
            this.o = parcel.readInt();
            this.p = parcel.readString();
            this.q = parcel.readString();
            this.r = parcel.readString();
            this.s = parcel.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public boolean equals(@Nullable Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || b.class != obj.getClass()) {
                return false;
            }
            b other = (b) obj;
            // TextUtils.equals counts two nulls as equal, which matches hashCode giving 0 for a
            // null string.
            return this.n == other.n && this.o == other.o && TextUtils.equals(this.p, other.p) && TextUtils.equals(this.q, other.q) && TextUtils.equals(this.r, other.r) && TextUtils.equals(this.s, other.s);
        }

        @Override
        public int hashCode() {
            // Combines fields in declaration order with multiplier 31, null strings adding 0.
            // Example: n=1, o=2, all strings null: (31+2)*31 = 1023, then 1023*31*31*31 =
            // 30476193.
            int i = ((this.n * 31) + this.o) * 31;
            String str = this.p;
            int i2 = 0;
            int hashCode = (i + (str != null ? str.hashCode() : 0)) * 31;
            String str2 = this.q;
            int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
            String str3 = this.r;
            int hashCode3 = (hashCode2 + (str3 != null ? str3.hashCode() : 0)) * 31;
            String str4 = this.s;
            if (str4 != null) {
                i2 = str4.hashCode();
            }
            return hashCode3 + i2;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeInt(this.n);
            parcel.writeInt(this.o);
            parcel.writeString(this.p);
            parcel.writeString(this.q);
            parcel.writeString(this.r);
            parcel.writeString(this.s);
        }
    }

    public r_2(@Nullable String str, @Nullable String str2, List<b> list) {
        this.n = str;
        this.o = str2;
        // The caller's list is copied before wrapping, so later changes to it do not show in p; p
        // cannot be modified.
        this.p = Collections.unmodifiableList(new ArrayList(list));
    }

    public r_2(Parcel parcel) {
        this.n = parcel.readString();
        this.o = parcel.readString();
        // The element count comes first, as writeToParcel writes it; b's class loader lets
        // readParcelable locate b.CREATOR.
        int readInt = parcel.readInt();
        ArrayList arrayList = new ArrayList(readInt);
        for (int i = 0; i < readInt; i++) {
            arrayList.add(parcel.readParcelable(b.class.getClassLoader()));
        }
        this.p = Collections.unmodifiableList(arrayList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("HlsTrackMetadataEntry");
        String str = this.n;
        // The bracketed part is built only when n is non-null; otherwise only the name is
        // returned.
        sb.append(str != null ? android.support.v4.media.b.b(androidx.appcompat.view.a_2.f(" [", str, ", "), this.o, "]") : "");
        return sb.toString();
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || r_2.class != obj.getClass()) {
            return false;
        }
        r_2 other = (r_2) obj;
        // List equality compares the b entries in order with b.equals.
        return TextUtils.equals(this.n, other.n) && TextUtils.equals(this.o, other.o) && this.p.equals(other.p);
    }

    @Override
    public int hashCode() {
        String str = this.n;
        int i = 0;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.o;
        if (str2 != null) {
            i = str2.hashCode();
        }
        // Same 31-multiplier scheme as b, with the list's hash, built from each b's hash, as the
        // last term.
        return ((hashCode + i) * 31) + this.p.hashCode();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.n);
        parcel.writeString(this.o);
        List<b> list = this.p;
        int size = list.size();
        parcel.writeInt(size);
        for (int i2 = 0; i2 < size; i2++) {
            // writeParcelable also writes the class name, which readParcelable in the Parcel
            // constructor reads back.
            parcel.writeParcelable(list.get(i2), 0);
        }
    }
}
