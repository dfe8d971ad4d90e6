/*
 * Routes a click to one of two actions chosen by mode, casting target and payload to the types
 * that action needs. Mode 0 cancels an export progress dialog and then notifies its export
 * listener when one is set. Any other mode treats target as a local music adapter and payload as
 * the clicked MediaInfo, and forwards the item's path and title to the activity held by the
 * adapter's item callback. All three fields are set once in the constructor.
 */
package app.dialog;

import android.media.AudioFocusRequest;
import android.view.View;

import androidx.camera.core.impl.l_2;
import androidx.fragment.app.FragmentActivity;

import com.huawei.hms.videoeditor.ui.mediaeditor.audio.activity.AudioPickActivity;
import com.huawei.hms.videoeditor.ui.mediaeditor.audio.adapter.LocalMusicAdapter;
import com.huawei.hms.videoeditor.ui.mediaeditor.audio.fragment.LocalLocalMusicFragment;
import com.huawei.hms.videoeditor.ui.mediaeditor.audio.fragment.LocalLocalMusicFragment$a;

import app.media.MediaInfo;

public final class ActionClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;
    public final Object payload;

    @Override
    public final void onClick(View view) {
        // Any mode other than 0 takes the default branch, which requires target to be a
        // LocalMusicAdapter and payload a MediaInfo.
        switch (this.mode) {
            case 0: {
                final ExportProgressDialog exportProgressDialog = (ExportProgressDialog)target;
                final ExportProgressDialog.ExportListener exportListener = (ExportProgressDialog.ExportListener)payload;
                // Cancel runs before the listener is notified, so the dialog is already closing
                // when the callback runs.
                exportProgressDialog.cancel();
                // A null listener is allowed; the dialog is then only cancelled.
                if (exportListener != null) {
                    ((l_2) exportListener).b();
                }
                return;
            }
            default: {
                final LocalMusicAdapter localMusicAdapter = (LocalMusicAdapter)target;
                final MediaInfo item = (MediaInfo) payload;
                final LocalMusicAdapter.a_2 itemClickCallback = localMusicAdapter.n;
                // With no item callback registered on the adapter, the click does nothing.
                if (itemClickCallback != null) {
                    final LocalLocalMusicFragment$a itemClickHandler = (LocalLocalMusicFragment$a)itemClickCallback;
                    // Static field read; keeps the fragment class initialized.
                    AudioFocusRequest focusRequest = LocalLocalMusicFragment.z;
                    final FragmentActivity activity = itemClickHandler.this$0.n;
                    // The item is only forwarded when that activity is an AudioPickActivity; under
                    // any other activity the click is ignored.
                    if (activity instanceof AudioPickActivity) {
                        ((AudioPickActivity)activity).J(item.path, item.title);
                    }
                }
                return;
            }
        }

    }

    public ActionClickListener(final int mode, final Object target, final Object payload) {
        this.mode = mode;
        this.target = target;
        this.payload = payload;
    }
}
