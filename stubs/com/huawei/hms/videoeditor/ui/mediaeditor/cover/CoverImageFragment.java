// Stands in for the HMS video editor UI kit's cover panel (the kit is not served): the chosen
// picture's paths, the preview view and the refreshes a picked picture starts. Its words run the app's
// handlers: Frame (PanelClickListener 4) and Picture (FragmentClickListener 11) choose where the cover
// comes from, Import (ViewClickListener 8) applies the picture or opens the picture picker, whose pick
// goes to DispatchingObserver 7, Save (ScreenActionListener 8) takes the frame at the playhead (e0) or
// the picture (none chosen: no cover), Text (DispatchingClickListener 12) opens the text panel on a new cover text (the
// menu's text sticker asked for in cover mode, n0), Back (ParamClickListener 7) leaves.
package com.huawei.hms.videoeditor.ui.mediaeditor.cover;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.lifecycle.MutableLiveData;

import com.huawei.hms.videoeditor.ui.common.BaseFragment;
import com.huawei.hms.videoeditor.ui.mediapick.activity.PicturePickActivity;

public class CoverImageFragment extends BaseFragment {
    /** The picture picked in the picker, as "path&&path". */
    public final MutableLiveData<String> picked = new MutableLiveData<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View.OnClickListener[] actions = {new com.welsalia.common.module.mine.shortcut.PanelClickListener(this, 4),
                new com.welsalia.common.module.mine.shortcut.FragmentClickListener(this, 11),
                new app.editor.click.ViewClickListener(this, 8),
                new com.welsalia.stop.watch.fragment.ScreenActionListener(this, 8), view -> {
                    host().menu.addTextSticker();
                    new app.click.DispatchingClickListener(this, 12).onClick(view);
                },
                new com.ralvenex.liandianqi.module.mine.params.click.ParamClickListener(this, 7)};
        LinearLayout root = buttons(s, new String[] {"Frame", "Picture", "Import", "Save", "Text", "Back"}, actions);
        K = new ImageView(s);
        root.addView(K, 0, new LinearLayout.LayoutParams(96, 96));
        return root;
    }

    /** The cover's frame follows the playhead; a picked picture goes to the app's DispatchingObserver 7. */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        P = new Model(s.getApplication());
        P.cover = host().x;
        host().menu.z.n0 = true;
        host().playTime.observe(getViewLifecycleOwner(), time -> e0 = time);
        picked.observe(getViewLifecycleOwner(), new com.welsalia.stop.watch.vm.DispatchingObserver(this, 7));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        app.media.MediaInfo item = resultCode == 200 && data != null ? data.getParcelableExtra("select_result") : null;
        if (item != null) {
            picked.setValue(item.path + "&&" + item.path);
        }
    }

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
    /** Saving started (j0), the time of the frame taken (e0), the project model P and the cover view model O. */
    public boolean j0;
    public long e0;
    public Model P;
    public final CoverModel O = new CoverModel();

    public static class Model extends androidx.lifecycle.AndroidViewModel {
        public String removedProject;
        public com.huawei.hms.videoeditor.ui.mediaeditor.VideoClipsActivity.Cover cover;

        public Model(android.app.Application application) {
            super(application);
        }

        /** Drops the cover of the project (-2: the picture cover): the editor's cover feed gets none. */
        public void b(long time, android.graphics.Bitmap bitmap, String projectId) {
            removedProject = projectId;
            if (cover != null) {
                cover.chosen.setValue("");
            }
        }
    }

    public static class CoverModel {
        public String path;

        public void M(String path) {
            this.path = path;
        }
    }

    /** Forgets the picture chosen: Import opens the picker again. */
    public void P() {
        V = W = Y = null;
    }

    public void O() {
        refreshes++;
    }

    /** Nothing picked yet: asks the picture picker for one. */
    public void N() {
        startActivityForResult(new Intent(s, PicturePickActivity.class), 1);
    }

    public void K(String path) {
        applied = path;
    }
}
