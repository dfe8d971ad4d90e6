/*
 * Surface listener whose w reacts to size changes while r and B do nothing. Once fragment.O is set
 * and K is clear, it passes the timeline's current time to the editor's x with a logging callback.
 * Before O is set, it passes time 0 with a CoverBitmapCallback, which is what sets O. When
 * fragment.L holds, it reads the "trailer" preference and, if true, passes the files directory
 * plus "/tail/" to fragment.G.z.
 */
package ui.listeners;

import app.prefs.PreferenceCache;
import com.huawei.hms.videoeditor.sdk.HVETimeLine;
import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.huawei.hms.videoeditor.ui.mediaeditor.menu.VideoClipsPlayFragment;
import manager.EditorManager;

public final class PlaybackSurfaceListener implements HuaweiVideoEditor.g_2 {
    public final VideoClipsPlayFragment fragment;
    public final HuaweiVideoEditor editor;

    public PlaybackSurfaceListener(VideoClipsPlayFragment fragment, HuaweiVideoEditor editor) {
        this.fragment = fragment;
        this.editor = editor;
    }

    @Override
    public void r() {
    }

    @Override
    public void B() {
    }

    @Override
    public void w(int width, int height) {
        HVETimeLine timeLine = editor.m();
        // Without a timeline the size change is ignored.
        if (timeLine == null) {
            return;
        }
        // The first change takes the else branch; later ones come here once CoverBitmapCallback
        // has set O.
        if (fragment.O) {
            // With K true this branch makes no call at all.
            if (!fragment.K) {
                editor.x(timeLine.currentTime, new SurfaceChangedCallback(this));
            }
        } else {
            HuaweiVideoEditor videoEditor = EditorManager.Holder.INSTANCE.getEditor();
            videoEditor.x(0L, new CoverBitmapCallback(fragment));
            if (fragment.L) {
                PreferenceCache preferenceCache = PreferenceCache.getInstance("Trailer");
                boolean showTrailer = false;
                try {
                    // A missing key or any read failure leaves showTrailer false.
                    showTrailer = preferenceCache.prefs.getBoolean("trailer", false);
                } catch (Exception e) {
                    com.google.common.primitives.a_2.t("get boolean value failed, key=", "trailer");
                }
                if (showTrailer) {
                    fragment.G.z(fragment.s.getFilesDir().toString() + "/tail/", true);
                }
            }
        }
    }
}
