/*
 * Callback interface for cache events: the cache closing, and spans being added, removed or
 * touched, each given with a DataSpec and flags.
 */
package media.cache;

import com.google.android.exoplayer2.upstream.DataSpec;

public interface CacheEventListener {

    void onCacheClosed();

    void onSpanAdded(DataSpec dataSpec, boolean matchedFileDeletion, int fileNamesCount);

    void onSpanRemoved(DataSpec dataSpec, boolean matchedFileDeletion);

    void onSpanTouched(DataSpec oldSpan, boolean newSpan);

}
