package com.welsalia.kjzl.apis.module.selectaudio

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import bean.AudioSelectionResult
import com.welsalia.kjzl.apis.R
import com.welsalia.kjzl.apis.module.myaudio.MyAudioListFragment

/**
 * Picks one of the saved audio files: shows the my-audio list in selection mode (intent_type 1)
 * and returns the tapped file to the caller under [EXTRA_AUDIO].
 */
class SelectAudioActivity : AppCompatActivity() {

    companion object {
        const val EXTRA_AUDIO = "audio"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.kjzl_activity_select_audio)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(
                    R.id.fl_select_audio_container,
                    MyAudioListFragment().apply { arguments = Bundle().apply { putInt("intent_type", 1) } }
                )
                .commit()
        }
    }

    fun onAudioSelected(result: AudioSelectionResult) {
        setResult(RESULT_OK, Intent().putExtra(EXTRA_AUDIO, result))
        finish()
    }
}
