/*
 * Undoable history entry for one effect on an effect lane. Execute and redo call the lane's a with
 * the stored index. Undo passes the lane's c a copy of the effect captured when the action was
 * built, along with that effect's start time and length.
 */
package app.edit;

import history.Action;

import com.huawei.hms.videoeditor.sdk.effect.HVEEffect;
import com.huawei.hms.videoeditor.sdk.lane.HVEEffectLane;

public final class EffectAction extends Action {

  public final HVEEffectLane lane;
  public final int effectIndex;
  public final HVEEffect effect;

  public EffectAction(HVEEffectLane lane, int effectIndex) {
    super(33, lane.s);
    this.lane = lane;
    this.effectIndex = effectIndex;
    effect = lane.h(effectIndex);
  }

  @Override
  public boolean canMerge(Action action) {
    return true;
  }

  @Override
  public boolean execute() {
    return lane.a(effectIndex);
  }

  @Override
  public boolean redo() {
    return lane.a(effectIndex);
  }

  @Override
  public boolean undo() {
    // A fresh copy is made on every undo, so the captured instance itself is never handed to the
    // lane.
    HVEEffect effect = this.effect.copy();
    long startTime = effect.getStartTime();
    // The length is getEndTime() minus startTime. For example, 1000 and 4000 give 3000.
    long length = effect.getEndTime() - startTime;
    return lane.c(effect, startTime, length);
  }
}
