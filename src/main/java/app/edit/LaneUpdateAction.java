/*
 * Undoable speed-curve change for the VideoAsset at laneIndex. The constructor records the asset's
 * x0 and the label of its y0. Execute and redo apply the new label and keyframes through
 * setAssetSpeedCurve, and undo applies the recorded values the same way.
 */
package app.edit;

import app.data.Zoom;
import history.Action;

import com.huawei.hms.videoeditor.sdk.asset.VideoAsset;
import com.huawei.hms.videoeditor.sdk.lane.VideoLane2;

import java.util.ArrayList;
import java.util.List;

public final class LaneUpdateAction extends Action {

  public final VideoLane2 lane;
  public final int laneIndex;
  public final ArrayList items;
  public final List<Zoom> keyframes;
  public String text;
  public final String label;

  public LaneUpdateAction(VideoLane2 lane, int laneIndex, String label, List<Zoom> keyframes) {
    super(7, lane.editorRef);
    this.lane = lane;
    this.laneIndex = laneIndex;
    // The element at laneIndex must be a VideoAsset, or this cast throws.
    VideoAsset asset = (VideoAsset) lane.getAsset(laneIndex);
    // This is the same list object the asset holds, not a copy.
    items = asset.x0;
    this.keyframes = keyframes;
    // With no y0, text stays null and undo passes null as the label.
    if (asset.y0 != null) {
      text = asset.y0.label;
    }
    this.label = label;
  }

  @Override
  public boolean execute() {
    return lane.setAssetSpeedCurve(laneIndex, label, keyframes);
  }

  @Override
  public boolean redo() {
    return lane.setAssetSpeedCurve(laneIndex, label, keyframes);
  }

  @Override
  public boolean undo() {
    return lane.setAssetSpeedCurve(laneIndex, text, items);
  }

  @Override
  public boolean canMerge(Action action) {
    // Never mergeable, like SetCutAction.
    return false;
  }
}
