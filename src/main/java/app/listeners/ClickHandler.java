/*
 * Handles clicks for seven screens through one View.OnClickListener whose mode is fixed at
 * construction. onClick switches on the mode, casts the stored host to that mode's type and runs
 * that screen's action. The actions are: toggling a waveform preview flag, finishing or backing
 * out of a screen, zeroing two color channels, reopening the media picker with the timeline's
 * assets preselected, choosing between two export calls, and selecting or deselecting a previewed
 * item. Modes 0 to 5 have their own branches, and any other value falls to the media preview
 * branch.
 */
package app.listeners;

import android.content.Intent;
import android.media.AudioFocusRequest;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.huawei.hms.audioeditor.ui.editor.clip.AudioClipsActivity;
import com.huawei.hms.videoeditor.sdk.asset.HVEAsset;
import com.huawei.hms.videoeditor.ui.R;
import com.huawei.hms.videoeditor.ui.mediaeditor.VideoClipsActivity;
import com.huawei.hms.videoeditor.ui.mediaeditor.audio.activity.MusicLibraryListActivity;
import com.huawei.hms.videoeditor.ui.mediaeditor.fragment.ColorCutoutFragment;
import com.huawei.hms.videoeditor.ui.mediaeditor.fragment.MoveFragment;
import com.huawei.hms.videoeditor.ui.mediaeditor.trackview.fragment.EditPreviewFragment;
import com.huawei.hms.videoeditor.ui.mediaexport.VideoExportActivity;
import com.huawei.hms.videoeditor.ui.mediapick.activity.MediaPickActivity;
import com.huawei.hms.videoeditor.ui.mediapick.activity.MediaPreviewActivity;
import com.huawei.hms.videoeditor.ui.material.ColorCutoutPresenter;
import com.huawei.hms.videoeditor.ui.material.Oa;
import app.media.MediaInfo;
import app.utils2.CommonUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ClickHandler implements View.OnClickListener {
    /**
     * Object the selected branch acts on; its type must match the mode or the cast throws.
     */
    public final Object target;
    public final int mode;

    public ClickHandler(Object object, int i) {
        this.mode=i;
        this.target=object;
    }

    @Override
    public void onClick(View view) {
        int i = mode;
        // Only the default branch sets z, and it is set only when the previewed item has type 1.
        boolean z = false;
        Object object = target;
        switch (i) {
            case 0:
                AudioClipsActivity audioActivity=(AudioClipsActivity)object;
                // A null flag counts as false. So when the flag is unset or FALSE, a click shows
                // the hide icon and posts TRUE. When it is TRUE, the click shows the show icon and
                // posts FALSE.
                if (audioActivity.s.G.getValue() != null && audioActivity.s.G.getValue())
                {
                    audioActivity.B.setImageDrawable(audioActivity.getResources().getDrawable(com.huawei.hms.audioeditor.ui.R.drawable.wave_preview_show));
                    audioActivity.s.G.postValue(Boolean.FALSE);
                }
                else
                {
                    audioActivity.B.setImageDrawable(audioActivity.getResources().getDrawable(com.huawei.hms.audioeditor.ui.R.drawable.wave_preview_hide));
                    audioActivity.s.G.postValue(Boolean.TRUE);
                }
                return;
            case 1:
                AudioFocusRequest focusRequest = MusicLibraryListActivity.G;
                ((MusicLibraryListActivity)object).finish();
                return;
            case 2:
                ColorCutoutFragment cutoutFragment=(ColorCutoutFragment)object;
                // Both lines read cutoutFragment.presenter, so it is the same object twice. Each setBackgroundColor call
                // passes the field just zeroed with the current other values, so the second call
                // receives (green, 0, 0).
                cutoutFragment.F.setProgress(0);
                ColorCutoutPresenter model = cutoutFragment.presenter;
                model.red = 0;
                model.setBackgroundColor(model.green, 0, model.blue);
                model.refresh();
                ColorCutoutPresenter model2 = cutoutFragment.presenter;
                model2.blue = 0;
                model2.setBackgroundColor(model2.green, model2.red, 0);
                model2.refresh();
                // After both channels are zeroed, o is posted FALSE and c is called with the
                // fragment's G.
                cutoutFragment.presenter.o.postValue(Boolean.FALSE);
                cutoutFragment.presenter.c(cutoutFragment.G);
                return;
            case 3:
                MoveFragment moveFragment=(MoveFragment)object;
                int moveFlag = MoveFragment.I;
                // Passes the click on to the host activity's back handling.
                moveFragment.s.onBackPressed();
                return;
            case 4:
                EditPreviewFragment previewFragment=(EditPreviewFragment)object;
                int previewFlag = EditPreviewFragment.g0;
                FragmentActivity hostActivity = previewFragment.s;
                // Without an attached activity the click does nothing; with one, that activity is
                // cast to VideoClipsActivity, so the fragment must live there.
                if (hostActivity != null) {
                    VideoClipsActivity clipsActivity = (VideoClipsActivity) hostActivity;
                    Intent intent = new Intent(clipsActivity, MediaPickActivity.class);
                    ArrayList selectedList = new ArrayList<>();
                    // When Oa.J() is null the picker still opens, with an empty selection list.
                    if (Oa.J() != null) {
                        for (HVEAsset asset : (CopyOnWriteArrayList<HVEAsset>) Oa.J().assets) {
                            // Only video and image assets with a non-empty path are preselected;
                            // all other assets are skipped.
                            if (!CommonUtils.isEmpty(asset.path) && (asset.getType() == HVEAsset.HVEAssetType.VIDEO
                                    || asset.getType() == HVEAsset.HVEAssetType.IMAGE)) {
                                MediaInfo pickedInfo = new MediaInfo();
                                String path = pickedInfo.path = asset.path;
                                // reuse the tag of an already known item with the same path
                                String tag = "";
                                // The first entry in F with an equal path supplies the tag; with
                                // no match the tag keeps its initial value.
                                Iterator iterator = clipsActivity.F.iterator();
                                while (iterator.hasNext()) {
                                    MediaInfo knownInfo = (MediaInfo) iterator.next();
                                    if (knownInfo.path.equals(path)) {
                                        tag = knownInfo.tag;
                                        break;
                                    }
                                }
                                pickedInfo.tag = tag;
                                selectedList.add(pickedInfo);
                            }
                        }
                    }
                    // The picker gets the list under select_result and action type 1002, and its
                    // result comes back to the activity with request code 1001.
                    intent.putParcelableArrayListExtra("select_result", selectedList);
                    intent.putExtra("action_type", 1002);
                    clipsActivity.startActivityForResult(intent, 1001);
                }
                return;
            case 5:
                VideoExportActivity videoExportActivity=(VideoExportActivity)object;
                // K chooses whether O() or N() runs.
                if (videoExportActivity.K) {
                    videoExportActivity.O();
                } else {
                    videoExportActivity.N();
                }
                return;
            default:
                MediaPreviewActivity mediaPreviewActivity=(MediaPreviewActivity)object;
                MediaInfo mediaInfo = mediaPreviewActivity.s;
                // Type 1 takes the deselect path through t.f and clears the label; any other type
                // tries to select the item.
                if (mediaInfo.type == 1) {
                    z = true;
                }
                if (!z) {
                    // When t.canSelect refuses, a short toast reports the limit and the label is
                    // left unchanged.
                    if (!mediaPreviewActivity.t.canSelect(mediaInfo)) {
                        // The plural form is chosen by the count in t.maxCount.
                        Toast.makeText(mediaPreviewActivity, mediaPreviewActivity.getResources().getQuantityString(R.plurals.media_max_send_images_or_videos_format, mediaPreviewActivity.t.maxCount, mediaPreviewActivity.t.maxCount), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (mediaPreviewActivity.I != 2) {
                        mediaPreviewActivity.u.setText(String.valueOf(mediaPreviewActivity.s.codecType));
                    }
                    mediaPreviewActivity.u.setSelected(true);
                } else {
                    mediaPreviewActivity.t.f(mediaInfo);
                    mediaPreviewActivity.u.setText("");
                    mediaPreviewActivity.u.setSelected(false);
                }
                return;
        }
    }
}
