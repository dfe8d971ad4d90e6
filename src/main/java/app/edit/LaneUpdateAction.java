package app.edit;

import app.data.Zoom;
import history.Action;

import com.huawei.hms.videoeditor.sdk.asset.d_2;
import com.huawei.hms.videoeditor.sdk.lane.c_2;

import java.util.ArrayList;
import java.util.List;

public final class LaneUpdateAction extends Action {

  public final c_2 lane;
  public final int laneIndex;
  public final ArrayList items;
  public final List<Zoom> keyframes;
  public String text;
  public final String label;

  public LaneUpdateAction(c_2 lane, int laneIndex, String label, List<Zoom> keyframes) {
    super(7, lane.z);
    this.lane = lane;
    this.laneIndex = laneIndex;
    // The element at laneIndex must be a d_2, or this cast throws.
    d_2 asset = (d_2) lane.i(laneIndex);
    items = asset.x0;
    this.keyframes = keyframes;
    // text stays null when y0 is null, and undo passes it on as is.
    if (asset.y0 != null) {
      text = asset.y0.label;
    }
    this.label = label;
  }

  @Override
  public boolean execute() {
    return lane.J(laneIndex, label, keyframes);
  }

  @Override
  public boolean redo() {
    return lane.J(laneIndex, label, keyframes);
  }

  @Override
  public boolean undo() {
    // Restores the items and label captured at construction time.
    return lane.J(laneIndex, text, items);
  }

  @Override
  public boolean canMerge(Action action) {
    // Always mergeable, unlike SetCutAction.
    return true;
  }
}
