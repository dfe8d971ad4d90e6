package network

import app.materials2.ColumnListCallback
import app.materials2.MaterialCallback
import app.materials2.MaterialsManager
import column.AiRequest
import column.AiTask

/** MaterialsManager's column query parts under the names the canvas background click code uses. */
object MaterialClient {
    /** The sender of the last column query (MaterialsManager.columnClient). */
    @JvmStatic
    var currentCall: AiTask?
        get() = MaterialsManager.columnClient
        set(value) {
            MaterialsManager.columnClient = value
        }

    /** The column-list answer handler: counts[0] errors, counts[1] empty answers, finished[0] a refresh in flight. */
    @JvmStatic
    fun ResponseListener(counts: IntArray, callback: MaterialCallback<*>, request: AiRequest, requestKey: String,
                         finished: BooleanArray) = ColumnListCallback(counts, callback, request, requestKey, finished)

    /** Reports a non-zero submit result to callback (9: permission error). */
    @JvmStatic
    fun enqueue(result: Int, callback: MaterialCallback<*>) = MaterialsManager.reportPermissionError(result, callback)
}
