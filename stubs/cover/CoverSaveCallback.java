// Stands in for the video editor kit's cover-save callback (the kit is not served): the frame taken
// becomes the project's cover (saved by the editor screen's cover), or, once a picture was picked,
// that picture does (time -1).
package cover;

import android.graphics.Bitmap;

import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.huawei.hms.videoeditor.ui.mediaeditor.VideoClipsActivity;
import com.huawei.hms.videoeditor.ui.mediaeditor.cover.CoverImageFragment;

public final class CoverSaveCallback implements HuaweiVideoEditor.d_2 {
    private final CoverImageFragment fragment;

    public CoverSaveCallback(CoverImageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void b(Bitmap bitmap, long time) {
        VideoClipsActivity host = (VideoClipsActivity) fragment.s;
        if (fragment.Z) {
            host.x.b(time, bitmap, host.editor.t);
        } else {
            host.x.chosen.setValue(fragment.V + "##-1");
        }
    }

    @Override
    public void a(int errorCode) {
    }
}
