package bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The audio picked on the select-audio page, handed back to the page that opened it. type 0 is a
 * file from the my-audio list.
 */
@Parcelize
data class AudioSelectionResult(
    var type: Int,
    var name: String? = null,
    var path: String? = null,
    var duration: Long = 0,
    var ext: String? = null,
    var durationText: String? = null
) : Parcelable
