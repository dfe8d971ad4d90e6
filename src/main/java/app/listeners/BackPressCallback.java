/*
 * Forwards each system back press to the AudioClipsActivity's own onBackPressed.
 */
package app.listeners;

import androidx.activity.OnBackPressedCallback;

import com.huawei.hms.audioeditor.ui.editor.clip.AudioClipsActivity;

public final class BackPressCallback extends OnBackPressedCallback {

    public final AudioClipsActivity activity;

    public BackPressCallback(AudioClipsActivity audioClipsActivity) {
        // Passing true enables the callback at construction, so it takes back presses as soon as
        // it is added to a dispatcher.
        super(true);
        this.activity = audioClipsActivity;
    }

    @Override // androidx.activity.OnBackPressedCallback
    public final void handleOnBackPressed() {
        this.activity.onBackPressed();
    }
}
