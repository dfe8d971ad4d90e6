/*
 * Forwards seek bar progress to one of three editor screens chosen by kind, casting the stored
 * fragment to the matching class. Kind 0 updates the audio balance, kind 2 sets the red or blue
 * channel of a color cutout, and every other kind, kind 1 included, edits the selected clip's
 * duration on a MoveFragment.
 */
package ui.callbacks;

import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.huawei.hms.audioeditor.ui.common.widget.seekbar.AudioVerticalSeekBar;
import com.huawei.hms.audioeditor.ui.editor.panel.fragments.AudioBalancePanelFragment;
import com.huawei.hms.audioeditor.ui.editor.trackview.view.MainHorizontalScrollView;
import com.huawei.hms.videoeditor.ui.R;
import com.huawei.hms.videoeditor.ui.common.adapter.MoveAdapter;
import com.huawei.hms.videoeditor.ui.mediaeditor.fragment.ColorCutoutFragment;
import com.huawei.hms.videoeditor.ui.mediaeditor.fragment.MoveFragment;
import com.huawei.hms.videoeditor.ui.mediaeditor.preview.view.MySeekBar;
import com.huawei.hms.videoeditor.ui.material.ColorCutoutPresenter;

public final class SeekBarChangeListener implements
        AudioVerticalSeekBar.OnSeekChangeListener,
        MainHorizontalScrollView.ScrollListener, MySeekBar.OnSeekChangeListener {

    public final Fragment fragment;
    public final int kind;

    public SeekBarChangeListener(Fragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(int progress) {
        switch(kind) {
            case 0:
                AudioBalancePanelFragment fragment0 = (AudioBalancePanelFragment) fragment;
                int defaultValue = AudioBalancePanelFragment.DEFAULT_VALUE;
                // updateBalance runs before the new progress is stored in seekBar.progress.
                fragment0.updateBalance();
                fragment0.seekBar.progress = progress;
                break;
            case 2:
                ColorCutoutFragment f = (ColorCutoutFragment) fragment;
                f.valueView.setText(String.valueOf(progress));
                int v = f.colorMode.index;
                // Index 1 sets the red channel and index 2 the blue one; the three channels then
                // go to setBackgroundColor in green, red, blue order. For example, index 1 with
                // progress 128 calls setBackgroundColor(green, 128, blue). Other indices only
                // update the text.
                if (v == 1) {
                    ColorCutoutPresenter ccp = f.presenter;
                    ccp.red = progress;
                    ccp.setBackgroundColor(ccp.green, progress, ccp.blue);
                    ccp.refresh();
                } else if (v == 2) {
                    ColorCutoutPresenter ccp = f.presenter;
                    ccp.blue = progress;
                    ccp.setBackgroundColor(ccp.green, ccp.red, progress);
                    ccp.refresh();
                }
                break;
            default:
                MoveFragment f1 = (MoveFragment) fragment;
                // progress counts tenths of a second: 25 shows 2.5 seconds, and the integer 2
                // chooses the plural form.
                f1.progress = progress;
                f1.durationView.setText(f1.getResources().getQuantityString(R.plurals.seconds_time, progress / 10, progress / 10f));
                f1.timeline.setText(f1.getResources().getQuantityString(R.plurals.seconds_time, progress / 10, progress / 10f));
                MoveAdapter.MoveHolder holder = (MoveAdapter.MoveHolder) f1.recyclerView.findViewHolderForAdapterPosition(f1.selectedPosition);
                // findViewHolderForAdapterPosition returns null for a row that is not laid out,
                // and the label update is skipped then.
                if (holder != null) {
                    ((TextView) holder.itemView.findViewById(R.id.vedio_time)).setText(f1.getResources().getQuantityString(R.plurals.seconds_time, f1.progress / 10, f1.progress / 10f));
                }
                // The asset's span shrinks by the progress in milliseconds: a 10000 ms clip at
                // progress 25 is passed 10000 - 2500 = 7500, truncated to a long.
                f1.timeline.updateAsset(f1.selectedAsset, (long) (f1.selectedAsset.endTime - f1.selectedAsset.startTime - progress / 10f * 1000), 1);
                MoveFragment.MoveItem item = f1.items.get(f1.selectedPosition);
                item.seconds = progress / 10f;
                f1.items.set(f1.selectedPosition, item);
                f1.adapter.notifyItemChanged(f1.selectedPosition);
        }
    }

}
