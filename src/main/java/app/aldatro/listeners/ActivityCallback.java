/*
 * Ties the editor activity to the exit dialog's callback type; since this final class declares no
 * methods, every method it needs comes from defaults in ExitCallback.
 */
package app.aldatro.listeners;

import app.dialog.AdvanceExitDialog;

import com.huawei.hms.videoeditor.ui.mediaeditor.VideoClipsActivity;

public final class ActivityCallback implements AdvanceExitDialog.ExitCallback {

    public final VideoClipsActivity activity;

    public ActivityCallback(VideoClipsActivity activity) {
        this.activity = activity;
    }

}
