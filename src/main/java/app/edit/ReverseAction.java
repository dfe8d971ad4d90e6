/*
 * Undoable reverse of the asset at trackIndex in a video lane. Execute, redo and undo all go
 * through applyReverse and the lane's reverseAsset, so undo is the same operation as redo. The
 * lane and callback are held through weak references. When the lane is gone or the reverse throws
 * IOException, the failure code is reported and the callback's onFailure runs if the callback
 * still exists.
 */
package app.edit;

import app.callback.ReverseCallback;
import history.Action;
import app.log.LogUtil;
import app.analytics.event.ErrorEvent;

import com.huawei.hms.videoeditor.sdk.lane.VideoLane2;
import com.huawei.hms.videoeditor.ui.material.Oa$c;

import java.io.IOException;
import java.lang.ref.WeakReference;

public final class ReverseAction extends Action {

  public final WeakReference<VideoLane2> laneRef;
  public final int trackIndex;
  public final WeakReference<ReverseCallback> callbackRef;

  public ReverseAction(int trackIndex, VideoLane2 lane, Oa$c callback) {
    super(37, lane.editorRef);
    this.trackIndex = trackIndex;
    laneRef = new WeakReference<>(lane);
    callbackRef = new WeakReference<>(callback);
  }

  @Override
  public boolean execute() {
    return applyReverse(true);
  }

  @Override
  public boolean redo() {
    return applyReverse(false);
  }

  @Override
  public boolean undo() {
    return applyReverse(false);
  }

  @Override
  public boolean canMerge(Action action) {
    return false;
  }

  /**
   * Only the numeric code is reported; message is not used by this method. The report goes out
   * even when the callback has already been collected.
   */
  public void reportError(int code, String message) {
    WeakReference<ReverseCallback> ref = callbackRef;
    if (ref == null) {
      return;
    }
    ErrorEvent.reportError(String.valueOf(code));
    ReverseCallback callback = ref.get();
    if (callback == null) {
      return;
    }
    callback.onFailure();
  }

  /**
   * Only execute requires a live callback. Undo and redo proceed and may pass null to reverseAsset. Error
   * codes are 7 for a missing lane, 8 for a missing callback and 9 for an IOException.
   */
  public boolean applyReverse(boolean checkCallback) {
    WeakReference<VideoLane2> laneReference = laneRef;
    if (laneReference == null) {
      reportError(7, "videoLane is Null");
      return false;
    }
    VideoLane2 lane = laneReference.get();
    if (lane == null) {
      reportError(7, "videoLane is Null");
      return false;
    }
    WeakReference<ReverseCallback> ref = callbackRef;
    if (checkCallback && ref.get() == null) {
      reportError(8, "callback is Null");
      return false;
    }
    try {
      lane.reverseAsset(trackIndex, ref.get());
      return true;
    } catch (IOException e) {
      // The exception message is logged here and then reported under code 9.
      LogUtil.logInfo(com.google.common.primitives.a_2.v("Reverse Fail:").append(e.getMessage()).toString());
      reportError(9, e.getMessage());
      return false;
    }
  }
}
