/*
 * Routes callbacks from several UI and media components to one owner object n. Each interface
 * method casts n to the single type it needs. An instance therefore answers correctly only the
 * callback matching the owner it was built with; any other method throws ClassCastException. No
 * state is held beyond n.
 */
package androidx.camera.core.internal;

import android.view.View;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.android.exoplayer2.ExoPlayerLibraryInfo;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.util.ListenerSet;
import com.huawei.hms.audioeditor.ui.R;
import com.huawei.hms.audioeditor.ui.common.widget.dialog.LoadingIndicatorView;
import com.huawei.hms.audioeditor.ui.editor.clip.AudioClipsActivity;
import com.huawei.hms.videoeditor.ui.mediaeditor.fragment.VolumePanelFragment;
import com.huawei.hms.videoeditor.ui.mediaeditor.menu.EditMenuContentLayout;
import com.huawei.hms.videoeditor.ui.mediaeditor.menu.k_2;
import com.huawei.hms.videoeditor.ui.mediaeditor.menu.l_2;
import com.huawei.hms.videoeditor.ui.mediaeditor.menu.n_2;
import com.huawei.hms.videoeditor.ui.mediaeditor.preview.view.MySeekBar;
import com.huawei.hms.videoeditor.ui.mediaeditor.texts.fragment.EditTextStyleFragment;
import com.huawei.hms.videoeditor.ui.mediapick.adapter.PicturePickAdapter;

import ui.listeners.EditMenuBean;

import app.popup.InflatedPopupWindow;

import java.util.ArrayList;


public final class c_2 implements CallbackToFutureAdapter.Resolver, ListenerSet.Event, InflatedPopupWindow.OnViewInflatedListener, MySeekBar.a_2, l_2.a_2, MySeekBar.c_2, PicturePickAdapter.a_2 {
    public final Object n;

    public c_2(Object owner) {
        this.n = owner;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // Hands the completer to YuvToJpegProcessor.a, which decides when the future completes.
        // The returned object is what CallbackToFutureAdapter uses as the future's debug label.
        return YuvToJpegProcessor.a((YuvToJpegProcessor) this.n, completer);
    }

    @Override
    public final void a(boolean enabled) {
        ((EditTextStyleFragment.ViewPagerAdapter.SetTypeHolder) this.n).n.setScrollEnabled(true);
    }

    @Override
    public final void a(int volume) {
        // Turns a volume change into fragment state. The localized label plus the number becomes
        // the content description, so volume 40 appends "40". The value is stored both as an int
        // and as a string, and that string is also shown and passed to C.P.
        VolumePanelFragment volumePanelFragment = (VolumePanelFragment) this.n;
        volumePanelFragment.B.setContentDescription(volumePanelFragment.getString(R.string.voice_current) + volume);
        volumePanelFragment.D = volume;
        volumePanelFragment.G = String.valueOf(volume);
        volumePanelFragment.F.setText(String.valueOf(volumePanelFragment.D));
        volumePanelFragment.C.P(String.valueOf(volumePanelFragment.D));
    }

    @Override
    public final void b(int position) {
        EditMenuContentLayout editMenuContentLayout = (EditMenuContentLayout) this.n;
        ArrayList items = editMenuContentLayout.s;
        // Ignores positions at or beyond the list size, and ignores every position when the list
        // or the listener is unset.
        if (items != null && position < items.size()) {
            EditMenuBean editMenuBean = (EditMenuBean) items.get(position);
            EditMenuContentLayout.a_2 listener = editMenuContentLayout.y;
            if (listener != null) {
                n_2 menuListener = (n_2) listener;
                // R() runs for every in-range position, before the time check, so it is not
                // throttled by the 150 ms window.
                menuListener.a.o.R();
                // Ignore clicks that follow the previous one within 150 ms
                if (System.currentTimeMillis() - menuListener.a.C >= 150) {
                    // The time is recorded only for accepted clicks. With clicks at 1000, 1100 and
                    // 1160 ms, the first is accepted, the second is dropped (100 ms later) and the
                    // third is accepted (160 ms after 1000).
                    menuListener.a.C = System.currentTimeMillis();
                    if (menuListener.a.z != null) {
                        // getClass() makes a null menu item throw NullPointerException before e(0)
                        // runs.
                        editMenuBean.getClass();
                        k_2.b.a.e(0);
                    }
                }
            }
        }
    }

    @Override
    public final void invoke(Object obj) {
        // ListenerSet calls invoke once per registered listener, and n must be the Player whose
        // error is reported.
        Player playbackInfo = (Player) this.n;
        Player.Listener listener = (Player.Listener) obj;
        int ignored = ExoPlayerLibraryInfo.VERSION_INT;
        // Passes the player's current error to each listener.
        listener.onPlayerErrorChanged(playbackInfo.getPlayerError());
    }

    @Override
    public final void onViewInflated(View view) {
        AudioClipsActivity audioClipsActivity = (AudioClipsActivity) this.n;
        int ignored = AudioClipsActivity.S;
        audioClipsActivity.getClass();
        // If the view has no indicator, findViewById returns null and the play() call throws.
        LoadingIndicatorView loadingIndicatorView = (LoadingIndicatorView) view.findViewById(R.id.indicator);
        // The indicator is stored in the activity before play() is called on it.
        audioClipsActivity.loadingIndicator = loadingIndicatorView;
        loadingIndicatorView.play();
    }
}
