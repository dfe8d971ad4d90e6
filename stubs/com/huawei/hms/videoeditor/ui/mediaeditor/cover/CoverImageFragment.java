// Stands in for the HMS video editor UI kit's cover picture panel (the kit is not served): the
// chosen picture's paths, the preview view and the refreshes a picked picture starts.
package com.huawei.hms.videoeditor.ui.mediaeditor.cover;

import android.widget.ImageView;

import com.huawei.hms.videoeditor.ui.common.BaseFragment;

public class CoverImageFragment extends BaseFragment {
    public static final int q0 = 0;
    /** Whether the panel takes pictures, and whether the cover still comes from the video. */
    public boolean m0 = true;
    public boolean Z = true;
    public boolean i0;
    /** The chosen picture (V), its copy for the preview (W) and the one loaded (Y). */
    public String V;
    public String W;
    public String Y;
    public ImageView K;
    /** The picture applied as cover, and how often the panel redrew. */
    public String applied;
    public int refreshes;

    /** The picture view: c clears it. */
    public static class Picture {
        public boolean cleared;

        public void c() {
            cleared = true;
        }
    }

    public final Picture Q = new Picture();
    public int resets;
    /** Saving started (j0), the time of the frame taken (e0), the frame saved as cover, the project model P and
     *  the cover view model O. */
    public boolean j0;
    public long e0;
    public android.graphics.Bitmap savedCover;
    public Model P;
    public final CoverModel O = new CoverModel();

    public static class Model extends androidx.lifecycle.AndroidViewModel {
        public String removedProject;

        public Model(android.app.Application application) {
            super(application);
        }

        /** Drops the cover of the project (-2: the picture cover). */
        public void b(long time, android.graphics.Bitmap bitmap, String projectId) {
            removedProject = projectId;
        }
    }

    public static class CoverModel {
        public String path;

        public void M(String path) {
            this.path = path;
        }
    }

    /** Takes the cover from the video again. */
    public void P() {
        resets++;
    }

    public void O() {
        refreshes++;
    }

    /** Nothing picked yet: asks for a picture (counted). */
    public int prompts;

    public void N() {
        prompts++;
    }

    public void K(String path) {
        applied = path;
    }
}
