package app.autotask

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import androidx.room.PrimaryKey

open class AutoTask(name: String) {
    /**
     * Stays null until Room assigns a value on insert.
     */
    @PrimaryKey(autoGenerate = true)
    var key: Long? = null

    // Callers name the key id.
    var id: Long? get() = key; set(value) { key = value }

    var groupId: Long? = null

    @JvmField var name: String = name

    var repeatCount = ObservableInt(1)

    // Step order within its script; stored, and read as a field by the bindings.
    @JvmField var eventNum = ObservableInt(0)

    var intervalMs: Long = 1000L
    var intervalRandomMaxOffsetMs: Long = 1000L
    var pressDurationMs: Long = 1000

    var playCount = 1
    var runCount = 1

    var createTime = System.currentTimeMillis()
    @JvmField var updateTime = System.currentTimeMillis()

    /**
     * UI selection state only; Room ignores transient fields, so it is never stored.
     */
    @JvmField @Transient
    val select = ObservableBoolean(false)
}
