package app.listeners;

import com.huawei.hms.audioeditor.ui.editor.clip.AudioClipsActivity;

public final class EditorSeekRunnable implements Runnable {
	public final AudioClipsActivity activity;
	public final long position;

	public EditorSeekRunnable(AudioClipsActivity audioClipsActivity, long j) {
		this.activity = audioClipsActivity;
		this.position = j;
	}

	@Override
	public final void run() {
		int i = AudioClipsActivity.S;
		AudioClipsActivity audioClipsActivity = this.activity;
		audioClipsActivity.getClass();
		// lastSeekMillis is stamped before the seek is called, so it holds the time this runnable last ran.
		audioClipsActivity.lastSeekMillis = System.currentTimeMillis();
		audioClipsActivity.braveVel.seekTimeLine(this.position, new androidx.camera.core.d_2(audioClipsActivity));
	}
}
