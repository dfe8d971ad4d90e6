/*
 * Room entity stored in tb_kill_item; a null id lets Room assign the key on insert.
 */
package app.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "tb_kill_item")
data class KillItemEntity(
    @PrimaryKey(autoGenerate = true) val id: Long? = null,
    val title: String,
    val res: Int = 0,
    val path: String? = null,
    val isShowDelete: Boolean = false
)
