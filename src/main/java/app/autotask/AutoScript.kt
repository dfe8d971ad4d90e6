/*
 * A parcelable script row whose displayName must be unique in t_auto_script, carrying its event
 * gap settings and an in-memory list of steps.
 */
package app.autotask

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.Index
import kotlinx.parcelize.Parcelize

@Entity(tableName = "t_auto_script", indices = [Index("displayName", unique = true)])
@Parcelize
data class AutoScript(
    // 事件发生间隔
    var eventGap: Long,
    // 事件发生间隔的随机数范围
    var eventGapRandomMaxOffset: Long,
    @JvmField var displayName: String
) : AutoTask("组循环"), Parcelable {

    /**
     * Outside the primary constructor and transient, so neither Parcelize nor Room carries it; the
     * steps setter casts each element and fails on any non-AutoTask value.
     */
    @Transient
    var events: MutableList<AutoTask> = mutableListOf()

    // HomeViewModel's name for events.
    var steps: List<Any> get() = events; set(value) { events = value.mapTo(mutableListOf()) { it as AutoTask } }

    constructor() : this(1000, 1000, "")

    override fun toString(): String {
        return "AutoScriptEntity(eventGap=$eventGap, eventGapRandomMaxOffset=$eventGapRandomMaxOffset, displayName=$displayName)"
    }
}
