/*
 * Holds an unchangeable set of constraints and preferences for video, audio and text track
 * selection, plus per-group overrides and disabled track types. Every instance comes from a
 * Builder. The no-arg Builder yields DEFAULT, buildUpon copies an instance into a mutable Builder,
 * and Builder(Bundle) restores what toBundle wrote, falling back to DEFAULT for any missing key.
 * equals and hashCode cover every field, so two instances built from the same settings compare
 * equal and hash alike.
 */
package track.selection;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.trackselection.TrackSelectionOverride;
import com.google.android.exoplayer2.util.BundleableUtil;
import com.google.android.exoplayer2.util.Util;
import com.google.common.base.MoreObjects;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.common.primitives.Ints;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import org.checkerframework.checker.nullness.qual.EnsuresNonNull;

public class TrackSelectionParameters implements Bundleable {
    /**
     * Built once in the static block from a no-arg Builder. Builder(Bundle) reads its fields as
     * fallbacks.
     */
    public static final TrackSelectionParameters DEFAULT;
    /**
     * The maximum video limits start at Integer.MAX_VALUE in the no-arg Builder, while the minimum
     * video limits below start at 0.
     */
    public final int maxVideoWidth;
    public final int maxVideoHeight;
    public final int maxVideoFrameRate;
    public final int maxVideoBitrate;
    public final int minVideoWidth;
    public final int minVideoHeight;
    public final int minVideoFrameRate;
    public final int minVideoBitrate;
    public final int viewportWidth;
    public final int viewportHeight;
    public final boolean viewportOrientationMayChange;
    /**
     * Preferred lists are immutable and shared by reference between instances and builders. When
     * read from a Bundle, the audio and text language lists hold codes normalized by
     * Util.normalizeLanguageCode, and the MIME type lists are kept as given.
     */
    public final ImmutableList<String> preferredVideoMimeTypes;
    public final int maxAudioChannelCount;
    public final ImmutableList<String> preferredAudioLanguages;
    public final int maxAudioBitrate;
    public final int minAudioBitrate;
    public final int minAudioChannelCount;
    public final ImmutableList<String> preferredAudioMimeTypes;
    public final ImmutableList<String> preferredTextLanguages;
    public final int preferredTextRoleFlags;
    public final int ignoredTextRoleFlags;
    public final boolean forceLowestBitrate;
    public final boolean allowAudioMixedMimeTypeAdaptiveness;
    public final boolean allowVideoMixedMimeTypeAdaptiveness;
    /**
     * Each override is keyed by its own mediaTrackGroup. A Bundle round trip rebuilds the keys
     * from the values, so that pairing must hold for the map to come back the same.
     */
    public final ImmutableMap<TrackGroup, TrackSelectionOverride> overrides;
    public final ImmutableSet<Integer> disabledTrackTypes;

    static {
        final Builder builder = new Builder();
        DEFAULT = new TrackSelectionParameters(builder);
    }

    /**
     * Scalars and the already-immutable lists are taken as they are. The builder's mutable map and
     * set are copied into immutable ones, so later edits to the same builder do not reach this
     * instance.
     */
    public TrackSelectionParameters(final Builder builder) {
        this.maxVideoWidth = builder.maxVideoWidth;
        this.maxVideoHeight = builder.maxVideoHeight;
        this.maxVideoFrameRate = builder.maxVideoFrameRate;
        this.maxVideoBitrate = builder.maxVideoBitrate;
        this.minVideoWidth = builder.minVideoWidth;
        this.minVideoHeight = builder.minVideoHeight;
        this.minVideoFrameRate = builder.minVideoFrameRate;
        this.minVideoBitrate = builder.minVideoBitrate;
        this.viewportWidth = builder.viewportWidth;
        this.viewportHeight = builder.viewportHeight;
        this.viewportOrientationMayChange = builder.viewportOrientationMayChange;
        this.preferredVideoMimeTypes = builder.preferredVideoMimeTypes;
        this.maxAudioChannelCount = builder.maxAudioChannelCount;
        this.preferredAudioLanguages = builder.preferredAudioLanguages;
        this.maxAudioBitrate = builder.maxAudioBitrate;
        this.minAudioBitrate = builder.minAudioBitrate;
        this.minAudioChannelCount = builder.minAudioChannelCount;
        this.preferredAudioMimeTypes = builder.preferredAudioMimeTypes;
        this.preferredTextLanguages = builder.preferredTextLanguages;
        this.preferredTextRoleFlags = builder.preferredTextRoleFlags;
        this.ignoredTextRoleFlags = builder.ignoredTextRoleFlags;
        this.forceLowestBitrate = builder.forceLowestBitrate;
        this.allowAudioMixedMimeTypeAdaptiveness = builder.allowAudioMixedMimeTypeAdaptiveness;
        this.allowVideoMixedMimeTypeAdaptiveness = builder.allowVideoMixedMimeTypeAdaptiveness;
        this.overrides = ImmutableMap.copyOf(builder.overrides);
        this.disabledTrackTypes = ImmutableSet.copyOf(builder.disabledTrackTypes);
    }

    /**
     * Renders a field number in base 36 to form a short Bundle key; for example, 6 gives "6", 10
     * gives "a" and 26 gives "q".
     */
    public static String intToKey(final int i) {
        return Integer.toString(i, 36);
    }

    /**
     * Returns a fresh Builder holding a copy of every field and leaves this instance untouched.
     */
    public Builder buildUpon() {
        return new Builder(this);
    }

    /**
     * Writes every field under the key Builder(Bundle) reads it from.
     */
    @Override
    public Bundle toBundle() {
        // Field numbers 1 through 26 are each used exactly once here and read back in
        // Builder(Bundle). A new field needs an unused number in both places.
        final Bundle bundle = new Bundle();
        bundle.putInt(intToKey(6), maxVideoWidth);
        bundle.putInt(intToKey(7), maxVideoHeight);
        bundle.putInt(intToKey(8), maxVideoFrameRate);
        bundle.putInt(intToKey(9), maxVideoBitrate);
        bundle.putInt(intToKey(10), minVideoWidth);
        bundle.putInt(intToKey(11), minVideoHeight);
        bundle.putInt(intToKey(12), minVideoFrameRate);
        bundle.putInt(intToKey(13), minVideoBitrate);
        bundle.putInt(intToKey(14), viewportWidth);
        bundle.putInt(intToKey(15), viewportHeight);
        bundle.putBoolean(intToKey(16), viewportOrientationMayChange);
        bundle.putStringArray(intToKey(17), preferredVideoMimeTypes.toArray(new String[0]));
        bundle.putInt(intToKey(25), maxAudioChannelCount);
        bundle.putStringArray(intToKey(1), preferredAudioLanguages.toArray(new String[0]));
        bundle.putInt(intToKey(2), maxAudioBitrate);
        bundle.putInt(intToKey(18), minAudioBitrate);
        bundle.putInt(intToKey(19), minAudioChannelCount);
        bundle.putStringArray(intToKey(20), preferredAudioMimeTypes.toArray(new String[0]));
        bundle.putStringArray(intToKey(3), preferredTextLanguages.toArray(new String[0]));
        bundle.putInt(intToKey(4), preferredTextRoleFlags);
        bundle.putInt(intToKey(26), ignoredTextRoleFlags);
        bundle.putBoolean(intToKey(5), forceLowestBitrate);
        bundle.putBoolean(intToKey(21), allowAudioMixedMimeTypeAdaptiveness);
        bundle.putBoolean(intToKey(22), allowVideoMixedMimeTypeAdaptiveness);
        // Overrides become a list of bundles and disabled types become an int array, both in
        // iteration order. That order does not affect map or set equality after reading back.
        bundle.putParcelableArrayList(intToKey(23), BundleableUtil.toBundleArrayList(overrides.values()));
        bundle.putIntArray(intToKey(24), Ints.toArray(disabledTrackTypes));
        return bundle;
    }

    @Override
    public boolean equals(@Nullable final Object o) {
        boolean result = true;
        if (this == o) {
            return true;
        }
        // Comparing getClass rather than using instanceof means a subclass instance never equals a
        // plain TrackSelectionParameters, even when all fields match.
        if (o != null && this.getClass() == o.getClass()) {
            final TrackSelectionParameters trackSelectionParameters = (TrackSelectionParameters)o;
            // All 26 fields are compared. Lists compare element by element in order, so the same
            // languages in another order count as different.
            if (this.maxVideoWidth != trackSelectionParameters.maxVideoWidth || this.maxVideoHeight != trackSelectionParameters.maxVideoHeight || this.maxVideoFrameRate != trackSelectionParameters.maxVideoFrameRate || this.maxVideoBitrate != trackSelectionParameters.maxVideoBitrate || this.minVideoWidth != trackSelectionParameters.minVideoWidth || this.minVideoHeight != trackSelectionParameters.minVideoHeight || this.minVideoFrameRate != trackSelectionParameters.minVideoFrameRate || this.minVideoBitrate != trackSelectionParameters.minVideoBitrate || this.viewportOrientationMayChange != trackSelectionParameters.viewportOrientationMayChange || this.viewportWidth != trackSelectionParameters.viewportWidth || this.viewportHeight != trackSelectionParameters.viewportHeight || !this.preferredVideoMimeTypes.equals(trackSelectionParameters.preferredVideoMimeTypes) || this.maxAudioChannelCount != trackSelectionParameters.maxAudioChannelCount || !this.preferredAudioLanguages.equals(trackSelectionParameters.preferredAudioLanguages) || this.maxAudioBitrate != trackSelectionParameters.maxAudioBitrate || this.minAudioBitrate != trackSelectionParameters.minAudioBitrate || this.minAudioChannelCount != trackSelectionParameters.minAudioChannelCount || !this.preferredAudioMimeTypes.equals(trackSelectionParameters.preferredAudioMimeTypes) || !this.preferredTextLanguages.equals(trackSelectionParameters.preferredTextLanguages) || this.preferredTextRoleFlags != trackSelectionParameters.preferredTextRoleFlags || this.ignoredTextRoleFlags != trackSelectionParameters.ignoredTextRoleFlags || this.forceLowestBitrate != trackSelectionParameters.forceLowestBitrate || this.allowAudioMixedMimeTypeAdaptiveness != trackSelectionParameters.allowAudioMixedMimeTypeAdaptiveness || this.allowVideoMixedMimeTypeAdaptiveness != trackSelectionParameters.allowVideoMixedMimeTypeAdaptiveness || !this.overrides.equals(trackSelectionParameters.overrides) || !this.disabledTrackTypes.equals(trackSelectionParameters.disabledTrackTypes)) {
                result = false;
            }
            return result;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds the same 26 fields that equals compares into a chain that multiplies by 31, with
        // booleans as 1 or 0 and int overflow allowed to wrap. For example, maxVideoWidth 0 and
        // maxVideoHeight 5 give (0 + 31) * 31 + 5 = 966 for the first step.
        int result = (((((((((((this.maxVideoWidth + 31) * 31 + this.maxVideoHeight) * 31 + this.maxVideoFrameRate) * 31 + this.maxVideoBitrate) * 31 + this.minVideoWidth) * 31 + this.minVideoHeight) * 31 + this.minVideoFrameRate) * 31 + this.minVideoBitrate) * 31 + (this.viewportOrientationMayChange ? 1 : 0)) * 31 + this.viewportWidth) * 31 + this.viewportHeight) * 31;
        result = ((this.preferredVideoMimeTypes.hashCode() + result) * 31 + this.maxAudioChannelCount) * 31;
        result = ((((this.preferredAudioLanguages.hashCode() + result) * 31 + this.maxAudioBitrate) * 31 + this.minAudioBitrate) * 31 + this.minAudioChannelCount) * 31;
        result = (this.preferredAudioMimeTypes.hashCode() + result) * 31;
        result = ((((((this.preferredTextLanguages.hashCode() + result) * 31 + this.preferredTextRoleFlags) * 31 + this.ignoredTextRoleFlags) * 31 + (this.forceLowestBitrate ? 1 : 0)) * 31 + (this.allowAudioMixedMimeTypeAdaptiveness ? 1 : 0)) * 31 + (this.allowVideoMixedMimeTypeAdaptiveness ? 1 : 0)) * 31;
        result = (this.overrides.hashCode() + result) * 31;
        return this.disabledTrackTypes.hashCode() + result;
    }

    /**
     * Mutable counterpart used to create instances. Each setter returns this for chaining, and
     * build can be called repeatedly, with each call producing an independent instance.
     */
    public static class Builder {
        public int maxVideoWidth;
        public int maxVideoHeight;
        public int maxVideoFrameRate;
        public int maxVideoBitrate;
        public int minVideoWidth;
        public int minVideoHeight;
        public int minVideoFrameRate;
        public int minVideoBitrate;
        public int viewportWidth;
        public int viewportHeight;
        public boolean viewportOrientationMayChange;
        public ImmutableList<String> preferredVideoMimeTypes;
        public int maxAudioChannelCount;
        public ImmutableList<String> preferredAudioLanguages;
        public int maxAudioBitrate;
        public int minAudioBitrate;
        public int minAudioChannelCount;
        public ImmutableList<String> preferredAudioMimeTypes;
        public ImmutableList<String> preferredTextLanguages;
        public int preferredTextRoleFlags;
        public int ignoredTextRoleFlags;
        public boolean forceLowestBitrate;
        public boolean allowAudioMixedMimeTypeAdaptiveness;
        public boolean allowVideoMixedMimeTypeAdaptiveness;
        public HashMap<TrackGroup, TrackSelectionOverride> overrides;
        public HashSet<Integer> disabledTrackTypes;

        /**
         * Normalizes each entry with Util.normalizeLanguageCode and keeps order and duplicates.
         * s.getClass() makes a null entry throw NullPointerException, and an empty array gives an
         * empty list.
         */
        public static ImmutableList<String> normalizeToList(final String[] array) {
            final ImmutableList.Builder<String> builder = ImmutableList.builder();
            for (final String s : array) {
                s.getClass();
                builder.add(Util.normalizeLanguageCode(s));
            }
            return builder.build();
        }

        /**
         * Sets the values DEFAULT is made from. Fields not assigned here, such as the four minimum
         * video limits, keep Java's default of 0.
         */
        @Deprecated
        public Builder() {
            this.maxVideoWidth = Integer.MAX_VALUE;
            this.maxVideoHeight = Integer.MAX_VALUE;
            this.maxVideoFrameRate = Integer.MAX_VALUE;
            this.maxVideoBitrate = Integer.MAX_VALUE;
            this.viewportWidth = Integer.MAX_VALUE;
            this.viewportHeight = Integer.MAX_VALUE;
            this.viewportOrientationMayChange = true;
            this.preferredVideoMimeTypes = ImmutableList.of();
            this.maxAudioChannelCount = 0;
            this.preferredAudioLanguages = ImmutableList.of();
            this.maxAudioBitrate = 0;
            this.minAudioBitrate = Integer.MAX_VALUE;
            this.minAudioChannelCount = Integer.MAX_VALUE;
            this.preferredAudioMimeTypes = ImmutableList.of();
            this.preferredTextLanguages = ImmutableList.of();
            this.preferredTextRoleFlags = 0;
            this.ignoredTextRoleFlags = 0;
            this.forceLowestBitrate = false;
            this.allowAudioMixedMimeTypeAdaptiveness = false;
            this.allowVideoMixedMimeTypeAdaptiveness = false;
            this.overrides = new HashMap<TrackGroup, TrackSelectionOverride>();
            this.disabledTrackTypes = new HashSet<Integer>();
        }

        /**
         * Restores a builder from toBundle's output. A missing scalar key falls back to DEFAULT's
         * value and a missing array to an empty one, so an empty Bundle yields the same values as
         * DEFAULT. Reading DEFAULT here causes no cycle because DEFAULT is built with the no-arg
         * constructor.
         */
        public Builder(final Bundle bundle) {
            final String intToKey = TrackSelectionParameters.intToKey(6);
            final TrackSelectionParameters defaults = TrackSelectionParameters.DEFAULT;
            this.maxVideoWidth = bundle.getInt(intToKey, defaults.maxVideoWidth);
            this.maxVideoHeight = bundle.getInt(TrackSelectionParameters.intToKey(7), defaults.maxVideoHeight);
            this.maxVideoFrameRate = bundle.getInt(TrackSelectionParameters.intToKey(8), defaults.maxVideoFrameRate);
            this.maxVideoBitrate = bundle.getInt(TrackSelectionParameters.intToKey(9), defaults.maxVideoBitrate);
            this.minVideoWidth = bundle.getInt(TrackSelectionParameters.intToKey(10), defaults.minVideoWidth);
            this.minVideoHeight = bundle.getInt(TrackSelectionParameters.intToKey(11), defaults.minVideoHeight);
            this.minVideoFrameRate = bundle.getInt(TrackSelectionParameters.intToKey(12), defaults.minVideoFrameRate);
            this.minVideoBitrate = bundle.getInt(TrackSelectionParameters.intToKey(13), defaults.minVideoBitrate);
            this.viewportWidth = bundle.getInt(TrackSelectionParameters.intToKey(14), defaults.viewportWidth);
            this.viewportHeight = bundle.getInt(TrackSelectionParameters.intToKey(15), defaults.viewportHeight);
            this.viewportOrientationMayChange = bundle.getBoolean(TrackSelectionParameters.intToKey(16), defaults.viewportOrientationMayChange);
            // MIME types are copied as given, while the language lists go through normalizeToList.
            this.preferredVideoMimeTypes = ImmutableList.copyOf(MoreObjects.firstNonNull(bundle.getStringArray(TrackSelectionParameters.intToKey(17)), new String[0]));
            this.maxAudioChannelCount = bundle.getInt(TrackSelectionParameters.intToKey(25), defaults.maxAudioChannelCount);
            this.preferredAudioLanguages = normalizeToList(MoreObjects.firstNonNull(bundle.getStringArray(TrackSelectionParameters.intToKey(1)), new String[0]));
            this.maxAudioBitrate = bundle.getInt(TrackSelectionParameters.intToKey(2), defaults.maxAudioBitrate);
            this.minAudioBitrate = bundle.getInt(TrackSelectionParameters.intToKey(18), defaults.minAudioBitrate);
            this.minAudioChannelCount = bundle.getInt(TrackSelectionParameters.intToKey(19), defaults.minAudioChannelCount);
            this.preferredAudioMimeTypes = ImmutableList.copyOf(MoreObjects.firstNonNull(bundle.getStringArray(TrackSelectionParameters.intToKey(20)), new String[0]));
            this.preferredTextLanguages = normalizeToList(MoreObjects.firstNonNull(bundle.getStringArray(TrackSelectionParameters.intToKey(3)), new String[0]));
            this.preferredTextRoleFlags = bundle.getInt(TrackSelectionParameters.intToKey(4), defaults.preferredTextRoleFlags);
            this.ignoredTextRoleFlags = bundle.getInt(TrackSelectionParameters.intToKey(26), defaults.ignoredTextRoleFlags);
            this.forceLowestBitrate = bundle.getBoolean(TrackSelectionParameters.intToKey(5), defaults.forceLowestBitrate);
            this.allowAudioMixedMimeTypeAdaptiveness = bundle.getBoolean(TrackSelectionParameters.intToKey(21), defaults.allowAudioMixedMimeTypeAdaptiveness);
            this.allowVideoMixedMimeTypeAdaptiveness = bundle.getBoolean(TrackSelectionParameters.intToKey(22), defaults.allowVideoMixedMimeTypeAdaptiveness);
            final ArrayList parcelableArrayList = bundle.getParcelableArrayList(TrackSelectionParameters.intToKey(23));
            List copyOf;
            // A missing override list is treated as having no overrides.
            if (parcelableArrayList == null) {
                copyOf = ImmutableList.of();
            }
            else {
                copyOf = BundleableUtil.fromBundleList(TrackSelectionOverride.CREATOR, parcelableArrayList);
            }
            this.overrides = new HashMap<TrackGroup, TrackSelectionOverride>();
            // Each override is keyed by its mediaTrackGroup, so a later entry for the same group
            // replaces an earlier one.
            for (int i = 0; i < copyOf.size(); ++i) {
                final TrackSelectionOverride trackOverride = (TrackSelectionOverride) copyOf.get(i);
                this.overrides.put(trackOverride.mediaTrackGroup, trackOverride);
            }
            final int[] disabledTypes = MoreObjects.firstNonNull(bundle.getIntArray(TrackSelectionParameters.intToKey(24)), new int[0]);
            this.disabledTrackTypes = new HashSet<Integer>();
            // Duplicate values in the stored array collapse into one set entry.
            for (int length = disabledTypes.length, j = 0; j < length; ++j) {
                this.disabledTrackTypes.add(disabledTypes[j]);
            }
        }

        public Builder(final TrackSelectionParameters trackSelectionParameters) {
            this.copyFrom(trackSelectionParameters);
        }

        public TrackSelectionParameters build() {
            return new TrackSelectionParameters(this);
        }

        /**
         * Removes through the iterator so entries can be dropped during the loop without a
         * ConcurrentModificationException. Every override whose getType equals type is removed,
         * whatever its group.
         */
        public Builder clearOverridesOfType(final int type) {
            final Iterator<TrackSelectionOverride> iterator = this.overrides.values().iterator();
            while (iterator.hasNext()) {
                if (iterator.next().getType() == type) {
                    iterator.remove();
                }
            }
            return this;
        }

        /**
         * The immutable lists are shared, but the set and map are copied into new mutable
         * collections. This lets addOverride, clearOverridesOfType and enableTrackType change
         * them, because the source's immutable collections would reject such changes.
         */
        @EnsuresNonNull({ "preferredVideoMimeTypes", "preferredAudioLanguages", "preferredAudioMimeTypes", "preferredTextLanguages", "overrides", "disabledTrackTypes" })
        public final void copyFrom(final TrackSelectionParameters trackSelectionParameters) {
            this.maxVideoWidth = trackSelectionParameters.maxVideoWidth;
            this.maxVideoHeight = trackSelectionParameters.maxVideoHeight;
            this.maxVideoFrameRate = trackSelectionParameters.maxVideoFrameRate;
            this.maxVideoBitrate = trackSelectionParameters.maxVideoBitrate;
            this.minVideoWidth = trackSelectionParameters.minVideoWidth;
            this.minVideoHeight = trackSelectionParameters.minVideoHeight;
            this.minVideoFrameRate = trackSelectionParameters.minVideoFrameRate;
            this.minVideoBitrate = trackSelectionParameters.minVideoBitrate;
            this.viewportWidth = trackSelectionParameters.viewportWidth;
            this.viewportHeight = trackSelectionParameters.viewportHeight;
            this.viewportOrientationMayChange = trackSelectionParameters.viewportOrientationMayChange;
            this.preferredVideoMimeTypes = trackSelectionParameters.preferredVideoMimeTypes;
            this.maxAudioChannelCount = trackSelectionParameters.maxAudioChannelCount;
            this.preferredAudioLanguages = trackSelectionParameters.preferredAudioLanguages;
            this.maxAudioBitrate = trackSelectionParameters.maxAudioBitrate;
            this.minAudioBitrate = trackSelectionParameters.minAudioBitrate;
            this.minAudioChannelCount = trackSelectionParameters.minAudioChannelCount;
            this.preferredAudioMimeTypes = trackSelectionParameters.preferredAudioMimeTypes;
            this.preferredTextLanguages = trackSelectionParameters.preferredTextLanguages;
            this.preferredTextRoleFlags = trackSelectionParameters.preferredTextRoleFlags;
            this.ignoredTextRoleFlags = trackSelectionParameters.ignoredTextRoleFlags;
            this.forceLowestBitrate = trackSelectionParameters.forceLowestBitrate;
            this.allowAudioMixedMimeTypeAdaptiveness = trackSelectionParameters.allowAudioMixedMimeTypeAdaptiveness;
            this.allowVideoMixedMimeTypeAdaptiveness = trackSelectionParameters.allowVideoMixedMimeTypeAdaptiveness;
            this.disabledTrackTypes = new HashSet<Integer>(trackSelectionParameters.disabledTrackTypes);
            this.overrides = new HashMap<TrackGroup, TrackSelectionOverride>(trackSelectionParameters.overrides);
        }

        public Builder ignoreAllTextRoles() {
            // -3 is ~2 in two's complement, so every flag bit is set except the bit with value 2.
            this.ignoredTextRoleFlags = -3;
            return this;
        }

        /**
         * Clearing by type first leaves this as the only override of its type. For example, adding
         * an override for group B removes an earlier override of the same type on group A.
         */
        public Builder addOverride(final TrackSelectionOverride trackOverride) {
            this.clearOverridesOfType(trackOverride.getType());
            this.overrides.put(trackOverride.mediaTrackGroup, trackOverride);
            return this;
        }

        /**
         * disabledTrackTypes is a Set, so remove treats i as a boxed value, not an index. Enabling
         * a type that is not disabled changes nothing.
         */
        public Builder enableTrackType(final int i) {
            this.disabledTrackTypes.remove(i);
            return this;
        }

        /**
         * Both dimensions are set together, and orientation change is allowed again whatever its
         * previous setting.
         */
        public Builder setViewportSize(final int viewportWidth, final int viewportHeight) {
            this.viewportWidth = viewportWidth;
            this.viewportHeight = viewportHeight;
            this.viewportOrientationMayChange = true;
            return this;
        }
    }
}
