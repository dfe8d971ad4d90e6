// Stands in for the video editor kit's cover-save callback (the kit is not served): the frame taken as cover is
// kept on the cover panel.
package cover;

import android.graphics.Bitmap;

import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.huawei.hms.videoeditor.ui.mediaeditor.cover.CoverImageFragment;

public final class CoverSaveCallback implements HuaweiVideoEditor.d_2 {
    private final CoverImageFragment fragment;

    public CoverSaveCallback(CoverImageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void b(Bitmap bitmap, long time) {
        fragment.savedCover = bitmap;
    }

    @Override
    public void a(int errorCode) {
        fragment.savedCover = null;
    }
}
