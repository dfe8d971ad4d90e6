/*
 * Groups an editor's tracks by kind and turns one kind into a flat list of items. Track holds
 * either assets or effects under a numeric type code. TrackGroups keeps five lists of tracks, maps
 * a code to its list, and counts how many kinds of content are present. The builder's trackType
 * picks which group buildItems lists, and buildItems refills the shared items list in place, so
 * fill the groups and set trackType before calling it.
 */
package com.huawei.hms.videoeditor.ui.material;

import com.huawei.hms.videoeditor.sdk.asset.HVEAsset;
import com.huawei.hms.videoeditor.sdk.effect.HVEEffect;

import java.util.ArrayList;
import java.util.List;

public final class EditorTrackBuilder {
    /**
     * Each constructor fills only one of the two lists; the other keeps its own empty ArrayList,
     * so neither list is null after construction.
     */
    public static final class Track {
        public List<HVEAsset> assets = new ArrayList<>();
        public List<HVEEffect> effects = new ArrayList<>();
        public final int type;

        /**
         * Stores the caller's list reference, so later changes to that list show up in the track.
         */
        public Track(int type, List<HVEAsset> assets) {
            this.type = type;
            this.assets = assets;
        }

        /**
         * Takes a raw ArrayList and stores it in effects without a type check; countTracks reads
         * only its size.
         */
        public Track(int type, ArrayList effects) {
            this.type = type;
            this.effects = effects;
        }
    }

    /**
     * buildItems puts an item with a null track first in each list it fills.
     */
    public static final class TrackItem {
        public Track track;

        public TrackItem() {
        }

        public TrackItem(Track track) {
            this.track = track;
        }
    }

    public static final class TrackGroups {
        public final ArrayList<Track> videoTracks = new ArrayList<>();
        public final ArrayList<Track> imageTracks = new ArrayList<>();
        public final ArrayList<Track> effectTracks = new ArrayList<>();
        public final ArrayList<Track> overlayTracks = new ArrayList<>();
        public final ArrayList<Track> audioTracks = new ArrayList<>();

        /**
         * Counts content categories, not tracks, so the result is 0 to 5. It adds 1 for any
         * non-empty video track, 1 for any WORD asset in an image track, 1 for any STICKER asset
         * in an image track, 1 for any non-empty audio track and 1 for any effect track with
         * effects. For example, three video tracks with assets and one image track holding a WORD
         * and a STICKER give 3.
         */
        public final int countTracks() {
            int trackCount = 0;

            boolean hasOverlay = false;
            for (Track track: videoTracks) {
                if (track.assets.size() > 0) {
                    hasOverlay = true;
                    break;
                }
            }
            if (hasOverlay) {
                trackCount++;
            }

            hasOverlay = false;
            // The inner break only leaves the asset loop. The outer break after counting stops the
            // scan, so several tracks with WORD assets still add only 1.
            for (Track track: imageTracks) {
                for (HVEAsset asset: track.assets) {
                    if (asset.getType() == HVEAsset.HVEAssetType.WORD) {
                        hasOverlay = true;
                        break;
                    }
                }
                if (hasOverlay) {
                    trackCount++;
                    break;
                }
            }

            hasOverlay = false;
            for (Track track: imageTracks) {
                for (HVEAsset asset: track.assets) {
                    if (asset.getType() == HVEAsset.HVEAssetType.STICKER) {
                        hasOverlay = true;
                        break;
                    }
                }
                if (hasOverlay) {
                    trackCount++;
                    break;
                }
            }

            for (Track track: audioTracks) {
                if (track.assets.size() > 0) {
                    trackCount++;
                    break;
                }
            }

            for (Track track: effectTracks) {
                if (track.effects.size() > 0) {
                    trackCount++;
                    break;
                }
            }

            return trackCount;
        }

        /**
         * Codes not listed here, including 101 and 103, get a fresh empty list, so adding to it
         * changes no group.
         */
        public final ArrayList<Track> tracksForType(int trackType) {
            switch (trackType) {
                case 102:
                    return videoTracks;
                case 104:
                    return imageTracks;
                case 105:
                    return audioTracks;
                case 106:
                    return effectTracks;
                case 107:
                    return overlayTracks;
                default:
                    break;
            }
            return new ArrayList<>();
        }
    }

    public final TrackGroups groups = new TrackGroups();

    /**
     * Reused by buildItems, which clears and returns it on each call, so a caller holding it sees
     * the rebuilt contents.
     */
    public final ArrayList<TrackItem> items = new ArrayList<>();

    // Type code (101 to 107) selecting which track group is listed
    public int trackType = 101;

    /**
     * For codes 101 to 107 the list starts with one track-less item, followed by one item per
     * track of the chosen group. Code 101 gives only that first item, and 103 and 104 both list
     * imageTracks. Any other code leaves the list empty. For example, trackType 105 with two audio
     * tracks gives three items.
     */
    public final ArrayList<TrackItem> buildItems() {
        // Clearing first keeps items from an earlier call from piling up.
        items.clear();
        switch (trackType) {
            case 101:
                items.add(new TrackItem());
                break;
            case 102:
                items.add(new TrackItem());
                for (Track track: groups.videoTracks) {
                    items.add(new TrackItem(track));
                }
                break;
            case 103:
            case 104:
                items.add(new TrackItem());
                for (Track track: groups.imageTracks) {
                    items.add(new TrackItem(track));
                }
                break;
            case 105:
                items.add(new TrackItem());
                for (Track track: groups.audioTracks) {
                    items.add(new TrackItem(track));
                }
                break;
            case 106:
                items.add(new TrackItem());
                for (Track track: groups.effectTracks) {
                    items.add(new TrackItem(track));
                }
                break;
            case 107:
                items.add(new TrackItem());
                for (Track track: groups.overlayTracks) {
                    items.add(new TrackItem(track));
                }
                break;
            default:
                break;
        }
        return items;
    }
}
