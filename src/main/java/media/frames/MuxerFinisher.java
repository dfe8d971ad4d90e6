/*
 * Waits on the owner's latch, stops its MediaMuxer and, unless the effect curve is cancelled,
 * reports the result to that curve's callback. An interrupted run also deletes the output file.
 */
package media.frames;

import android.media.MediaMuxer;

import app.effects.ReverseCallback;
import app.log.LogUtil;

import java.io.File;

public final class MuxerFinisher implements Runnable {
  public final ItemClickListener recorder;

  public MuxerFinisher(ItemClickListener recorder) {
    this.recorder = recorder;
  }

  @Override
  public final void run() {
    String str = "";
    boolean stopFailed = false;
    ItemClickListener owner = recorder;
    try {
      // An interrupted wait is only logged, and the muxer is stopped anyway.
      owner.latch.await();
    } catch (InterruptedException e) {
      LogUtil.logInfo("" + e.getMessage());
    }

    try {
      MediaMuxer muxer = owner.muxer;
      if (muxer != null) {
        muxer.stop();
      }
    } catch (IllegalStateException e) {
      stopFailed = true;
      LogUtil.logInfo(e.getMessage());
    }

    ItemClickListener.MuxerCallback callback = owner.callback;
    if (callback != null) {
      // An interrupted run reports false with "interrupt"; a failed stop reports false; otherwise
      // it reports true with an empty string.
      boolean callbackSuccess = !owner.interrupted && !stopFailed;
      if (owner.interrupted) {
        str = "interrupt";
      }
      // These casts accept only a TimeEffectPanel callback and a ReverseCallback result callback.
      // Any other type throws ClassCastException.
      EffectCurve effectCurve = ((TimeEffectPanel) callback).effectCurve;
      if (!effectCurve.cancelled) {
        boolean isCallbackSuccess = callbackSuccess;
        String callResult = str;
        EffectCurve.ResultCallback resultCallback = effectCurve.resultCallback;
        if (resultCallback != null) {
          ((ReverseCallback) resultCallback).onReverseFinished(callResult, isCallbackSuccess);
        }
      }
    }

    // Deletion is tried only for interrupted runs, and a failure is only logged.
    if (owner.interrupted && !(new File(owner.outputPath)).delete()) {
      LogUtil.logDebug("delete interrupt failed");
    }
  }
}
