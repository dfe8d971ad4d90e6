/*
 * Room entity for tb_watch_skin holding one skin's text colour, background, alpha, scale and font;
 * a null id lets Room generate the key, and isCurrentSelect is the only mutable field.
 */
package app.entity

import android.graphics.Color
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "tb_watch_skin")
data class SkinItemEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long? = null,
    val tvColor: Int = Color.WHITE,
    val bg: Int = 0,
    val bgColor: Int = 0,
    val alpha: Float = 1F,
    val scale: Float = 1F,
    val font: String? = null,
    val model: Int,
    val isCanDelete: Boolean = false,
    val isShowDelete: Boolean = false,
    val isMember: Boolean = false,
    var isCurrentSelect: Boolean = false
)
