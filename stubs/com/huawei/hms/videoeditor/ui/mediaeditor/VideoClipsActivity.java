// Stands in for the HMS video editor UI kit's main editing screen (the kit is not served). It opens
// an editor on the media files it is started with (extra "media"), shows the export button, the
// preview, the main lane's clips (with the add button that opens the media picker) and the edit
// menu, whose entries run the app's undoable actions, recorded in the editor's history, or open
// their panels over the menu; undo() and redo() (the top bar's Undo and Redo) step through that history, the buttons
// then seeking the editor anew at the playhead, so what follows the play time (the beat panel) shows the step.
// The edits the kit's screen makes by dragging on the lanes (trimClip, moveClip, trimLaneEffect,
// moveLaneEffect, retargetLaneEffect, copyLaneEffect, ...) are this screen's calls, with no control here.
package com.huawei.hms.videoeditor.ui.mediaeditor;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import com.huawei.hms.videoeditor.sdk.HVETimeLine;
import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.huawei.hms.videoeditor.sdk.asset.HVEAsset;
import com.huawei.hms.videoeditor.sdk.asset.ImageAsset;
import com.huawei.hms.videoeditor.sdk.asset.VideoAsset;
import com.huawei.hms.videoeditor.sdk.asset.HVEEffectAsset;
import com.huawei.hms.videoeditor.sdk.bean.HVECut;
import com.huawei.hms.videoeditor.sdk.command.StepsTask;
import com.huawei.hms.videoeditor.sdk.effect.HVEEffect;
import com.huawei.hms.videoeditor.sdk.lane.HVEEffectLane;
import com.huawei.hms.videoeditor.sdk.lane.HVELane;
import com.huawei.hms.videoeditor.sdk.lane.VideoLane2;
import com.huawei.hms.videoeditor.ui.material.Oa;
import com.huawei.hms.videoeditor.ui.material.Oa$c;
import com.huawei.hms.videoeditor.ui.mediaeditor.menu.MenuFragment;
import com.huawei.hms.videoeditor.ui.mediaeditor.menu.k_2;
import com.huawei.hms.videoeditor.ui.mediaeditor.menu.m_2;
import com.huawei.hms.videoeditor.ui.mediaeditor.menu.VideoClipsPlayFragment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.aldatro.listeners.ActivityCallback;
import app.aldatro.listeners.ClearTextClickListener;
import app.dialog.AdvanceExitDialog;
import app.aldatro.listeners.HandlerClearObserver;
import app.aldatro.listeners.PlaybackStartRunnable;
import app.aldatro.listeners.PreviewTimeObserver;
import app.aldatro.listeners.TextInputWatcher;
import app.data.Zoom;
import app.edit.*;
import callback.KeyFrameAsset;
import geom.Fraction;
import geom.Point2F;
import geom.Size;
import history.Action;
import manager.EditorManager;

public class VideoClipsActivity extends FragmentActivity {
    public static final String EXTRA_MEDIA = "media";
    public static final int o0 = 0;

    /** Told of the back key in place of the screen (a panel that handles it itself). */
    public interface b {
        void a();
    }

    public b backListener;
    /** The media the screen was opened with (F), whose tags the picker keeps. */
    public final ArrayList<app.media.MediaInfo> F = new ArrayList<>();
    /** The screen itself, as the kit's observers reach it. */
    public final VideoClipsActivity activity = this;

    /**
     * Back goes to the panel that asks for it, else closes the panel open (ending cover mode), else asks whether to
     * leave the editor (AdvanceExitDialog: cancel stays, confirm leaves).
     */
    @Override
    public void onBackPressed() {
        if (backListener != null) {
            backListener.a();
            return;
        }
        if (getOnBackPressedDispatcher().hasEnabledCallbacks()) {
            super.onBackPressed();
        } else if (panel != null) {
            menu.z.n0 = false;
            closePanel();
        } else {
            new AdvanceExitDialog(this, new ActivityCallback(this)).show();
        }
    }
    /**
     * The bottom bar (R_2, lifted when the menu expands), the editor (Z, null before it is made), the menu panel (q)
     * with its out (S) and in (T) animations, and the play fragment (X).
     */
    public View R_2;
    public Object Z;
    public View q;
    public android.view.animation.Animation S;
    public android.view.animation.Animation T;
    public com.huawei.hms.videoeditor.ui.mediaeditor.menu.VideoClipsPlayFragment X;
    /** Whether the cover panel shows, and the size it was last given. */
    public boolean coverPanelShown;
    public int coverPanelWidth;
    public int coverPanelHeight;

    public void L(boolean show, int width, int height) {
        coverPanelShown = show;
        coverPanelWidth = width;
        coverPanelHeight = height;
    }

    /**
     * The project's cover, and its feeds: the first frame saved as cover (saved: its path) and a cover chosen on the
     * cover panel (chosen: "path##time", time -1 for a picture).
     */
    public static final class Cover {
        public String path;
        public long time = -1;
        private final File folder;
        public final MutableLiveData<String> saved = new MutableLiveData<>();
        public final MutableLiveData<String> chosen = new MutableLiveData<>();

        Cover(File folder) {
            this.folder = folder;
        }

        /** Takes path as the cover. */
        public void L(String path) {
            this.path = path;
        }

        /** Takes time as the cover's frame. */
        public void K(long time) {
            this.time = time;
        }

        /** Saves bitmap (taken at time, -1 for the first frame) as project's cover and hands it to its feed. */
        public void b(long time, Bitmap bitmap, String project) {
            File file = new File(folder, (project == null || project.isEmpty() ? "cover" : project) + ".png");
            folder.mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (IOException e) {
                return;
            }
            if (time < 0) {
                saved.setValue(file.getPath());
            } else {
                chosen.setValue(file.getPath() + "##" + time);
            }
        }
    }

    /** The preview: the time shown (n) and where it plays from. */
    public static final class Preview {
        public final MutableLiveData<Long> n = new MutableLiveData<>();
        public long from = -1;

        /** Plays the preview from time. */
        public void b(long time) {
            from = time;
        }
    }

    /** The text being typed (M, L), whether the field went empty (B0), and whether it is kept (s0). */
    public static final class TextInput {
        public final MutableLiveData<String> M = new MutableLiveData<>();
        public final MutableLiveData<String> L = new MutableLiveData<>();
        public final MutableLiveData<Boolean> B0 = new MutableLiveData<>();
        public boolean s0 = true;
        /** The asset the preview has selected, if any. */
        public HVEAsset selected;
        /** The play time shown (x) and when it was last set (A). */
        public long shownTime;
        public long shownAt;

        public void x(long time) {
            shownTime = time;
        }

        public void A(long at) {
            shownAt = at;
        }

        public HVEAsset h() {
            return selected;
        }

        /** Sets the text being typed. */
        public void M(String text) {
            M.postValue(text);
        }
    }

    public Cover E;
    /** The cover under the letter the kit's observers use. */
    public Cover x;

    /** How often the cover menu was refreshed. */
    public int coverRefreshes;

    /** Refreshes the cover entry. */
    public void T() {
        coverRefreshes++;
    }

    /** Whether the editing panel shows. */
    public boolean panelShown;

    public void O(boolean shown) {
        panelShown = shown;
    }
    public final TextInput C = new TextInput();
    /**
     * Full-screen preview (N, told through fullScreen): the guideline v between the preview w and the menu s, the
     * top bar y.r, the preview's frame r and the full-screen bar t.
     */
    public static final class Bars {
        public View r;
    }

    public final Bars y = new Bars();
    public final MutableLiveData<Boolean> fullScreen = new MutableLiveData<>();
    public boolean N;
    public androidx.constraintlayout.widget.Guideline v;
    public View r;
    public View s;
    public View t;
    public View w;
    /** The export button. */
    public View exportButton;
    /** The text field and its clear button. */
    public View textBar;
    public EditText textField;
    public View clearText;
    public final Preview z = new Preview();
    /** The screen's handler, pending work dropped (P), preview asked for at (K) with the playhead at (J). */
    public final Handler I = new Handler(Looper.getMainLooper());
    public boolean P;
    public long K;
    public long J;
    /** The editor's play time, and asks to drop the pending work. */
    public final MutableLiveData<Long> playTime = new MutableLiveData<>();
    public final MutableLiveData<Boolean> clearPending = new MutableLiveData<>();
    public HuaweiVideoEditor editor;
    public MenuFragment menu;
    public VideoClipsPlayFragment play;
    /** The preview's edit layer, over the preview: the picked sticker's or text's box. */
    public com.huawei.hms.videoeditor.ui.mediaeditor.materialedit.MaterialEditFragment materialEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        E = new Cover(new File(getFilesDir(), "cover"));
        x = E;
        editor = new HuaweiVideoEditor(1080, 1920);
        EditorManager.Holder.INSTANCE.setEditor(editor);
        HVETimeLine timeLine = editor.m();
        timeLine.appendVideoLane();
        Intent intent = getIntent();
        String[] media = intent == null ? null : intent.getStringArrayExtra(EXTRA_MEDIA);
        if (media != null) {
            for (String path : media) {
                addMedia(path, main().endTime);
            }
        }
        editor.b_3.clear();
        k_2.b.a.host = this;
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        FrameLayout playBox = new FrameLayout(this);
        playBox.setId(View.generateViewId());
        FrameLayout menuBox = new FrameLayout(this);
        menuBox.setId(View.generateViewId());
        FrameLayout laneBox = new FrameLayout(this);
        laneBox.setId(View.generateViewId());
        panelBox = new FrameLayout(this);
        panelBox.setId(View.generateViewId());
        panelBox.setVisibility(View.GONE);
        androidx.constraintlayout.widget.ConstraintLayout frame = new androidx.constraintlayout.widget.ConstraintLayout(this);
        v = new androidx.constraintlayout.widget.Guideline(this);
        v.setId(com.huawei.hms.videoeditor.ui.R.id.guideline);
        androidx.constraintlayout.widget.ConstraintLayout.LayoutParams guide =
                new androidx.constraintlayout.widget.ConstraintLayout.LayoutParams(0, 0);
        guide.orientation = androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.HORIZONTAL;
        guide.guidePercent = 0.575f;
        frame.addView(v, guide);
        frame.addView(playBox, new androidx.constraintlayout.widget.ConstraintLayout.LayoutParams(0, 0));
        w = playBox;
        r = frame;
        LinearLayout bottom = new LinearLayout(this);
        bottom.setOrientation(LinearLayout.VERTICAL);
        bottom.addView(laneBox, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        bottom.addView(panelBox);
        bottom.addView(menuBox, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        s = bottom;
        q = menuBox;
        t = new View(this);
        t.setVisibility(View.GONE);
        LinearLayout topBar = new LinearLayout(this);
        topBar.setGravity(android.view.Gravity.END);
        y.r = topBar;
        root.addView(topBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 48));
        for (String word : new String[] {"Undo", "Redo"}) {
            android.widget.TextView step = new android.widget.TextView(this);
            step.setText(word);
            step.setGravity(android.view.Gravity.CENTER);
            step.setPadding(16, 0, 16, 0);
            step.setOnClickListener(view -> {
                if ("Undo".equals(word) ? undo() : redo()) {
                    tracks.M();
                    play.follow();
                    editor.seekTimeLine(editor.m().currentTime);
                }
            });
            topBar.addView(step, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, 48));
        }
        android.widget.TextView export = new android.widget.TextView(this);
        export.setText("Export");
        export.setGravity(android.view.Gravity.CENTER);
        export.setTextColor(0xFFFFFFFF);
        export.setBackgroundColor(0xFFD81B60);
        export.setPadding(16, 0, 16, 0);
        exportButton = export;
        exportButton.setOnClickListener(new app.aldatro.listeners.ExportClickListener(this));
        topBar.addView(exportButton, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, 48));
        root.addView(frame, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 2));
        root.addView(t, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 48));
        root.addView(bottom, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout bar = new LinearLayout(this);
        textField = new EditText(this);
        textField.addTextChangedListener(new TextInputWatcher(this));
        bar.addView(textField, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        clearText = new View(this);
        clearText.setOnClickListener(new ClearTextClickListener(this));
        bar.addView(clearText, new LinearLayout.LayoutParams(96, 96));
        bar.setVisibility(View.GONE);
        textBar = bar;
        root.addView(bar);
        setContentView(root);
        tracks = new com.huawei.hms.videoeditor.ui.mediaeditor.trackview.fragment.EditPreviewFragment();
        play = new VideoClipsPlayFragment();
        menu = new MenuFragment();
        materialEdit = new com.huawei.hms.videoeditor.ui.mediaeditor.materialedit.MaterialEditFragment();
        getSupportFragmentManager().beginTransaction()
                .add(playBox.getId(), play)
                .add(playBox.getId(), materialEdit)
                .add(laneBox.getId(), tracks)
                .add(menuBox.getId(), menu)
                .commitNow();
        playTime.observe(this, new PreviewTimeObserver(this));
        playTime.observe(this, new app.listeners.UiChangeObserver(this, 2));
        E.saved.observe(this, new com.welsalia.stop.watch.vm.DispatchingObserver(this, 4));
        E.chosen.observe(this, new com.welsalia.stop.watch.vm.LiveDataForwarder(this, 6));
        // full screen, asked for by the play control: the menu and times hide (FragmentChangeObserver 5), the preview fills
        // the screen (LayoutObserver)
        X = play;
        S = android.view.animation.AnimationUtils.loadAnimation(this, android.R.anim.fade_out);
        T = android.view.animation.AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
        play.F.q.observe(this, new app.ui.observer.FragmentChangeObserver(this, 5));
        play.F.q.observe(this, fullScreen::setValue);
        clearPending.observe(this, new HandlerClearObserver(this));
        fullScreen.observe(this, new app.aldatro.listeners.LayoutObserver(this));
        fullScreen.setValue(false);
        // the time shown and the timeline's length go to the play control's texts
        z.n.observe(this, time -> new ui.listeners.PlayControlUpdateTask(new ui.listeners.PlayControlViewHolder(play.A),
                time.intValue(), (int) editor.m().duration()).run());
        editor.progress = playTime::postValue;
        playTime.setValue(editor.m().currentTime);
        C.L.observe(this, this::typed);
        C.M.observe(this, text -> {
            if (!text.contentEquals(textField.getText())) {
                textField.setText(text);
            }
        });
    }

    /** Typed words become the text of the text clip (or cover text) picked on the preview; an emptied field, or its own
     *  words, leave it. */
    private void typed(String text) {
        com.huawei.hms.videoeditor.ui.mediaeditor.materialedit.a_2 item = menu.A.picked.getValue();
        if (item == null || !(item.a instanceof com.huawei.hms.videoeditor.sdk.asset.HVEWordAsset) || text.isEmpty()
                || text.equals(((com.huawei.hms.videoeditor.sdk.asset.HVEWordAsset) item.a).N0())) {
            return;
        }
        java.util.List<com.huawei.hms.videoeditor.sdk.lane.b> lanes = new ArrayList<>(editor.m().stickerLanes);
        lanes.add(editor.m().v);
        for (com.huawei.hms.videoeditor.sdk.lane.b lane : lanes) {
            int index = lane == null ? -1 : lane.assets.indexOf(item.a);
            if (index >= 0) {
                editText(lane, index, text, ((com.huawei.hms.videoeditor.sdk.asset.HVEWordAsset) item.a).j0.value);
            }
        }
    }

    public final VideoLane2 main() {
        return editor.m().v(0);
    }

    /** The main lane's clips with the add button; the panel area shown in place of the menu, and the panel open in it. */
    public com.huawei.hms.videoeditor.ui.mediaeditor.trackview.fragment.EditPreviewFragment tracks;
    public FrameLayout panelBox;
    public Object panel;
    private m_2.a_2 panelEntry;
    /** How the running reverse ends, kept while the job runs. */
    public Oa$c reverseResult;

    private static final float[] SPEEDS = {0.5F, 1F, 2F, 3F};
    private static final float[] VOLUMES = {0F, 0.5F, 1F, 2F};
    private static final Fraction[] RATIOS =
            {null, new Fraction(9, 16), new Fraction(16, 9), new Fraction(1, 1), new Fraction(3, 4), new Fraction(4, 3)};

    /** The main-lane clip the menu works on: the one selected on the lane, else the one under the playhead; -1 for none. */
    public final int clipIndex() {
        VideoLane2 main = main();
        int selected = main.assets.indexOf(Oa.g());
        if (selected >= 0) {
            return selected;
        }
        return indexAt(main, editor.m().currentTime);
    }

    /** The index of lane's clip at time; -1 for none. */
    private static int indexAt(HVELane lane, long time) {
        for (int index = 0; index < lane.assets.size(); index++) {
            HVEAsset clip = lane.getAsset(index);
            if (time >= clip.startTime && time < clip.endTime) {
                return index;
            }
        }
        return -1;
    }

    /** Runs the edit menu's entry id on the clip the menu works on, or opens its panel. */
    public void openMenu(int id) {
        int index = clipIndex();
        HVEAsset clip = index < 0 ? null : main().getAsset(index);
        long time = editor.m().currentTime;
        switch (id) {
            case MenuFragment.SPLIT:
                if (clip != null && time > clip.startTime && time < clip.endTime) {
                    splitClip(index, time - clip.startTime);
                }
                break;
            case MenuFragment.DELETE:
                if (clip != null && removeClip(main(), index) && clip == Oa.g()) {
                    Oa.selected = null;
                }
                break;
            case MenuFragment.SPEED:
                showChoices(new String[] {"0.5x", "1x", "2x", "3x", "Curve"}, choice -> {
                    int at = clipIndex();
                    if (at >= 0 && main().getAsset(at) instanceof VideoAsset) {
                        if (choice == SPEEDS.length) {
                            k_2.b.a.a(id, new com.huawei.hms.videoeditor.ui.mediaeditor.fragment.GeneralSpeedFragment());
                        } else {
                            setSpeed(at, SPEEDS[choice]);
                        }
                    }
                });
                break;
            case MenuFragment.VOLUME:
                com.huawei.hms.videoeditor.ui.mediaeditor.fragment.VolumePanelFragment volume =
                        new com.huawei.hms.videoeditor.ui.mediaeditor.fragment.VolumePanelFragment();
                volume.content = choices(new String[] {"0%", "50%", "100%", "200%"}, choice -> {
                    int at = clipIndex();
                    if (at >= 0 && main().getAsset(at) instanceof VideoAsset) {
                        setVolume((KeyFrameAsset) main().getAsset(at), VOLUMES[choice]);
                    }
                });
                k_2.b.a.a(id, volume);
                break;
            case MenuFragment.REVERSE:
                if (clip instanceof VideoAsset) {
                    reverse(index, clip);
                }
                break;
            case MenuFragment.FILTER:
                k_2.b.a.a(id, new com.huawei.hms.videoeditor.ui.mediaeditor.filter.FilterPanelFragment());
                break;
            case MenuFragment.TEXT:
                menu.y.o.setValue(id);
                menu.addTextSticker();
                break;
            case MenuFragment.STICKER:
                k_2.b.a.a(id, new com.huawei.hms.videoeditor.ui.mediaeditor.sticker.fragment.StickerPanelFragment());
                break;
            case MenuFragment.CANVAS:
                k_2.b.a.a(id, new com.huawei.hms.videoeditor.ui.mediaeditor.fragment.CanvasBackgroundFragment());
                break;
            case MenuFragment.COPY:
                if (clip != null) {
                    duplicateClip(main(), index);
                }
                break;
            case MenuFragment.FREEZE:
                if (clip instanceof VideoAsset && time > clip.startTime && time < clip.endTime) {
                    freezeFrame(index, time - clip.startTime);
                }
                break;
            case MenuFragment.LANE_SWITCH:
                showChoices(new String[] {"On", "Off"}, choice -> setLaneOn(main(), choice == 0));
                break;
            case MenuFragment.LANE_VOLUME:
                // the audio clip under the playhead, on the first audio lane that has one
                showChoices(new String[] {"0%", "50%", "100%", "200%"}, choice -> {
                    for (com.huawei.hms.videoeditor.sdk.lane.a_2 lane : editor.m().k()) {
                        int clipAt = indexAt(lane, editor.m().currentTime);
                        if (clipAt >= 0) {
                            setLaneVolume(lane, clipAt, VOLUMES[choice]);
                            return;
                        }
                    }
                });
                break;
            case MenuFragment.RATIO:
                com.huawei.hms.videoeditor.ui.mediaeditor.crop.CropNewAdapter ratios =
                        new com.huawei.hms.videoeditor.ui.mediaeditor.crop.CropNewAdapter();
                ratios.o = java.util.Arrays.asList("Original", "9:16", "16:9", "1:1", "3:4", "4:3");
                ratios.r = position -> setCanvasRatio(RATIOS[position]);
                com.huawei.hms.videoeditor.ui.mediaeditor.fragment.VideoProportionFragment proportion =
                        new com.huawei.hms.videoeditor.ui.mediaeditor.fragment.VideoProportionFragment();
                proportion.content = com.huawei.hms.videoeditor.ui.common.BaseFragment.list(this, ratios);
                k_2.b.a.a(id, proportion);
                break;
            case MenuFragment.EFFECT:
                k_2.b.a.a(id, new com.huawei.hms.videoeditor.ui.mediaeditor.effect.fragment.EffectPanelFragment());
                break;
            case MenuFragment.TRANSITION:
                if (index >= 0 && index + 1 < main().assets.size()) {
                    com.huawei.hms.videoeditor.ui.mediaeditor.fragment.TransitionPanelFragment transitions =
                            new com.huawei.hms.videoeditor.ui.mediaeditor.fragment.TransitionPanelFragment();
                    transitions.cut = index;
                    k_2.b.a.a(id, transitions);
                }
                break;
            case MenuFragment.CROP:
                showChoices(new String[] {"Original", "9:16", "16:9", "1:1", "3:4", "4:3"}, choice -> {
                    int at = clipIndex();
                    if (at >= 0 && main().getAsset(at) instanceof HVEEffectAsset) {
                        cropTo(at, RATIOS[choice]);
                    }
                });
                break;
            case MenuFragment.RECORD:
                k_2.b.a.a(id, new com.huawei.hms.videoeditor.ui.mediaeditor.audio.fragment.RecordAudioEffectFragment2());
                break;
            case MenuFragment.ANIMATION:
                if (clip instanceof HVEEffectAsset) {
                    k_2.b.a.a(id, new com.huawei.hms.videoeditor.ui.mediaeditor.animation.videoanimation.AnimationPanelFragment());
                }
                break;
            case MenuFragment.MASK:
                if (clip instanceof HVEEffectAsset) {
                    k_2.b.a.a(id, new com.huawei.hms.videoeditor.ui.mediaeditor.fragment.MaskEffectFragment());
                }
                break;
            case MenuFragment.CHROMA_KEY:
                if (clip instanceof HVEEffectAsset) {
                    k_2.b.a.a(id, new com.huawei.hms.videoeditor.ui.mediaeditor.fragment.ColorCutoutFragment());
                }
                break;
            case MenuFragment.COVER:
                k_2.b.a.a(id, new com.huawei.hms.videoeditor.ui.mediaeditor.cover.CoverImageFragment());
                break;
            case MenuFragment.BEAT:
                // on the audio clip under the playhead, on the first audio lane that has one
                for (com.huawei.hms.videoeditor.sdk.lane.a_2 lane : editor.m().k()) {
                    if (indexAt(lane, time) >= 0) {
                        com.huawei.hms.videoeditor.ui.mediaeditor.fragment.FootPrintingPanelFragment beats =
                                new com.huawei.hms.videoeditor.ui.mediaeditor.fragment.FootPrintingPanelFragment();
                        beats.a = (com.huawei.hms.videoeditor.sdk.asset.a_2) lane.getAsset(indexAt(lane, time));
                        k_2.b.a.a(id, beats);
                        break;
                    }
                }
                break;
            case MenuFragment.TRANSPARENCY:
                k_2.b.a.a(id, new com.huawei.hms.videoeditor.ui.mediaeditor.fragment.TransparencyPanelFragment());
                break;
            case MenuFragment.OBJECT:
                k_2.b.a.a(id, new com.huawei.hms.videoeditor.ui.mediaeditor.fragment.ObjectFragment());
                break;
            case MenuFragment.GRAFFITI:
                k_2.b.a.a(id, new com.huawei.hms.videoeditor.ui.mediaeditor.fragment.GraffitiFragment());
                break;
            case MenuFragment.MOVE:
                if (index >= 0) {
                    k_2.b.a.a(id, new com.huawei.hms.videoeditor.ui.mediaeditor.fragment.MoveFragment());
                }
                break;
            case MenuFragment.PICKED_SPLIT:
            case MenuFragment.PICKED_COPY:
            case MenuFragment.PICKED_DELETE:
            case MenuFragment.PICKED_VOLUME:
                editPicked(id);
                break;
            case MenuFragment.TEMPLATE:
                k_2.b.a.a(id, new com.huawei.hms.videoeditor.ui.mediaeditor.texts.texttemplate.fragment.TextTemplatePanelFragment());
                break;
            case MenuFragment.STICKER_ANIMATION:
                k_2.b.a.a(id, new com.huawei.hms.videoeditor.ui.mediaeditor.sticker.fragment.StickerAnimationPanelFragment());
                break;
            case MenuFragment.MUSIC:
                k_2.b.a.a(id, new com.huawei.hms.videoeditor.ui.mediaeditor.audio.fragment.MusicLibraryFragment());
                break;
            case MenuFragment.SOUNDS:
                k_2.b.a.a(id, new com.huawei.hms.videoeditor.ui.mediaeditor.audio.fragment.SoundEffectFragment());
                break;
            case MenuFragment.LOCAL_AUDIO:
                startActivityForResult(new Intent(this, com.huawei.hms.videoeditor.ui.mediaeditor.audio.activity.AudioPickActivity.class), 1102);
                break;
            case MenuFragment.EXTRACT:
                startActivityForResult(new Intent(this, com.huawei.hms.videoeditor.ui.mediaeditor.audio.activity.AudioExtractActivity.class), 1103);
                break;
            default:
                break;
        }
        tracks.M();
    }

    /** Runs the entry id on the sticker, text or audio clip selected on the timeline; a deleted audio clip's lane goes and
     *  comes back with the delete's step. */
    private void editPicked(int id) {
        HVEAsset clip = Oa.g();
        List<HVELane> lanes = new ArrayList<>(editor.m().o());
        lanes.addAll(editor.m().k());
        for (HVELane lane : lanes) {
            int index = lane.assets.indexOf(clip);
            long time = editor.m().currentTime;
            if (index < 0) {
                continue;
            }
            if (id == MenuFragment.PICKED_SPLIT && time > clip.startTime && time < clip.endTime) {
                splitSticker((com.huawei.hms.videoeditor.sdk.lane.b) lane, index, time - clip.startTime);
            } else if (id == MenuFragment.PICKED_COPY) {
                duplicateClip(lane, index);
            } else if (id == MenuFragment.PICKED_DELETE && audioLaneStep(() -> removeClip(lane, index))) {
                Oa.selected = null;
                menu.select(null);
            } else if (id == MenuFragment.PICKED_VOLUME) {
                showChoices(new String[] {"0%", "50%", "100%", "200%"}, choice -> setLaneVolume(
                        (com.huawei.hms.videoeditor.sdk.lane.a_2) lane, lane.assets.indexOf(clip), VOLUMES[choice]));
            }
        }
    }

    /** Crops the clip at index to the centred box of ratio (the whole frame for none), keeping its turn. */
    private void cropTo(int index, Fraction ratio) {
        HVEEffectAsset clip = (HVEEffectAsset) main().getAsset(index);
        Size size = clip.getSize();
        if (size == null || size.width <= 0 || size.height <= 0) {
            return;
        }
        float width = ratio == null ? size.width : Math.min(size.width, size.height * ratio.numerator / ratio.denominator);
        float height = ratio == null ? size.height : width * ratio.denominator / ratio.numerator;
        float left = (1F - width / size.width) / 2F;
        float top = (1F - height / size.height) / 2F;
        crop(main(), index, new HVECut(left, top, 1F - left, 1F - top, width, height), clip.getRotation());
    }

    /** Crops the added clip as its crop page left the picked item (the crop's corners in GL coordinates), if it did. */
    private void cropAsPicked(HVEAsset added, app.media.MediaInfo item) {
        Size size = added instanceof HVEEffectAsset ? ((HVEEffectAsset) added).getSize() : null;
        if (size == null || item.scaleX == 0 && item.scaleY == 0 && item.translateX == 0 && item.translateY == 0) {
            return;
        }
        float left = (item.scaleX + 1F) / 2F;
        float top = (1F - item.translateY) / 2F;
        float right = (item.translateX + 1F) / 2F;
        float bottom = (1F - item.scaleY) / 2F;
        crop(main(), main().assets.indexOf(added), new HVECut(left, top, right, bottom, (right - left) * size.width,
                (bottom - top) * size.height), ((HVEEffectAsset) added).getRotation());
    }

    /** Shows a row of words in the panel area; a tap on one hands its position to pick. */
    private void showChoices(String[] words, java.util.function.IntConsumer pick) {
        showPanelView(choices(words, pick));
    }

    /** A row of words; a tap on one hands its position to pick. */
    private LinearLayout choices(String[] words, java.util.function.IntConsumer pick) {
        LinearLayout row = new LinearLayout(this);
        for (int index = 0; index < words.length; index++) {
            android.widget.TextView word = new android.widget.TextView(this);
            word.setText(words[index]);
            word.setGravity(android.view.Gravity.CENTER);
            word.setPadding(8, 12, 8, 12);
            word.setTextColor(0xFFFFFFFF);
            word.setBackgroundColor(0xFF546E7A);
            final int choice = index;
            word.setOnClickListener(view -> {
                pick.accept(choice);
                tracks.M();
            });
            row.addView(word, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        return row;
    }

    /** Reverses the clip at index while the download dialog shows; its stop ends the job. */
    private void reverse(int index, HVEAsset clip) {
        Oa.selected = clip;
        app.dialog.DownloadingDialog dialog = new app.dialog.DownloadingDialog(this, "Reverse");
        dialog.owner = new androidx.activity.result.b(this);
        reverseResult = new Oa$c();
        reverseResult.done = () -> runOnUiThread(() -> {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            tracks.M();
        });
        dialog.show();
        run(new ReverseAction(index, main(), reverseResult));
    }

    /** Shows panel in the panel area, over the menu and in place of the panel open. */
    public void showPanel(androidx.fragment.app.Fragment panel) {
        if (panelBox == null || isFinishing()) {
            return;
        }
        showPanelView(null);
        getSupportFragmentManager().beginTransaction().add(panelBox.getId(), panel).commitNowAllowingStateLoss();
        panelEntry = new m_2.a_2(panel);
        MenuFragment.j().push(panelEntry);
        this.panel = panel;
    }

    private void showPanelView(View view) {
        closePanel();
        q.setVisibility(View.GONE);
        panelBox.setVisibility(View.VISIBLE);
        if (view != null) {
            panelBox.addView(view);
        }
        panel = view;
    }

    /** Closes the panel open. */
    public void closePanel() {
        if (panel instanceof androidx.fragment.app.Fragment) {
            getSupportFragmentManager().beginTransaction().remove((androidx.fragment.app.Fragment) panel)
                    .commitNowAllowingStateLoss();
            MenuFragment.j().remove(panelEntry);
        }
        panelBox.removeAllViews();
        panelBox.setVisibility(View.GONE);
        q.setVisibility(View.VISIBLE);
        panel = null;
        // the lanes show what the panel did (a filter on its own lane)
        tracks.M();
    }

    /**
     * Adds what the media picker (request 1001) hands back to the end of the main lane, each picture or video cropped
     * as its crop page left it; nothing picked adds nothing. The picture the picture picker hands back (request 1006)
     * goes to the canvas panel as its own picture. A sound handed back ("audio_path": a library song, a local file or a
     * video's sound) goes on an audio lane at the playhead.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1006 && resultCode == 200 && data != null && panel instanceof
                com.huawei.hms.videoeditor.ui.mediaeditor.fragment.CanvasBackgroundFragment) {
            app.media.MediaInfo picture = data.getParcelableExtra("select_result");
            ((com.huawei.hms.videoeditor.ui.mediaeditor.fragment.CanvasBackgroundFragment) panel).A.picture.setValue(picture.path);
        }
        String sound = data == null ? null : data.getStringExtra("audio_path");
        if (resultCode == RESULT_OK && sound != null) {
            addSound(sound);
            return;
        }
        if (requestCode != 1001 || resultCode != 200 || data == null) {
            return;
        }
        ArrayList<app.media.MediaInfo> picked = data.getParcelableArrayListExtra("select_result");
        if (picked == null) {
            picked = new ArrayList<>();
            app.media.MediaInfo one = data.getParcelableExtra("select_result");
            if (one != null) {
                picked.add(one);
            }
        }
        for (app.media.MediaInfo item : picked) {
            String path = android.text.TextUtils.isEmpty(item.sourcePath) ? item.path : item.sourcePath;
            HVEAsset added = addMedia(path, main().endTime);
            if (added != null) {
                F.add(item);
                cropAsPicked(added, item);
            }
        }
        tracks.M();
    }

    @Override
    protected void onDestroy() {
        if (k_2.b.a.host == this) {
            k_2.b.a.host = null;
        }
        super.onDestroy();
    }

    public final WeakReference<HuaweiVideoEditor> editorRef() {
        return new WeakReference<>(editor);
    }

    /** Whether the preview plays. */
    public boolean playing;

    /** Pauses the preview. */
    public final void R() {
        playing = false;
    }

    /** Starts the preview at time once the screen's pending work has run. */
    public final void startPreview(long time) {
        I.post(new PlaybackStartRunnable(this, time));
    }

    /** Shows the text field. */
    public final void showTextInput() {
        textBar.setVisibility(View.VISIBLE);
    }

    /** Closes the text field. */
    public final void Q() {
        textBar.setVisibility(View.GONE);
    }

    public final boolean undo() {
        return editor.b_3.undo();
    }

    public final boolean redo() {
        return editor.b_3.redo();
    }

    /** Runs action and records it. */
    public final boolean run(Action action) {
        return action.perform();
    }

    /** Adds a video (or, when it has no video track, an image) at time on the main lane. */
    public final HVEAsset addMedia(String path, long time) {
        long[] read = read(path);
        if (read[0] > 0) {
            VideoAsset video = new VideoAsset(editorRef(), path, read[0], (int) read[1], (int) read[2]);
            return run(new AddAssetAction(main(), video, time)) ? video : null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (FileInputStream in = new FileInputStream(path)) {
            BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            return null;
        }
        com.huawei.hms.videoeditor.sdk.asset.ImageAsset image = new com.huawei.hms.videoeditor.sdk.asset.ImageAsset(editorRef(), path, 3000L, Math.max(0, options.outWidth), Math.max(0, options.outHeight));
        return main().placeImageAsset(image, time);
    }

    /** The file's length in ms, then its video width and height; 0 for what can't be read (the length, once reading fails). */
    private static long[] read(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        long[] read = new long[3];
        try {
            retriever.setDataSource(path);
            read[0] = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            read[1] = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            read[2] = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
        } catch (RuntimeException e) {
            read[0] = 0;
        } finally {
            try {
                retriever.release();
            } catch (IOException | RuntimeException ignored) {
                // nothing held
            }
        }
        return read;
    }

    private static long parse(String value) {
        try {
            return value == null ? 0 : Long.parseLong(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Adds the sound file at path, as long as the file reads, on a new audio lane at the playhead; null if it reads no
     *  length. */
    public final com.huawei.hms.videoeditor.sdk.asset.a_2 addSound(String path) {
        long length = read(path)[0];
        com.huawei.hms.videoeditor.sdk.asset.a_2 sound = new com.huawei.hms.videoeditor.sdk.asset.a_2(editorRef(), path, length);
        return length > 0 && addOnNewLane(sound, editor.m().currentTime) ? sound : null;
    }

    /** Puts sound (an added sound, a record take) on a new audio lane at time, one step the lane comes and goes with. */
    public final boolean addOnNewLane(com.huawei.hms.videoeditor.sdk.asset.a_2 sound, long time) {
        return audioLaneStep(() -> run(new AssetTimeAction(editor.m().appendAudioLane(), sound, time)));
    }

    /**
     * Runs edit as one step, in which an audio lane stays on the timeline only while it holds a clip: a lane the edit adds
     * comes and goes with the step, and a lane it empties goes; then redraws the tracks.
     */
    public final boolean audioLaneStep(Runnable edit) {
        List<com.huawei.hms.videoeditor.sdk.lane.a_2> lanes = editor.m().audioLanes;
        List<com.huawei.hms.videoeditor.sdk.lane.a_2> seen = new ArrayList<>(lanes);
        boolean done = run(new StepsTask(editorRef(), edit) {
            @Override
            public boolean apply() {
                boolean applied = super.apply();
                for (com.huawei.hms.videoeditor.sdk.lane.a_2 lane : lanes) {
                    if (!seen.contains(lane)) {
                        seen.add(lane);
                    }
                }
                return held(applied);
            }

            @Override
            public boolean undo() {
                return held(super.undo());
            }

            @Override
            public boolean redo() {
                return held(super.redo());
            }

            /** Puts on the timeline, in their order, the lanes seen that hold a clip. */
            private boolean held(boolean result) {
                lanes.clear();
                for (com.huawei.hms.videoeditor.sdk.lane.a_2 lane : seen) {
                    if (!lane.assets.isEmpty()) {
                        lane.laneIndex = lanes.size();
                        lanes.add(lane);
                    }
                }
                return result;
            }
        });
        tracks.M();
        return done;
    }

    // Clips: add, remove, move, duplicate, replace.

    public final boolean addAudio(com.huawei.hms.videoeditor.sdk.lane.a_2 lane,
            com.huawei.hms.videoeditor.sdk.asset.a_2 asset, long time) {
        return run(new AssetTimeAction(lane, asset, time));
    }

    public final boolean placeAudio(com.huawei.hms.videoeditor.sdk.lane.a_2 lane,
            com.huawei.hms.videoeditor.sdk.asset.a_2 asset, long time, long length) {
        return run(new AssetTimeRangeTask(lane, asset, time, length));
    }

    public final boolean removeClip(HVELane lane, int index) {
        return run(new AssetRemoveAction(lane, index));
    }

    public final boolean moveClip(HVELane from, int index, HVELane to, long start) {
        return run(new LaneMoveCommand(editor.m(), from, index, to, start));
    }

    /** Puts a copy of the clip at index right after it (at its end), the lane's later clips moving on as far as they
     *  must to clear it (the main lane moves them itself), as one step. */
    public final boolean duplicateClip(HVELane lane, int index) {
        HVEAsset asset = lane.getAsset(index);
        return run(new StepsTask(editorRef(), () -> {
            if (lane != main()) {
                clear(lane, index + 1, asset.endTime + asset.E());
            }
            run(new InsertAssetCommand(lane, asset, asset.copy(), asset.endTime));
        }));
    }

    /** Moves lane's clip at index, and after it those it then reaches, on to start at time if it starts before. */
    private void clear(HVELane lane, int index, long time) {
        if (index < lane.assets.size() && lane.getAsset(index).startTime < time) {
            clear(lane, index + 1, time + lane.getAsset(index).E());
            moveClip(lane, index, lane, time);
        }
    }

    public final boolean replaceSticker(com.huawei.hms.videoeditor.sdk.lane.b lane, int index,
            com.huawei.hms.videoeditor.sdk.asset.c_2 sticker) {
        HVEAsset old = lane.getAsset(index);
        return run(new AssetTrimAction(lane, index, sticker, old.startTime, old.E()));
    }

    // Split, trim, freeze frame.

    public final boolean splitClip(int index, long time) {
        return main().splitAsset(index, time);
    }

    public final boolean splitSticker(com.huawei.hms.videoeditor.sdk.lane.b lane, int index, long time) {
        return run(new AssetMergeCommand(lane, lane.getAsset(index), time));
    }

    public final boolean trimClip(HVELane lane, int index, long time, HVELane.HVETrimType type) {
        return run(new LaneTrimAction(lane, index, time, type));
    }

    /** Freezes the frame time ms into the clip at index: the clip splits there and a still of it goes between. */
    public final boolean freezeFrame(int index, long time) {
        HVEAsset clip = main().getAsset(index);
        String frame = saveFrame(clip.startTime + time);
        return frame != null && run(new FreezeFrameTask(main(), index, time, clip.startTime + time, frame));
    }

    private String saveFrame(long time) {
        final String[] saved = new String[1];
        editor.j(time, new HuaweiVideoEditor.d_2() {
            @Override
            public void b(Bitmap bitmap, long at) {
                File file = new File(getCacheDir(), "freeze_" + at + ".png");
                try (FileOutputStream out = new FileOutputStream(file)) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                    saved[0] = file.getPath();
                } catch (IOException e) {
                    saved[0] = null;
                }
            }

            @Override
            public void a(int errorCode) {
                saved[0] = null;
            }
        });
        return saved[0];
    }

    // Speed, curve speed.

    public final boolean setSpeed(int index, float speed) {
        return run(new LaneValueCommand(main(), index, speed));
    }

    public final boolean setSpeedCurve(int index, String name, List<Zoom> points) {
        return run(new LaneUpdateAction(main(), index, name, points));
    }

    // Volume and clip flags.

    public final boolean setVolume(KeyFrameAsset asset, float volume) {
        return run(new ScaleCommand(volume, asset));
    }

    public final boolean setLaneVolume(com.huawei.hms.videoeditor.sdk.lane.a_2 lane, int index, float volume) {
        return run(new LaneVolumeAction(lane, index, volume));
    }

    public final boolean setFlagK(HVEEffectAsset asset, boolean flag) {
        return run(new AssetFlagCommand(asset, flag));
    }

    public final boolean setFlagL(HVEEffectAsset asset, boolean flag) {
        return run(new FlagAction(asset, flag));
    }

    public final boolean setValueJ(HVEEffectAsset asset, int value) {
        return run(new AssetIntCommand(asset, value));
    }

    public final boolean setLaneOn(VideoLane2 lane, boolean on) {
        return run(new LaneToggleCommand(lane, on));
    }

    // Move, rotate, resize, crop.

    public final boolean transform(HVEEffectAsset asset, float rotation, Point2F position, Size size) {
        return run(new AssetTransformCommand(asset, rotation, position, size));
    }

    public final boolean crop(VideoLane2 lane, int index, HVECut cut, float rotation) {
        return run(new SetCutAction(lane, index, cut, rotation));
    }

    // Effects on a clip.

    public final boolean addTimedEffect(HVEEffectAsset asset, String id, HVEEffect effect, long length) {
        return run(new EffectTimeCommand(id, asset, effect, length));
    }

    public final boolean setEffectParams(HVEEffect effect, HashMap params) {
        return run(new EffectParamsTask(effect, params));
    }

    // Effect lanes.

    public final boolean copyLaneEffect(HVEEffectLane lane, HVEEffect source, HVEEffect copy, long start) {
        return run(new EffectSyncAction(lane, source, copy, start));
    }

    public final boolean replaceLaneEffect(HVEEffectLane lane, int index, HVEEffect effect, long start, long length) {
        return run(new EffectAttachAction(lane, index, effect, start, length));
    }

    public final boolean retargetLaneEffect(HVEEffectLane lane, int index, int clipIndex) {
        return run(new EffectToggleTask(lane, index, clipIndex));
    }

    public final boolean trimLaneEffect(HVEEffectLane lane, int index, long time, HVEEffect.HVEEffectTrimType type) {
        return run(new EffectTrimCommand(lane, index, time, type));
    }

    public final boolean moveLaneEffect(HVEEffectLane from, HVEEffectLane to, int index, long time) {
        return run(new EffectLaneMoveCommand(editor.m(), from, to, index, time));
    }

    // Transitions and clip order.

    public final boolean setTransition(int from, HVEEffect.EffectOptions options, long duration) {
        return run(new InsertEffectTask(main(), options, from, duration));
    }

    public final boolean removeTransition(int index) {
        return run(new RemoveEffectTask(main(), index));
    }

    public final boolean reorder(ArrayList<Integer> order) {
        return run(new ReorderEffectsTask(main(), order));
    }

    // Text.

    public final boolean editText(com.huawei.hms.videoeditor.sdk.lane.b lane, int index, String text, String style) {
        return run(new WordAssetAction(lane, index, text, style));
    }

    // Canvas, ending clip.

    public final boolean setCanvasRatio(Fraction ratio) {
        return run(new EditorCommand(editor, ratio));
    }

    public final boolean removeEnding() {
        return run(new EditorTimelineTask(editorRef()));
    }
}
