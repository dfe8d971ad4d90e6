/*
 * Callback that returns at once when EditorManager has no timeline, and otherwise marks fragment.O
 * true. When fragment.L or fragment.M is set, it asks the editor for a bitmap at time 0 through j.
 * A non-null bitmap goes to the E field of the owning VideoClipsActivity, with -1 and the editor's
 * t field. Errors are only logged with their code.
 */
package ui.listeners;

import android.graphics.Bitmap;

import app.log.LogUtil;
import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.huawei.hms.videoeditor.ui.mediaeditor.VideoClipsActivity;
import com.huawei.hms.videoeditor.ui.mediaeditor.menu.VideoClipsPlayFragment;
import manager.EditorManager;

public final class CoverBitmapCallback implements HuaweiVideoEditor.i_2 {
    public final VideoClipsPlayFragment fragment;

    public CoverBitmapCallback(VideoClipsPlayFragment fragment) {this.fragment = fragment;}

    @Override
    public void a() {
        EditorManager editorManager = EditorManager.Holder.INSTANCE;
        // Without a timeline nothing changes, O included, so PlaybackSurfaceListener keeps taking
        // its non-O branch on later surface changes.
        if (editorManager.getTimeLine() == null) {
            return;
        }
        // O is set before either request, and also when neither L nor M holds.
        fragment.O = true;
        if (fragment.L) {
            HuaweiVideoEditor videoEditor = editorManager.getEditor();
            // Both branches make the same request at time 0 with identical handlers.
            videoEditor.j(0L, new HuaweiVideoEditor.d_2() {
                @Override
                public void b(Bitmap bitmap, long time) {
                    if (bitmap != null) {
                        // The bitmap is dropped when fragment.s is not a VideoClipsActivity.
                        if (fragment.s instanceof VideoClipsActivity) {
                            ((VideoClipsActivity) fragment.s).E.b(-1L, bitmap,
                                EditorManager.Holder.INSTANCE.getEditor().t);
                        }
                    }
                }

                @Override
                public void a(int errCode) {
                    LogUtil.warn("setBitmapCover errorCode " + errCode);
                }
            });
        } else {
            // L is checked first; with neither L nor M the method ends right after setting O.
            if (!fragment.M) {
                return;
            }
            HuaweiVideoEditor videoEditor = editorManager.getEditor();
            videoEditor.j(0L, new HuaweiVideoEditor.d_2() {
                @Override
                public void b(Bitmap bitmap, long time) {
                    if (bitmap != null) {
                        if (fragment.s instanceof VideoClipsActivity) {
                            ((VideoClipsActivity) fragment.s).E.b(-1L, bitmap,
                                EditorManager.Holder.INSTANCE.getEditor().t);
                        }
                    }
                }

                @Override
                public void a(int errCode) {
                    LogUtil.warn("setBitmapCover errorCode " + errCode);
                }
            });
        }
    }
}
