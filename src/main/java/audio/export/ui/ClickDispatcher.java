/*
 * Routes a click to one of several screens, picked by the action type given at construction, and
 * casts the stored target to that screen's class before reading its fields. Type 0 checks the
 * export name and D, builds path G, and either calls M() at once or first asks whether to
 * overwrite an existing file. Type 1 may run a KeyFrameSnapshot on the selected audio asset before
 * navigating to audioEditMenuFragment. Types 2 to 5 reset or tidy a panel and go back, and any
 * other type finishes a PicturePickActivity.
 */
package audio.export.ui;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.ComponentActivity;

import com.huawei.hms.audioeditor.sdk.asset.HAEAsset;
import com.huawei.hms.audioeditor.sdk.lane.a_2;
import com.huawei.hms.audioeditor.ui.R;
import com.huawei.hms.audioeditor.ui.common.widget.dialog.ConfirmDialog;
import com.huawei.hms.audioeditor.ui.editor.export.AudioExportActivity;
import com.huawei.hms.audioeditor.ui.editor.panel.fragments.AudioEffectFragment;
import com.huawei.hms.audioeditor.ui.viewmodel.t_2;
import com.huawei.hms.videoeditor.sdk.HVETimeLine;
import com.huawei.hms.videoeditor.sdk.asset.HVEAsset;
import com.huawei.hms.videoeditor.sdk.effect.HVEEffect;
import com.huawei.hms.videoeditor.sdk.lane.HVELane;
import com.huawei.hms.videoeditor.ui.mediaeditor.effect.fragment.EffectPanelFragment;
import com.huawei.hms.videoeditor.ui.mediaeditor.menu.EditMenuContentLayout;
import com.huawei.hms.videoeditor.ui.mediaeditor.menu.n_2;
import com.huawei.hms.videoeditor.ui.mediaeditor.sticker.fragment.StickerAnimationPanelFragment;
import com.huawei.hms.videoeditor.ui.mediaeditor.texts.fragment.EditPanelFragment;
import com.huawei.hms.videoeditor.ui.mediapick.activity.PicturePickActivity;
import com.huawei.hms.videoeditor.ui.material.Oa;

import app.action.KeyFrameSnapshot;

import toast.ToastMaker;

import java.io.File;

/*
 * Click handler shared by several screens; the action type selects the target's behaviour.
 */
public final class ClickDispatcher implements View.OnClickListener
{
    /**
     * Selects the branch in onClick: 0 to 5 each name one screen class, and every other value
     * falls to the default branch.
     */
    public final int actionType;

    /**
     * Only cast in onClick, so a target that does not match actionType throws ClassCastException
     * at click time, not at construction.
     */
    public final Object target;

    public ClickDispatcher(Object target, int actionType)
    {
        this.actionType = actionType;
        this.target = target;
    }

    @Override
    public void onClick(View view)
    {
        switch (actionType)
        {
            case 0: // AudioExportActivity
            {
                AudioExportActivity thisActivity = (AudioExportActivity) target;
                // The name is trimmed first, so a name made only of spaces becomes empty and fails
                // the first check.
                String name = thisActivity.w.getText().toString().trim();
                int info = -4081; // no message selected yet
                // Checks run in order and only the first failure sets info: empty name, then any
                // of \ / ? : * < " > |, then D equal to 0. For example "a:b" gets
                // file_name_not_avable_chars even when D is also 0.
                if (TextUtils.isEmpty(name))
                    info = R.string.audio_export_name_empty;
                else if (name.contains("\\") || name.contains("/") || name.contains("?")
                        || name.contains(":") || name.contains("*") || name.contains("<")
                        || name.contains("\"") || name.contains(">") || name.contains("|"))
                    info = R.string.file_name_not_avable_chars;
                else if (thisActivity.D == 0)
                    info = R.string.audio_export_format_text_empty;
                if (info != -4081)
                {
                    ToastMaker.makeText(thisActivity, 0, thisActivity.getString(info)).show();

                    // Returning here leaves G unchanged and neither shows the dialog nor calls
                    // M().
                    return;
                }

                thisActivity.G = thisActivity.V + "/" + name + thisActivity.I;

                File file = new File(thisActivity.G);
                // The existing file is not touched here; OverwriteConfirmListener deletes it only
                // after confirmation, and a refusal leaves the file in place with M() never
                // called.
                if (file.exists())
                {
                    ConfirmDialog confirmDialog = new ConfirmDialog(
                            thisActivity.getResources().getString(R.string.export_over_write_msg),
                            new OverwriteConfirmListener(thisActivity, file));
                    confirmDialog.show(thisActivity.getSupportFragmentManager(), "confirmDialog");
                }
                else
                {
                    thisActivity.M();
                }
                break;
            }
            case 1: // AudioEffectFragment
            {
                AudioEffectFragment fragment = (AudioEffectFragment) target;
                t_2 viewModel = fragment.D;
                boolean applied = false;
                // Only an AUDIO-typed asset from o() can get a snapshot; any other type reaches
                // the navigation below with applied still false.
                if (viewModel.o().getType() == HAEAsset.HAEAssetType.AUDIO)
                {
                    a_2 lane = viewModel.b();
                    int index = viewModel.o().index;
                    // The bounds check on lane.assets means an out-of-range index skips the snapshot
                    // instead of throwing.
                    if (index >= 0 && index < lane.assets.size())
                    {
                        // execute() reports whether the snapshot applied, and that result alone
                        // decides whether D.e() runs.
                        applied = new KeyFrameSnapshot(lane, index, fragment.G, fragment.F).execute();
                    }
                }
                if (applied)
                {
                    fragment.D.e();
                }
                // k(D) and the navigation run whether or not a snapshot applied, so this click
                // always leaves for audioEditMenuFragment.
                fragment.k(fragment.D);
                fragment.q.navigate(R.id.audioEditMenuFragment);
                break;
            }
            case 2: // EffectPanelFragment
            {
                EffectPanelFragment fragment = (EffectPanelFragment) target;
                // i() may return null; then y.M is skipped, but the back press still runs.
                HVEEffect effect = fragment.y.i();
                if (effect != null)
                {
                    fragment.y.M(effect.z);
                }
                fragment.s.onBackPressed();
                break;
            }
            case 3: // EditMenuContentLayout
            {
                EditMenuContentLayout layout = (EditMenuContentLayout) target;
                layout.n.setVisibility(View.VISIBLE);
                layout.o.setVisibility(View.VISIBLE);
                layout.p.setVisibility(View.GONE);
                // s is cleared before u.notifyDataSetChanged(), so the refresh sees the emptied
                // list.
                layout.s.clear();
                layout.u.notifyDataSetChanged();
                layout.w = false;
                EditMenuContentLayout.a_2 listener = layout.y;
                // y may be null; when set it is cast to n_2, so any other listener type throws,
                // and M is then called on a.z with an empty string.
                if (listener != null)
                {
                    ((n_2) listener).a.z.M("");
                }
                break;
            }
            case 4: // StickerAnimationPanelFragment
            {
                StickerAnimationPanelFragment fragment = (StickerAnimationPanelFragment) target;
                // E and G are swapped only when U is 0; the C.i call below runs for every value of
                // U.
                if (fragment.U == 0)
                {
                    fragment.E.setVisibility(View.GONE);
                    fragment.G.setVisibility(View.VISIBLE);
                }
                fragment.C.i("110000000000000025");
                break;
            }
            case 5: // EditPanelFragment
            {
                EditPanelFragment fragment = (EditPanelFragment) target;
                // h() is tried first; B.e() is used only when h() gives null and p0 is set.
                HVEAsset asset = fragment.D.h();
                if (asset == null && fragment.D.p0)
                {
                    asset = fragment.B.e();
                }
                // Removal work happens only when y's text is empty; with any text the panel just
                // goes back.
                if (TextUtils.isEmpty(fragment.y.getText()) || fragment.y.getText().toString().length() == 0)
                {
                    if (asset != null)
                    {
                        fragment.L(asset.index, asset.laneIndex);
                        fragment.B.c();
                    }
                    // This path runs only when no asset was found above and J is set. It asks
                    // B.e() again, removes that index from timeline lane v when both exist, and
                    // still calls D.d() if either is null.
                    if (asset == null && fragment.J)
                    {
                        HVEAsset selectedAsset = fragment.B.e();
                        if (selectedAsset != null)
                        {
                            HVETimeLine timeLine = Oa.l();
                            if (timeLine != null)
                            {
                                int index = selectedAsset.index;
                                HVELane lane = timeLine.v;
                                if (lane != null)
                                {
                                    lane.removeAsset(index);
                                }
                            }
                            fragment.D.d();
                        }
                    }
                }
                // s may be null, and then no back press happens; otherwise it runs after both
                // removal paths.
                ComponentActivity activity = fragment.s;
                if (activity != null)
                {
                    activity.onBackPressed();
                }
                break;
            }
            default: // PicturePickActivity
            {
                // Every action type outside 0 to 5 lands here, so the target must then be a
                // PicturePickActivity.
                Activity activity = (PicturePickActivity) target;
                activity.finish();

                break;
            }
        }
    }
}
