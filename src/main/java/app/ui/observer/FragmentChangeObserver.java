/*
 * Observes LiveData values for many editor screens through one class: the kind given at
 * construction picks the branch, target is cast to the screen type that branch expects, and each
 * change is written into that screen's fields, views or lists. Branches range from copying a flag
 * or number into a field, through swapping layouts and visibility, to merging a finished material
 * download into a list and applying it. A target that does not match its kind fails with
 * ClassCastException on the first change. The Boolean, Long and Double branches unbox param, so it
 * must be non-null there.
 */
package app.ui.observer;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.camera.camera2.interop.g_2;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.TransitionManager;

import com.huawei.hms.audioeditor.ui.R;
import com.huawei.hms.audioeditor.ui.common.BaseEditFragment;
import com.huawei.hms.audioeditor.ui.common.BaseFragment;
import com.huawei.hms.audioeditor.ui.editor.clip.AudioClipsActivity;
import com.huawei.hms.audioeditor.ui.editor.panel.fragments.SoundEffectPanelFragment;
import com.huawei.hms.audioeditor.ui.editor.trackview.fragment.EditPreviewFragment;
import com.huawei.hms.audioeditor.ui.editor.trackview.view.MainRecyclerView;
import com.huawei.hms.videoeditor.ui.common.e_2;
import com.huawei.hms.videoeditor.ui.mediaeditor.VideoClipsActivity;
import com.huawei.hms.videoeditor.ui.mediaeditor.animation.videoanimation.AnimationItemAdapter;
import com.huawei.hms.videoeditor.ui.mediaeditor.audio.adapter.d_2;
import com.huawei.hms.videoeditor.ui.mediaeditor.audio.fragment.RecordAudioEffectFragment2;
import com.huawei.hms.videoeditor.ui.mediaeditor.audio.fragment.SoundEffectItemFragment;
import com.huawei.hms.videoeditor.ui.mediaeditor.effect.fragment.EffectItemFragment;
import com.huawei.hms.videoeditor.ui.mediaeditor.fragment.CanvasBackgroundFragment;
import com.huawei.hms.videoeditor.ui.mediaeditor.menu.DefaultPlayControlView;
import com.huawei.hms.videoeditor.ui.mediaeditor.menu.VideoClipsPlayFragment;
import com.huawei.hms.videoeditor.ui.mediaeditor.sticker.fragment.StickerAnimationPanelFragment;
import com.huawei.hms.videoeditor.ui.mediaeditor.texts.fragment.EditTextBubblesFragment;
import com.huawei.hms.videoeditor.ui.mediaeditor.texts.texttemplate.fragment.TextTemplateItemFragment;
import com.huawei.hms.videoeditor.ui.material.Oa;
import com.huawei.hms.videoeditor.ui.material.MaterialAdapter;

import app.materials.model.IxleZaContent;

import app.log.LogUtil;

import e.ConnectionUtils;

import geom.ColorValue;

import material.MaterialItem;

import app.media.TextStyleHolder;

import app.parser.ResultParser;

import app.analytics.event.MaterialDownloadEvent;
import app.analytics.event.MaterialOperateEvent;


import app.common.ToastUtils;

import java.util.ArrayList;

/**
 * Both fields are final, so one instance always serves the same target through the same branch.
 */
public final class FragmentChangeObserver implements Observer {
    public final int kind;
    public final Object target;

    /**
     * Nothing is checked here; kind and target are only matched up when onChanged casts target.
     */
    public FragmentChangeObserver(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object param) {
        // Kinds 0 to 12 have their own branches; every other value, negative ones included, falls
        // to default.
        switch (kind) {
            case 0: {
                BaseEditFragment baseEditFragment = (BaseEditFragment) target;
                Long value = (Long) param;
                int ignored = BaseEditFragment.r;
                baseEditFragment.q = value;
                break;
            }
            // One Boolean feeds two places, the activity's J and t.E, so both hold the latest
            // value together.
            case 1: {
                AudioClipsActivity audioClipsActivity = (AudioClipsActivity) target;
                Boolean flag = (Boolean) param;
                int ignored = AudioClipsActivity.S;
                audioClipsActivity.J = flag;
                audioClipsActivity.t.E = flag;
                break;
            }
            // Navigation to audioEditMenuFragment happens first. The g_2 task holding the fragment
            // and the effect is posted to the main looper to run no sooner than 100 ms later, so
            // it runs after this navigate call has returned.
            case 2: {
                BaseFragment soundEffectPanelFragment = (SoundEffectPanelFragment) target;
                IxleZaContent effect = ((IxleZaContent) param);
                int ignored = SoundEffectPanelFragment.I;
                soundEffectPanelFragment.q.navigate(R.id.audioEditMenuFragment);
                new Handler(Looper.getMainLooper())
                        .postDelayed(new g_2(4, soundEffectPanelFragment, effect), 100L);
                break;
            }
            // If E is set, n.N() is called before any layout change; the log names this as pausing
            // the timeline. Both constraint sets start as clones of the current M and O layouts,
            // so only the connections set below change.
            case 3: {
                EditPreviewFragment editPreviewFragment = (EditPreviewFragment) target;
                Boolean showEdit = ((Boolean) param);
                if (editPreviewFragment.E) {
                    LogUtil.logDebug("pauseTimeLine:");
                    editPreviewFragment.n.N();
                }
                ConstraintSet constraintSet = new ConstraintSet();
                constraintSet.clone(editPreviewFragment.M);

                ConstraintSet constraintSet1 = new ConstraintSet();
                constraintSet1.clone(editPreviewFragment.O);
                // When true, top_play_control_view is centered vertically, view2 and mute_recycler
                // sit below outer_guide, list_view sits below inner_guide, the top margins of u, t
                // and J become 0, 20 and 20 dp, and A and N show. When false,
                // top_play_control_view sits above mainLayout with view2 below it, mute_recycler
                // and list_view attach to the parent top, the margins become 36, 32 and 68 dp, and
                // A and N are GONE. beginDelayedTransition comes before applyTo on M so that
                // change animates; O gets no transition of its own.
                if (showEdit) {
                    constraintSet.centerVertically(R.id.top_play_control_view, 0);
                    constraintSet.connect(R.id.view2, ConstraintSet.TOP, R.id.outer_guide, ConstraintSet.BOTTOM);
                    constraintSet.connect(R.id.mute_recycler, ConstraintSet.TOP, R.id.outer_guide, ConstraintSet.BOTTOM);
                    TransitionManager.beginDelayedTransition(editPreviewFragment.M);
                    constraintSet.applyTo(editPreviewFragment.M);
                    ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) editPreviewFragment.u.getLayoutParams();
                    marginLayoutParams.topMargin = ConnectionUtils.dpToPx(0.0F);

                    constraintSet1.connect(R.id.list_view, ConstraintSet.TOP, R.id.inner_guide, ConstraintSet.BOTTOM);
                    constraintSet1.applyTo(editPreviewFragment.O);
                    marginLayoutParams = (ViewGroup.MarginLayoutParams) editPreviewFragment.t.getLayoutParams();
                    marginLayoutParams.topMargin = ConnectionUtils.dpToPx(20.0F);
                    marginLayoutParams = (ViewGroup.MarginLayoutParams) editPreviewFragment.J.getLayoutParams();
                    marginLayoutParams.topMargin = ConnectionUtils.dpToPx(20.0F);
                    editPreviewFragment.A.setVisibility(View.VISIBLE);
                    editPreviewFragment.N.setVisibility(View.VISIBLE);
                } else {
                    constraintSet.connect(R.id.top_play_control_view, ConstraintSet.BOTTOM, R.id.mainLayout, ConstraintSet.TOP);
                    constraintSet.connect(R.id.view2, ConstraintSet.TOP, R.id.top_play_control_view, ConstraintSet.BOTTOM);
                    constraintSet.connect(R.id.mute_recycler, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
                    TransitionManager.beginDelayedTransition(editPreviewFragment.M);
                    constraintSet.applyTo(editPreviewFragment.M);
                    ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) editPreviewFragment.u.getLayoutParams();
                    marginLayoutParams.topMargin = ConnectionUtils.dpToPx(36.0F);

                    constraintSet1.connect(R.id.list_view, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
                    constraintSet1.applyTo(editPreviewFragment.O);
                    marginLayoutParams = (ViewGroup.MarginLayoutParams) editPreviewFragment.t.getLayoutParams();
                    marginLayoutParams.topMargin = ConnectionUtils.dpToPx(32.0F);
                    marginLayoutParams = (ViewGroup.MarginLayoutParams) editPreviewFragment.J.getLayoutParams();
                    marginLayoutParams.topMargin = ConnectionUtils.dpToPx(68.0F);

                    editPreviewFragment.A.setVisibility(View.GONE);
                    editPreviewFragment.N.setVisibility(View.GONE);
                }
                break;
            }
            case 4: {
                MainRecyclerView mainRecyclerView = (MainRecyclerView) target;
                Double value = (Double) param;
                int ignored = MainRecyclerView.DEFAULT_MODE;
                mainRecyclerView.pixelsPerStep = value;
                break;
            }
            // Entering full screen hides q, playing animation S only if q was visible; leaving
            // shows q, playing T only if it was hidden, so a repeated value replays no animation.
            // The play control's u, v and q turn INVISIBLE rather than GONE in full screen, so
            // they keep their layout space.
            case 5: {
                VideoClipsActivity videoClipsActivity = (VideoClipsActivity) target;
                Boolean isFullScreen = (Boolean) param;
                int ignored = VideoClipsActivity.o0;
                if (isFullScreen) {
                    if (videoClipsActivity.q.getVisibility() == View.VISIBLE) {
                        videoClipsActivity.q.startAnimation(videoClipsActivity.S);
                    }
                    videoClipsActivity.q.setVisibility(View.GONE);
                } else {
                    if (videoClipsActivity.q.getVisibility() != View.VISIBLE) {
                        videoClipsActivity.q.startAnimation(videoClipsActivity.T);
                    }
                    videoClipsActivity.q.setVisibility(View.VISIBLE);
                }
                VideoClipsPlayFragment playFragment = videoClipsActivity.X;
                boolean showControls = !isFullScreen;
                DefaultPlayControlView controlView = playFragment.A;
                controlView.u.setVisibility(showControls ? View.VISIBLE : View.INVISIBLE);
                controlView.v.setVisibility(showControls ? View.VISIBLE : View.INVISIBLE);
                controlView.q.setVisibility(showControls ? View.VISIBLE : View.INVISIBLE);
                break;
            }
            // P() runs on every change, but the rest runs only while L is set, and because it
            // clears L, a second change in a row does only P(). After the record button's icon and
            // description are reset, S takes the current duration from F.v when F, that LiveData
            // and its value are all non-null; otherwise S keeps its old value.
            case 6: {
                RecordAudioEffectFragment2 recordAudioEffectFragment2 = (RecordAudioEffectFragment2) target;
                Boolean isFinalRecording = ((Boolean) param);
                int ignored = RecordAudioEffectFragment2.T;
                recordAudioEffectFragment2.P();
                if (recordAudioEffectFragment2.L) {
                    recordAudioEffectFragment2.O();
                    recordAudioEffectFragment2.K(false);
                    recordAudioEffectFragment2.L = false;
                    recordAudioEffectFragment2.B.setImageResource(
                            com.huawei.hms.videoeditor.ui.R.drawable.ic_icon_audio_recorder);
                    recordAudioEffectFragment2.H.a();
                    recordAudioEffectFragment2.B.setContentDescription(recordAudioEffectFragment2.getString(
                            com.huawei.hms.videoeditor.ui.R.string.stop_record));
                    Oa timeline = recordAudioEffectFragment2.F;
                    if (timeline != null) {
                        LiveData durationData = timeline.v;
                        if (durationData != null) {
                            Long duration = (Long) durationData.getValue();
                            if (duration != null) {
                                recordAudioEffectFragment2.S = duration;
                                return;
                            }
                        }
                    }
                    int logLevel = LogUtil.logLevel;
                }
                break;
            }
            // The material id is removed from the adapter's v first. The list entry is replaced
            // only if startIndex is not negative, endIndex lies inside K and K still holds the
            // same material id there. For example, startIndex 3 and endIndex 3 with a K of size 5
            // and a matching id replace K[3] and refresh row 3. The row notified is startIndex
            // while the one replaced is endIndex. The result_illegal toast and a failed-download
            // report (false, 2) follow whatever the check decided.
            case 7: {
                SoundEffectItemFragment soundEffectItemFragment = (SoundEffectItemFragment) target;
                TextStyleHolder holder = (TextStyleHolder) param;
                d_2 adapter = soundEffectItemFragment.J;
                adapter.v.remove(holder.materialId);
                int positionStart = holder.startIndex;
                int posToRefresh = holder.endIndex;
                if (positionStart >= 0 && posToRefresh < soundEffectItemFragment.K.size() &&
                        holder.materialId.equals(((MaterialItem) soundEffectItemFragment.K.get(posToRefresh)).materialId)) {
                    soundEffectItemFragment.K.set(posToRefresh, holder.effect);
                    soundEffectItemFragment.J.notifyItemChanged(positionStart);
                }
                ToastUtils.show(soundEffectItemFragment.s, soundEffectItemFragment.getString(
                        com.huawei.hms.videoeditor.ui.R.string.result_illegal));
                ToastUtils.hide();
                MaterialDownloadEvent.reportDownload(holder.effect, false, 2);
                break;
            }
            case 8: {
                EffectItemFragment effectItemFragment = (EffectItemFragment) target;
                Boolean selected = ((Boolean) param);
                int ignored = EffectItemFragment.O;
                effectItemFragment.M = selected;
                break;
            }
            case 9: {
                CanvasBackgroundFragment canvasBackgroundFragment = (CanvasBackgroundFragment) target;
                TextStyleHolder textStyleHolder = (TextStyleHolder) param;
                ColorValue ignoredColor = CanvasBackgroundFragment.x0;
                canvasBackgroundFragment.N();
                canvasBackgroundFragment.o0 = 0;
                canvasBackgroundFragment.F.setVisibility(View.VISIBLE);
                com.huawei.hms.videoeditor.ui.mediaeditor.canvas.b colorAdapter = canvasBackgroundFragment.I;
                if (colorAdapter != null) {
                    int pos = colorAdapter.x;
                    colorAdapter.x = -1;
                    if (pos != -1) {
                        colorAdapter.notifyItemChanged(pos);
                    }
                }
                canvasBackgroundFragment.G.setVisibility(View.VISIBLE);
                com.huawei.hms.videoeditor.ui.mediaeditor.canvas.c_2 imageAdapter = canvasBackgroundFragment.J;
                if (imageAdapter != null) {
                    int pos = imageAdapter.v;
                    imageAdapter.v = -1;
                    if (pos != -1) {
                        imageAdapter.notifyItemChanged(pos);
                    }
                }
                int logLevel = LogUtil.logLevel;
                // K's w drops the material id. The same bounds-and-id check as in kind 7 guards
                // the merge: K.v becomes startIndex, the row at selectedIndex is refreshed unless
                // it is -1, and the entry at endIndex is replaced before the whole list is
                // refreshed.
                com.huawei.hms.videoeditor.ui.mediaeditor.canvas.i_2 materialAdapter = canvasBackgroundFragment.K;
                materialAdapter.w.remove(textStyleHolder.materialId);
                int positionStart = textStyleHolder.startIndex;
                if (positionStart >= 0 && textStyleHolder.endIndex < canvasBackgroundFragment.N.size() &&
                        textStyleHolder.materialId.equals(((MaterialItem) canvasBackgroundFragment.N.get(textStyleHolder.endIndex)).materialId)) {
                    canvasBackgroundFragment.K.v = textStyleHolder.startIndex;
                    int selectedIndex = textStyleHolder.selectedIndex;
                    if (selectedIndex != -1) {
                        canvasBackgroundFragment.K.notifyItemChanged(selectedIndex);
                    }
                    canvasBackgroundFragment.N.set(textStyleHolder.endIndex, textStyleHolder.effect);
                    canvasBackgroundFragment.K.notifyDataSetChanged();
                    // Uses the selected material as the background. The material is selected from the downloaded materials.
                    if (positionStart == canvasBackgroundFragment.K.v) {
                        // Once the file path parses, the path goes to the static y0 and the id to
                        // U, the statics z0 and x0 are cleared, and A.h receives them with i0. The
                        // operate event is reported whenever parsing succeeds. A true result from
                        // A.h reports a successful download (true, 0) and returns; a null parse or
                        // a false result reports (false, 2).
                        ResultParser resultParser = ResultParser.parse(textStyleHolder.effect.filePath);
                        if (resultParser != null) {
                            String path = CanvasBackgroundFragment.y0 = resultParser.getPath();
                            String materialId = canvasBackgroundFragment.U = textStyleHolder.effect.materialId;
                            CanvasBackgroundFragment.z0 = null;
                            CanvasBackgroundFragment.x0 = null;
                            boolean applied = canvasBackgroundFragment.A.h(path, materialId, canvasBackgroundFragment.i0);
                            MaterialOperateEvent.report(textStyleHolder.effect);
                            if (applied) {
                                MaterialDownloadEvent.reportDownload(textStyleHolder.effect, true, 0);
                                return;
                            }
                        }
                        MaterialDownloadEvent.reportDownload(textStyleHolder.effect, false, 2);
                    }
                }
                break;
            }
            // style is the progress value handed to the bar. The bar is updated only when
            // startIndex is not negative, endIndex lies inside Y with the same material id, and
            // the RecyclerView has a view holder for startIndex; a row that is not laid out yields
            // null and is skipped.
            case 10: {
                StickerAnimationPanelFragment stickerAnimationPanelFragment = (StickerAnimationPanelFragment) target;
                TextStyleHolder downloadItem = (TextStyleHolder) param;
                int ignored = StickerAnimationPanelFragment.j0;
                com.google.common.primitives.a_2.i("progress:").append(downloadItem.style);
                int logLevel = LogUtil.logLevel;

                if (downloadItem.startIndex >= 0) {
                    int index = downloadItem.endIndex;
                    ArrayList items = stickerAnimationPanelFragment.Y;
                    if (index < items.size() &&
                            downloadItem.materialId.equals(((MaterialItem) items.get(downloadItem.endIndex)).materialId)) {
                        RecyclerView.ViewHolder holder = (AnimationItemAdapter.ViewHolder)
                                stickerAnimationPanelFragment.z.findViewHolderForAdapterPosition(downloadItem.startIndex);
                        if (holder != null) {
                            ProgressBar progressBar = (ProgressBar) holder.itemView.findViewById(
                                    com.huawei.hms.videoeditor.ui.R.id.item_progress);
                            progressBar.setProgress(downloadItem.style);
                        }
                    }
                }
                break;
            }
            case 11:
                ((EditTextBubblesFragment) target).J = (Boolean) param;
                break;
            // A successful download is reported before anything else, whether or not the merge
            // below happens. Unlike kinds 7 and 9, both bounds are checked on endIndex and
            // startIndex is never read; when the id still matches, G's entry is replaced and the
            // whole adapter refreshed.
            case 12: {
                TextTemplateItemFragment textTemplateItemFragment = (TextTemplateItemFragment) target;
                TextStyleHolder holder = (TextStyleHolder) param;
                int ignored = TextTemplateItemFragment.N;
                MaterialDownloadEvent.reportDownload(holder.effect, true, 0);
                String filePath = holder.effect.filePath;
                int logLevel = LogUtil.logLevel;
                MaterialAdapter adapter = textTemplateItemFragment.D;
                adapter.contentViews.remove(holder.materialId);
                int posToRefresh = holder.endIndex;
                if (posToRefresh >= 0 && posToRefresh < textTemplateItemFragment.G.size() &&
                        holder.materialId.equals(((MaterialItem) textTemplateItemFragment.G.get(posToRefresh)).materialId)) {
                    textTemplateItemFragment.G.set(posToRefresh, holder.effect);
                    textTemplateItemFragment.D.notifyDataSetChanged();
                    // Only when the replaced index equals D.selectedPosition is the new item passed on to the
                    // view model.
                    if (posToRefresh == textTemplateItemFragment.D.selectedPosition) {
                        e_2 viewModel = textTemplateItemFragment.E;
                        MaterialItem item = (MaterialItem) textTemplateItemFragment.G.get(posToRefresh);
                        // postValue hands the item over on the main thread later, so observers of
                        // q do not see it during this call; if several posts happen before then,
                        // only the last is delivered.
                        viewModel.q.postValue(item);
                    }
                }
                break;
            }
            // Any kind outside 0 to 12 lands here. target must be the track-view
            // EditPreviewFragment, a different class from the one in kind 3, and y receives the
            // Long as its duration.
            default:
                ((com.huawei.hms.videoeditor.ui.mediaeditor.trackview.fragment.EditPreviewFragment) target).y.setDuration(((Long) param));
                break;
        }
    }
}
