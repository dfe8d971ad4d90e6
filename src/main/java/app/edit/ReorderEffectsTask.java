package app.edit;

import com.huawei.hms.videoeditor.sdk.effect.HVEEffect;
import com.huawei.hms.videoeditor.sdk.lane.c_2;
import history.Action;

import java.util.ArrayList;
import java.util.List;

/**
 * Reorders the lane's assets by newIndexes and rewrites each backed-up effect's "from" value to
 * match.
 */
public final class ReorderEffectsTask extends Action {

    public final c_2 lane;
    public final ArrayList indexBackup = new ArrayList();
    public final List<Integer> newIndexes;
    public final ArrayList effectsBackup = new ArrayList();

    public ReorderEffectsTask(c_2 videoLane, ArrayList indexes) {
        super(19, videoLane.z);

        lane = videoLane;
        newIndexes = indexes;
    }

    @Override
    public final boolean execute() {
        // create backup
        for (int i = 0; i < lane.r.size(); i++)
            indexBackup.add(newIndexes.indexOf(i));
        // Effects are copied before the reorder so that undo can put the earlier list back.
        for (Object effect : lane.u)
            effectsBackup.add(((HVEEffect) effect).x());

        // reorder assets
        lane.V(newIndexes);
        for (HVEEffect effect : (ArrayList<HVEEffect>) effectsBackup)
            effect.N(newIndexes.indexOf(effect.E("from")), "from");
        return true;
    }

    @Override
    public final boolean redo() {
        lane.V(newIndexes);
        return true;
    }

    @Override
    public final boolean undo() {
        // The effect list is restored before the asset order is reverted.
        lane.u.clear();
        lane.u.addAll(effectsBackup);
        // restore assets
        lane.V(indexBackup);
        return true;
    }

    @Override
    public final boolean merge(Action action) {
        return true;
    }
}
