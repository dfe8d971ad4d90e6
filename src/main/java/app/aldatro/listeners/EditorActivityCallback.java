/*
 * Binds the editor activity to ActivityEvents.Callback; with no methods declared in this final
 * class, every event uses the interface's default behavior.
 */
package app.aldatro.listeners;

import com.huawei.hms.videoeditor.ui.mediaeditor.VideoClipsActivity;

import ui.ActivityEvents;

public final class EditorActivityCallback implements ActivityEvents.Callback {

    public final VideoClipsActivity activity;

    public EditorActivityCallback(VideoClipsActivity activity) {
        this.activity = activity;
    }

}
