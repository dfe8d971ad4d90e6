/*
 * Subclass of s_2 whose no-argument constructor passes 3 upward.
 */
package app.net.event;

import com.google.android.exoplayer2.source.hls.s_2;

public final class DefaultLoader extends s_2 {
    public DefaultLoader(){
        super(3);
    }
}
