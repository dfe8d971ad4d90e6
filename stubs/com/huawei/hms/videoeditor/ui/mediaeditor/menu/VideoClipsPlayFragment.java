// Stands in for the HMS video editor UI kit's play fragment (not served): the preview surface and
// play control; on its first surface it takes the project's cover through the app's
// PlaybackSurfaceListener, and it adds the ending clip from a folder.
package com.huawei.hms.videoeditor.ui.mediaeditor.menu;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;

import java.io.File;
import java.lang.ref.WeakReference;

import app.edit.EditorTimelineTask;
import manager.EditorManager;
import ui.listeners.PlaybackSurfaceListener;

public class VideoClipsPlayFragment extends Fragment {
    /** Adds the ending clip. */
    public static final class Tail {
        /** Adds the ending clip made from the first image in folder. */
        public boolean z(String folder, boolean show) {
            HuaweiVideoEditor editor = EditorManager.Holder.INSTANCE.getEditor();
            File[] files = new File(folder).listFiles();
            if (!show || editor == null || files == null || files.length == 0) {
                return false;
            }
            File image = files[0];
            return new EditorTimelineTask(new WeakReference<>(editor), image.getName(), "", image.getPath()).c();
        }
    }

    /** The surface came up once (O); seeking is off (K); a new project (L); cover asked for (M). */
    /** The full-screen switch the play control calls. */
    public interface f {
        void a(boolean fullScreen);
    }

    public boolean O;
    public boolean K;
    public boolean L = true;
    public boolean M;
    public Activity s;
    public final Tail G = new Tail();
    public DefaultPlayControlView controls;
    /** The controls and the tip line under the names the shared observers read. */
    public DefaultPlayControlView A;
    public android.widget.TextView D;
    public View surface;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        s = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = requireContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        surface = new View(context);
        surface.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
                surfaceChanged(right - left, bottom - top);
            }
        });
        controls = new DefaultPlayControlView(context);
        A = controls;
        D = new android.widget.TextView(context);
        root.addView(surface, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(controls);
        root.addView(D);
        return root;
    }

    /** The surface got a size: the app's surface listener takes the cover or seeks back. */
    public void surfaceChanged(int width, int height) {
        HuaweiVideoEditor editor = EditorManager.Holder.INSTANCE.getEditor();
        if (editor != null) {
            new PlaybackSurfaceListener(this, editor).w(width, height);
        }
    }
}
