// Stand-in for the HMS audio editor kit's host screen (com.huawei.hms.audioeditor.ui.editor.clip.AudioClipsActivity):
// creates the engine and the timeline view model, shows the preview on top and the edit menu and panels
// below, in a navigation host whose destinations are kept (FixFragmentNavigator), and the export button. Started with
// EXTRA_PROJECT_ID, it opens that saved project; with EXTRA_AUDIO_PATH, it adds that file as a clip. The kit's play
// controller (b) takes the engine's play callbacks while the screen is shown, and drives the kit's play bar under the
// preview (step back 100 ms, play the selected clip); the audio picker's answer (request 1002) is added as a clip.
// Each one opened starts with no edits to undo or redo.
package com.huawei.hms.audioeditor.ui.editor.clip;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.huawei.hms.audioeditor.sdk.HuaweiAudioEditor;
import com.huawei.hms.audioeditor.sdk.asset.AudioAsset;
import com.huawei.hms.audioeditor.ui.R;
import com.huawei.hms.audioeditor.ui.common.KitViewModelFactory;
import com.huawei.hms.audioeditor.ui.editor.trackview.fragment.EditPreviewFragment;
import com.huawei.hms.audioeditor.ui.viewmodel.TrackModel;
import com.huawei.hms.audioeditor.ui.viewmodel.t_2;
import com.huawei.hms.videoeditor.ui.material.FixFragmentNavigator;
import com.welsalia.kjzl.apis.module.selectaudio.SelectAudioActivity;
import com.welsalia.stop.watch.fragment.ScreenActionListener;

import app.audio.model.AudioSegment;
import app.audio.model.EditTask;
import app.audio.model.SegmentGroup;
import app.listeners.EditorReadyObserver;
import app.listeners.UpdateObserver;
import bean.AudioSelectionResult;
import project.ProjectManager;

import java.io.File;

public class AudioClipsActivity extends AppCompatActivity {
    public static final String EXTRA_AUDIO_PATH = "audio_path";
    public static final String EXTRA_PROJECT_ID = "projectId";
    /** The request the edit menu's "add audio" starts the audio picker with. */
    public static final int REQUEST_CHOOSE_AUDIO = 1002;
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
    public final b playController = new b();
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
        braveVel = HuaweiAudioEditor.create(this);
        action.BaseAction.clear();
        viewModel = new ViewModelProvider(this, getDefaultViewModelProviderFactory()).get(t_2.class);
        viewModel.braveVel = braveVel;
        clipsViewModel = new ViewModelProvider(this).get(AudioClipsViewModel.class);
        viewModel.laneContainer = braveVel.e;
        viewModel.trackModel = new TrackModel();
        app.download.LaneAllocator.Holder.INSTANCE.laneGroup = braveVel.e;
        playController.e = viewModel;
        clipsViewModel.editor.observe(this, new EditorReadyObserver(playController));
        setContentView(R.layout.activity_audio_clips);
        progressView = findViewById(R.id.audio_progress);
        y = findViewById(R.id.audio_export);
        y.setOnClickListener(new ScreenActionListener(this, 2));
        viewModel.assetList.observe(this, new UpdateObserver(this, 0));
        // The text-to-speech panel's waiting popup over the preview: 1 while a text is spoken, 0 closes it.
        O = findViewById(R.id.audio_preview_container);
        viewModel.displayState.observe(this, new app.listeners.UiChangeObserver(this, 0));
        DefaultPlayControlView bar = new DefaultPlayControlView(this);
        android.view.ViewGroup column = (android.view.ViewGroup) findViewById(R.id.audio_preview_container).getParent();
        column.addView(bar, column.indexOfChild(findViewById(R.id.audio_preview_container)) + 1);
        playController.b = bar;
        bar.n = new a_2(playController);
        bar.back.setOnClickListener(new app.ui.ActionClickListener(bar, 1));
        bar.p.setOnClickListener(new com.welsalia.stop.watch.vm.ClickDispatchListener(bar, 2));
        playController.c.r.observe(this, new app.listeners.PlayingStateObserver(playController));
        viewModel.position.observe(this, new app.listeners.PlayPositionObserver(playController));
        viewModel.playing.observe(this, new app.listeners.SelectedStateObserver(playController));
        viewModel.duration.observe(this, new app.listeners.PositionObserver(playController));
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
        String projectId = getIntent().getStringExtra(EXTRA_PROJECT_ID);
        if (savedInstanceState == null && projectId != null) {
            open(ProjectManager.Holder.INSTANCE.loadProject(projectId));
        }
        String path = getIntent().getStringExtra(EXTRA_AUDIO_PATH);
        if (savedInstanceState == null && path != null) {
            viewModel.addAudioAsset(new File(path).getName(), path, false);
        }
    }

    /** Puts a saved project's clips on the timeline: a lane a segment group, each clip at its start with its trims,
     *  speed, pitch and volume, named after its file; the asset list is posted (Export follows it). */
    private void open(EditTask project) {
        if (project.stats == null) {
            return;
        }
        for (SegmentGroup group : project.stats.segments) {
            com.huawei.hms.audioeditor.sdk.lane.a_2 lane = braveVel.e.createLane();
            if (group.segments == null) {
                continue;
            }
            for (AudioSegment segment : group.segments) {
                AudioAsset clip = new AudioAsset(segment.path);
                clip.audioName = new File(segment.path).getName();
                clip.trimIn = segment.startOffset;
                clip.trimOut = segment.endOffset;
                clip.speed = segment.speed;
                clip.pitch = segment.pitch;
                clip.processor.setSpeedAndRate(segment.speed, segment.pitch);
                clip.setVolume(segment.volume);
                clip.k(segment.startTime);
                clip.j(segment.startTime + (long) ((clip.duration - clip.trimIn - clip.trimOut) / segment.speed));
                lane.add(clip);
            }
        }
        braveVel.e.updateDuration();
        viewModel.d();
    }

    /** The engine is ready for this screen (again after another screen took its play callbacks). */
    @Override
    protected void onResume() {
        super.onResume();
        clipsViewModel.editor.setValue(braveVel);
    }

    /** The audio picker's answer: the picked file is added as a clip. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CHOOSE_AUDIO && resultCode == RESULT_OK && data != null) {
            AudioSelectionResult audio = data.getParcelableExtra(SelectAudioActivity.EXTRA_AUDIO);
            if (audio != null) {
                viewModel.j(audio.getName(), audio.getPath(), false);
            }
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
