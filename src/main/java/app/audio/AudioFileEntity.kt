/*
 * Room row for table tb_audio_file, and Parcelable so it can be passed between components; a null
 * id lets Room generate the key.
 */
package app.audio

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

@Entity(tableName = "tb_audio_file")
@Parcelize
data class AudioFileEntity(
  @PrimaryKey(autoGenerate = true)
  val id: Long?,
  var name: String,
  val duration: Long,
  var path: String
) : Parcelable
