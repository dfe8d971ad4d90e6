/*
 * Pairs an audio row with observable playing and operating flags, both starting false.
 */
package app.audio

import androidx.databinding.ObservableBoolean

data class AudioFileWrap(
  val audioFileEntity: AudioFileEntity,
  val isPlaying: ObservableBoolean = ObservableBoolean(false),
  val isOperating: ObservableBoolean = ObservableBoolean(false)
)
