// Stands in for the HMS video editor UI kit's play fragment (not served): the preview surface and
// play control (its key frame and full-screen buttons, with the button that leaves full screen); on its
// first surface it takes the project's cover through the app's PlaybackSurfaceListener, and it adds the
// ending clip from a folder.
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
import com.huawei.hms.videoeditor.ui.material.Oa;
import com.huawei.hms.videoeditor.ui.mediaeditor.VideoClipsActivity;
import com.welsalia.common.module.mine.shortcut.FragmentClickListener;
import com.welsalia.common.module.mine.shortcut.PanelClickListener;
import com.welsalia.stop.watch.fragment.UiEventObserver;

import java.io.File;
import java.lang.ref.WeakReference;

import app.edit.EditorTimelineTask;
import manager.EditorManager;
import ui.callbacks.ObserverDispatcher;
import ui.listeners.PlaybackSurfaceListener;

public class VideoClipsPlayFragment extends Fragment {
    /** Adds the ending clip. */
    public static final class Tail {
        /**
         * As the preview model: the playhead Z, the selected key frame owner e0, its key frame times, and the key frame
         * button's state (keyFrameState, posted by w).
         */
        public long Z;
        public keyframe.KeyFrameOwner e0;
        public java.util.List<Long> keyFrameTimes = java.util.Collections.emptyList();
        public final androidx.lifecycle.MutableLiveData<DefaultPlayControlView.b> keyFrameState =
                new androidx.lifecycle.MutableLiveData<>();
        public int refreshes;

        public void I(java.util.List<Long> times) {
            keyFrameTimes = times;
        }

        /** After a change to e0's key frames (or to the playhead): DELETE while the playhead is on one, else ADD. */
        public void w(DefaultPlayControlView.b change) {
            com.huawei.hms.videoeditor.sdk.keyframe.KeyFrameHolder holder = e0 == null ? null : e0.getKeyFrames();
            keyFrameState.setValue(holder != null && holder.h(holder.time()) != null
                    ? DefaultPlayControlView.b.DELETE : DefaultPlayControlView.b.ADD);
        }

        /** Refreshes the timeline. */
        public void X() {
            refreshes++;
        }

        /**
         * Adds the ending clip made from the first image in folder; the timeline is redrawn with its length once the
         * layout pass (the first surface's, which adds it) is over.
         */
        public boolean z(String folder, boolean show) {
            HuaweiVideoEditor editor = EditorManager.Holder.INSTANCE.getEditor();
            File[] files = new File(folder).listFiles();
            if (!show || editor == null || files == null || files.length == 0) {
                return false;
            }
            File image = files[0];
            boolean added = new EditorTimelineTask(new WeakReference<>(editor), image.getName(), "", image.getPath()).perform();
            if (added && k_2.b.a.host != null) {
                new android.os.Handler(android.os.Looper.getMainLooper()).post(k_2.b.a.host.tracks::M);
            }
            return added;
        }
    }

    /** The surface came up once (O); seeking is off (K); a new project (L); cover asked for (M). */
    /** The full-screen callback the play control holds (its w). */
    public static class f implements DefaultPlayControlView.d_2 {
        public final VideoClipsPlayFragment this$0;

        public f(VideoClipsPlayFragment fragment) {
            this$0 = fragment;
        }

        /** Asks for full screen (true) or back to the normal preview (false). */
        public void a(boolean fullScreen) {
            this$0.F.q.postValue(fullScreen);
        }
    }

    /** The host's screen state: q, full screen asked for. */
    public static final class Screen {
        public final androidx.lifecycle.MutableLiveData<Boolean> q = new androidx.lifecycle.MutableLiveData<>();
    }

    /** The play controls' bar: b() hides it. */
    public final class Bar {
        public void b() {
            if (A != null) {
                A.setVisibility(View.GONE);
            }
        }
    }

    /** The preview's background colour (w), the screen state (F), the bar (B) and whether it went full screen. */
    public int w;
    public final Screen F = new Screen();
    public final Bar B = new Bar();
    public boolean fullScreen;

    /** Shows the preview full screen on activity, on the background colour w. */
    public void l(Activity activity) {
        fullScreen = true;
        activity.getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (surface != null) {
            surface.setBackgroundResource(w);
        }
    }

    /** The key frame callback the play control holds (its x). */
    public static class h {
        public final VideoClipsPlayFragment this$0;

        public h(VideoClipsPlayFragment fragment) {
            this$0 = fragment;
        }
    }

    public boolean O;
    public boolean K;
    public boolean L = true;
    public boolean M;
    public Activity s;
    public final Tail G = new Tail();
    /** The controls and the tip line. */
    public DefaultPlayControlView A;
    public android.widget.TextView D;
    /** The title over the player. */
    public android.widget.TextView C;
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
        surface.setBackgroundColor(0xFF212121);
        surface.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
                surfaceChanged(right - left, bottom - top);
            }
        });
        A = new DefaultPlayControlView(context);
        A.x = new h(this);
        A.w = new f(this);
        PanelClickListener keyFrame = new PanelClickListener(A, 9);
        A.q.setOnClickListener(view -> {
            follow();
            keyFrame.onClick(view);
        });
        D = new android.widget.TextView(context);
        leave = new android.widget.TextView(context);
        leave.setText("Exit full screen");
        leave.setVisibility(View.GONE);
        leave.setOnClickListener(new FragmentClickListener(A, 14));
        root.addView(surface, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(A);
        root.addView(D);
        root.addView(leave);
        return root;
    }

    /** The button that leaves full screen, shown while in it. */
    public android.widget.TextView leave;

    /**
     * Registers the app's observers: of the key frame button's state (ObserverDispatcher 6), of whether the menu hides
     * the play bar (UiEventObserver 9), and of the playhead, which the key frame button follows; full screen shows the
     * leave button, and leaving it takes back the window flag and the controls.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        VideoClipsActivity host = (VideoClipsActivity) s;
        G.keyFrameState.observe(getViewLifecycleOwner(), new ObserverDispatcher(this, 6));
        host.menu.A.p.observe(getViewLifecycleOwner(), new UiEventObserver(this, 9));
        host.playTime.observe(getViewLifecycleOwner(), time -> follow());
        F.q.observe(getViewLifecycleOwner(), full -> {
            leave.setVisibility(full ? View.VISIBLE : View.GONE);
            if (!full) {
                fullScreen = false;
                s.getWindow().clearFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
                A.setVisibility(View.VISIBLE);
            }
        });
    }

    /** Keeps the key frame button on the effect picked, else on the clip selected (G.e0), at the playhead (G.Z). */
    public void follow() {
        Object picked = ((VideoClipsActivity) s).menu.z.i() != null ? ((VideoClipsActivity) s).menu.z.i() : Oa.g();
        G.e0 = picked instanceof keyframe.KeyFrameOwner ? (keyframe.KeyFrameOwner) picked : null;
        G.Z = Oa.l() == null ? 0 : Oa.l().currentTime;
        G.I(Oa.o(G.e0));
        G.w(A.z);
    }

    /** The surface got a size: the app's surface listener takes the cover or seeks back. */
    public void surfaceChanged(int width, int height) {
        HuaweiVideoEditor editor = EditorManager.Holder.INSTANCE.getEditor();
        if (editor != null) {
            new PlaybackSurfaceListener(this, editor).w(width, height);
        }
    }
}
