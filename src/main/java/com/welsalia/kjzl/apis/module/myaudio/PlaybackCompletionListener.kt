/*
 * Clears the playing row's isPlaying flag when the MediaPlayer reaches the end of a track.
 */
package com.welsalia.kjzl.apis.module.myaudio

import android.media.MediaPlayer

class PlaybackCompletionListener(private val fragment: MyAudioListFragment) :
    MediaPlayer.OnCompletionListener {
    override fun onCompletion(mediaPlayer: MediaPlayer) {
        fragment.playingItem?.let { it ->
            it.isPlaying?.let { it.set(false) }
        }
    }
}
