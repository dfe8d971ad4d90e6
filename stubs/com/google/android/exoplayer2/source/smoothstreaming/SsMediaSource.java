// Stands in for ExoPlayer's SsMediaSource (exoplayer-smoothstreaming is not served here): only the
// manifest reload its refresh task runs (w, startLoadingManifest), counted.
package com.google.android.exoplayer2.source.smoothstreaming;

public class SsMediaSource {
    public int manifestLoads;

    public void w() {
        manifestLoads++;
    }
}
