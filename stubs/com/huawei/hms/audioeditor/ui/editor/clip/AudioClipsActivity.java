// Stand-in for the HMS audio editor kit's host screen (com.huawei.hms.audioeditor.ui.editor.clip.AudioClipsActivity):
// creates the engine and the timeline view model, shows the preview on top and the edit menu and panels
// below, in a navigation host whose destinations are kept (FixFragmentNavigator). Started with
// EXTRA_AUDIO_PATH, it adds that file as the first clip.
package com.huawei.hms.audioeditor.ui.editor.clip;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.huawei.hms.audioeditor.HAEEditorLibraryApplication;
import com.huawei.hms.audioeditor.sdk.HuaweiAudioEditor;
import com.huawei.hms.audioeditor.ui.R;
import com.huawei.hms.audioeditor.ui.common.KitViewModelFactory;
import com.huawei.hms.audioeditor.ui.editor.trackview.fragment.EditPreviewFragment;
import com.huawei.hms.audioeditor.ui.viewmodel.TrackModel;
import com.huawei.hms.audioeditor.ui.viewmodel.t_2;
import com.huawei.hms.videoeditor.ui.material.FixFragmentNavigator;

import java.io.File;

public class AudioClipsActivity extends AppCompatActivity {
    public static final String EXTRA_AUDIO_PATH = "audio_path";
    public static int S;

    public HuaweiAudioEditor braveVel;
    public t_2 viewModel;
    public ViewModelProvider.Factory factory;
    public NavController navController;
    public EditPreviewFragment previewFragment;
    public boolean processing;
    /** Whether the project may be exported (N). */
    public boolean N;
    public androidx.core.widget.ContentLoadingProgressBar progressView;
    public Dialog dialog;
    public long lastSeekTime;
    public long lastSeekMillis;
    /** The text-to-audio popup's loading indicator, once the popup is inflated. */
    public View loadingIndicator;
    public final Handler seekHandler = new Handler(Looper.getMainLooper());
    public AudioClipsViewModel clipsViewModel;
    /** A clip being processed (Q), the progress over the editor (z: c() shows it, a() hides it) and its dialog (C). */
    public boolean Q;
    /** J: the project is a draft (kept in t.E too); menu: the bottom menu the kit last switched to (J(Integer)). */
    public boolean J;
    public final Draft t = new Draft();
    public Integer menu;

    public static final class Draft {
        public boolean E;
    }

    public void J(Integer menu) {
        this.menu = menu;
    }

    /** Stops playback (the preview's edit-mode switch). */
    public void N() {
        pauseTimeLine();
    }
    public final Progress z = new Progress();
    public Dialog C;

    public final class Progress {
        public void a() {
            progressView.setVisibility(View.GONE);
        }

        public void c() {
            progressView.setVisibility(View.VISIBLE);
        }
    }
    /** The text-to-speech popup (P) with its close action (R_2), the speech settings (s) and the view it shows over (O). */
    public app.popup.InflatedPopupWindow P;
    public PopupClose R_2;
    public final SpeechState s = new SpeechState();
    public View O;
    public android.widget.ImageView B;
    /** The export button, enabled while the project has clips (N). */
    public View y;

    /** What closing the popup also does. */
    public interface PopupClose {
        void a();
    }

    /** The speech settings: C, whether touches reach the screen under the popup. */
    public static final class SpeechState {
        public final androidx.lifecycle.MutableLiveData<Boolean> C = new androidx.lifecycle.MutableLiveData<>(false);
        /** G: whether the wave preview is shown (its toggle is B). */
        public final androidx.lifecycle.MutableLiveData<Boolean> G = new androidx.lifecycle.MutableLiveData<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HAEEditorLibraryApplication.setContext(this);
        braveVel = HuaweiAudioEditor.create(this);
        viewModel = new ViewModelProvider(this, getDefaultViewModelProviderFactory()).get(t_2.class);
        viewModel.braveVel = braveVel;
        clipsViewModel = new ViewModelProvider(this).get(AudioClipsViewModel.class);
        viewModel.laneContainer = braveVel.e;
        viewModel.trackModel = new TrackModel();
        app.download.LaneAllocator.Holder.INSTANCE.laneGroup = braveVel.e;
        setContentView(R.layout.activity_audio_clips);
        progressView = findViewById(R.id.audio_progress);
        if (savedInstanceState == null) {
            previewFragment = new EditPreviewFragment();
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.audio_preview_container, previewFragment).commitNow();
        } else {
            previewFragment = (EditPreviewFragment) getSupportFragmentManager()
                    .findFragmentById(R.id.audio_preview_container);
        }
        viewModel.previewFragment = previewFragment;
        viewModel.timelineController = previewFragment;
        NavHostFragment host = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.audio_nav_host);
        navController = host.getNavController();
        navController.getNavigatorProvider().addNavigator(
                new FixFragmentNavigator(this, host.getChildFragmentManager(), R.id.audio_nav_host));
        navController.setGraph(navController.getNavInflater().inflate(R.xml.audio_nav_graph));
        String path = getIntent().getStringExtra(EXTRA_AUDIO_PATH);
        if (savedInstanceState == null && path != null) {
            viewModel.addAudioAsset(new File(path).getName(), path, false);
        }
    }

    /** Stops playback where it is (a touch on the timeline). */
    public void pauseTimeLine() {
        braveVel.c();
        previewFragment.isPlaying = false;
        previewFragment.playButton.setSelected(false);
    }

    /** The kit's factory, which the panels (BaseFragment.p) use too. */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        if (factory == null) {
            factory = new KitViewModelFactory(this);
        }
        return factory;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isFinishing() && braveVel != null) {
            braveVel.b();
        }
    }
}
