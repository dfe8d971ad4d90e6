// Stand-in for ExoPlayer's HlsSampleStreamWrapper under its R8 name (the served exoplayer-hls keeps
// the real names): the member its own lambda calls from the app's merged runnable p_2 case 0, which
// the app never posts.
package com.google.android.exoplayer2.source.hls;

public class q {
    /** How often preparation was continued. */
    public int continued;

    public void D() {
        continued++;
    }
}
