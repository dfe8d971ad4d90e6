package platform

import com.google.android.exoplayer2.util.Util

/** The device's SDK level as ExoPlayer's Util reads it, for the audio renderer's event dispatch. */
object PlatformUtil {
    @JvmField
    val sdkInt: Int = Util.SDK_INT
}
