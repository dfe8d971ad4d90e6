package platform

import com.google.android.exoplayer2.util.Util

/** ExoPlayer's Util under the name the repo's copy of its code uses. */
object PlatformUtil {
    @JvmField
    val sdkInt: Int = Util.SDK_INT
}
