/*
 * Undoable action that reorders a video lane's assets by an index list. execute backs up the
 * inverse order and copies of the lane's effects before reordering. undo puts the saved effect
 * copies back and reorders by the backup list. redo only reorders again.
 */
package app.edit;

import com.huawei.hms.videoeditor.sdk.effect.HVEEffect;
import com.huawei.hms.videoeditor.sdk.lane.VideoLane2;
import history.Action;

import java.util.ArrayList;
import java.util.List;

public final class ReorderEffectsTask extends Action {

    public final VideoLane2 lane;
    public final ArrayList indexBackup = new ArrayList();
    public final List<Integer> newIndexes;
    public final ArrayList effectsBackup = new ArrayList();

    public ReorderEffectsTask(VideoLane2 videoLane, ArrayList indexes) {
        super(19, videoLane.editorRef);

        lane = videoLane;
        newIndexes = indexes;
    }

    @Override
    public final boolean execute() {
        // create backup
        for (int i = 0; i < lane.assets.size(); i++)
            indexBackup.add(newIndexes.indexOf(i));
        for (Object effect : lane.effects)
            effectsBackup.add(((HVEEffect) effect).copy());

        // reorder assets
        lane.reorderAssets(newIndexes);
        // Rewrites "from" on the saved copies only, mapping each through newIndexes; the lane's
        // live effects are not changed here.
        for (HVEEffect effect : (ArrayList<HVEEffect>) effectsBackup)
            effect.setIntVal(newIndexes.indexOf(effect.getIntVal("from")), "from");
        return true;
    }

    @Override
    public final boolean redo() {
        lane.reorderAssets(newIndexes);
        return true;
    }

    @Override
    public final boolean undo() {
        // Clear then addAll, so the lane's effect list holds exactly the backed-up copies.
        lane.effects.clear();
        lane.effects.addAll(effectsBackup);
        // restore assets
        lane.reorderAssets(indexBackup);
        return true;
    }

    @Override
    public final boolean merge(Action action) {
        return true;
    }
}
