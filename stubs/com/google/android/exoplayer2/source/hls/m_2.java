// Stand-in for an ExoPlayer HLS internal under its R8 name (probably HlsMediaPeriod; the served
// exoplayer-hls keeps the real names): the member its own lambda calls from the app's merged
// runnable o_2 case 0, which the app never posts.
package com.google.android.exoplayer2.source.hls;

public class m_2 {
    /** How often a playlist refresh was asked for. */
    public int refreshes;

    public void r() {
        refreshes++;
    }
}
