/*
 * Holds one swipe step, from a start point to an end point, as a parcelable Room row in
 * t_auto_move_event, inheriting the shared step fields of AutoTask.
 */
package app.autotask

import android.os.Parcelable
import androidx.room.Entity
import kotlinx.parcelize.Parcelize

@Parcelize
@Entity(
    tableName = "t_auto_move_event",
)
data class AutoMoveEvent(
    var startX: Int,
    var startY: Int,
    // 移动到的目标位置
    var endX: Int,
    var endY: Int,
) : AutoTask(
    name = "滑动",
), Parcelable {
    override fun toString(): String {
        return "AutoMoveEventEntity(startX=$startX, startY=$startY, endX=$endX, endY=$endY)"
    }
}
