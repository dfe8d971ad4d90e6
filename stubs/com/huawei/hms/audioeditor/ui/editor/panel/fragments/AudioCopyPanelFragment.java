// Stand-in for the HMS audio editor kit's copy panel (not in this repository): two choices that set the copy type D
// (1 same lane, 2 new lane), sure (ViewClickListener 1: x.b copies the selected clip), cancel (ParamClickListener 2) and
// back (DispatchingClickListener 5); the kit's static E.
package com.huawei.hms.audioeditor.ui.editor.panel.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.huawei.hms.audioeditor.sdk.asset.AudioAsset;
import com.huawei.hms.audioeditor.sdk.asset.HAEAsset;
import com.huawei.hms.audioeditor.sdk.lane.a_2;
import com.huawei.hms.audioeditor.ui.common.BaseFragment;
import com.huawei.hms.audioeditor.ui.viewmodel.t_2;
import com.ralvenex.liandianqi.module.mine.params.click.ParamClickListener;

import action.BaseAction;
import app.click.DispatchingClickListener;
import app.editor.click.ViewClickListener;

public class AudioCopyPanelFragment extends BaseFragment {
    public static final int E = 0;

    /** b(toNewLane) copies the selected clip (AudioAsset.copy) after it on its lane, at the first place there that
     *  overlaps no clip, or to the same time on a new lane, as one undoable edit; the lanes redraw, a new lane in view. */
    public static class Copies {
        public Boolean toNewLane;
        public t_2 timeline;

        public void b(boolean newLane) {
            toNewLane = newLane;
            HAEAsset selected = timeline.o();
            if (selected instanceof AudioAsset && new Copy(timeline, (AudioAsset) selected, newLane).execute()) {
                timeline.e();
            }
        }
    }

    /** A copy of a clip on a lane; undo takes it off (and the lane made for it). */
    static final class Copy extends BaseAction {
        private final t_2 timeline;
        private final AudioAsset copy;
        private final a_2 lane;
        private final boolean newLane;

        Copy(t_2 timeline, AudioAsset original, boolean newLane) {
            super("Copy");
            this.timeline = timeline;
            this.newLane = newLane;
            copy = original.copy();
            lane = newLane ? (a_2) timeline.laneManager.appendAudioLane() : timeline.laneContainer.d(original.laneIndex);
            if (newLane) {
                // The preview scrolls the new lane into view as it redraws (UpdateObserver 2), as for Add audio.
                app.download.LaneAllocator.Holder.INSTANCE.lastIndex = lane.d;
            }
            long start = newLane ? original.startTime : original.endTime;
            long length = original.endTime - original.startTime;
            // The lane is in start order: the first gap at or after start that holds the copy.
            for (HAEAsset other : lane.assets) {
                if (other.startTime < start + length && other.endTime > start) {
                    start = other.endTime;
                }
            }
            copy.k(start);
            copy.j(start + length);
        }

        @Override
        public boolean apply() {
            return redo();
        }

        @Override
        public boolean undo() {
            lane.remove(copy);
            if (newLane) {
                timeline.laneContainer.lanes.remove(lane);
            }
            timeline.laneContainer.updateDuration();
            return true;
        }

        @Override
        public boolean redo() {
            if (newLane && !timeline.laneContainer.lanes.contains(lane)) {
                timeline.laneContainer.lanes.add(lane);
            }
            lane.add(copy);
            timeline.laneContainer.updateDuration();
            return true;
        }
    }

    /** The copy model (x) and the copy type picked (D: 1 or 2, else none). */
    public final Copies x = new Copies();
    public int D;

    @Override
    public void j(View view) {
        LinearLayout page = column(view);
        LinearLayout choices = new LinearLayout(view.getContext());
        TextView same = word(view.getContext(), "Same lane", null);
        TextView other = word(view.getContext(), "New lane", null);
        same.setOnClickListener(tap -> choose(1, same, other));
        other.setOnClickListener(tap -> choose(2, other, same));
        choices.addView(same);
        choices.addView(other);
        page.addView(choices);
        LinearLayout actions = new LinearLayout(view.getContext());
        actions.addView(word(view.getContext(), "Copy", new ViewClickListener(this, 1)));
        actions.addView(word(view.getContext(), "Cancel", new ParamClickListener(this, 2)));
        actions.addView(word(view.getContext(), "Back", new DispatchingClickListener(this, 5)));
        page.addView(actions);
    }

    private void choose(int type, View chosen, View other) {
        D = type;
        chosen.setSelected(true);
        other.setSelected(false);
    }

    @Override
    public void A() {
        x.timeline = new ViewModelProvider(requireActivity(), p).get(t_2.class);
    }
}
