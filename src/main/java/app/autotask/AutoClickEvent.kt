/*
 * Holds one click step as a parcelable Room row in t_auto_click_event: target coordinates and a
 * maximum random offset, plus the shared step fields inherited from AutoTask.
 */
package app.autotask

import android.os.Parcelable
import androidx.room.Entity
import kotlinx.parcelize.Parcelize

/**
 * 自动化任务“事件”——  点击事件
 */
@Entity(
    tableName = "t_auto_click_event",
)
@Parcelize
data class AutoClickEvent(
    var clickX: Int,
    var clickY: Int,
    var randomMaxOffset: Int,
) : AutoTask(
    name = "单击",
), Parcelable {
    override fun toString(): String {
        return "AutoClickEventEntity(clickX=$clickX, clickY=$clickY, repeatClickPositionRandomMaxOffset=$randomMaxOffset)"
    }
}
