/*
 * Manages one video lane of the timeline: an ordered list of video and image assets, plus a list
 * of transition effects that record the pair of neighbouring assets they join in their "from" and
 * "to" int values. Lane index 0 is the main lane. There, an edit that changes an asset's length
 * shifts the later assets so the sequence stays back to back. On other lanes, an edit that would
 * overlap the next asset fails or asks the timeline to move the asset to another lane. Insert,
 * remove, split and reorder take transitions off the lane first and rebind them through
 * bindTransitionEffect afterwards. Most edits end with updateDuration and refreshAssetIndexes, so
 * the lane end time and each asset's index match the list. drawFrame renders the one or two assets
 * under the playhead and the transition that joins them.
 */
package com.huawei.hms.videoeditor.sdk.lane;

import android.os.Handler;
import android.text.TextUtils;
import android.view.animation.PathInterpolator;

import androidx.camera.camera2.internal.c1_2;
import androidx.camera.core.impl.g_2;

import audio.AudioEngine;

import callback.CutProvider;
import callback.EditorStateSource;
import callback.KeyFrameAsset;
import callback.CanvasOverlay;
import callback.Transformable;

import com.huawei.hms.videoeditor.HVEEditorLibraryApplication;
import com.huawei.hms.videoeditor.sdk.HVETimeLine;
import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.huawei.hms.videoeditor.sdk.asset.HVEAsset;
import com.huawei.hms.videoeditor.sdk.asset.HVEEffectAsset;
import com.huawei.hms.videoeditor.sdk.asset.ImageAsset;
import com.huawei.hms.videoeditor.sdk.asset.VideoAsset;
import com.huawei.hms.videoeditor.sdk.bean.HVECanvas;
import com.huawei.hms.videoeditor.sdk.bean.HVECut;
import com.huawei.hms.videoeditor.sdk.command.CanvasTask;
import com.huawei.hms.videoeditor.sdk.effect.EffectFactory;
import com.huawei.hms.videoeditor.sdk.effect.HVEEffect;
import com.huawei.hms.videoeditor.sdk.engine.audio.AudioAdjustment;
import com.huawei.hms.videoeditor.sdk.engine.extractor.HmcMediaExtractor;
import com.huawei.hms.videoeditor.sdk.engine.rendering.RenderManager;
import com.huawei.hms.videoeditor.sdk.keyframe.HVEKeyFrame;
import com.huawei.hms.videoeditor.sdk.keyframe.KeyFrameHolder;

import app.edit.ConfigManager;

import data.AssetData;
import data.EffectData;
import data.LaneData;

import app.edit.AddAssetAction;
import app.edit.AnimationCommand;
import app.edit.BitmapFrame;
import app.edit.LaneUpdateAction;
import app.edit.LaneValueCommand;
import app.edit.TaskExecutor;

import app.util.EditorHelper;

import geom.Fraction;
import geom.MediaMetadata;
import geom.Size;

import app.render.gl.BaseEffect;

import java.io.File;
import java.io.IOException;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ThreadPoolExecutor;


import app.editor.preload.RenderParams;

import media.frames.EffectCurve;

import app.data.Timing;
import app.data.Zoom;

import app.media.AudioFileChecker;

import app.effects.LaneEffectsReleaser;
import app.effects.ReverseCallback;

import app.effect.adjust.TextureTransitionEffect;

import app.render.EffectNode;
import app.render.FrameRenderer;

import app.log.BitmapUtil;
import util.LaneFactory;
import app.log.LogUtil;
import app.log.MediaFormats;

public final class VideoLane2 extends HVELane {
    /**
     * Holds the reverse task most recently started by reverseAsset. It is replaced on each new
     * reversal that has no usable cached file.
     */
    public EffectCurve downloadTask;
    /**
     * Passed, together with the main-lane flag, to updateRender for each asset flagged
     * needsRenderUpdate in updateAssetsAtTime.
     */
    public Fraction renderParams;
    /**
     * Transitions of this lane. Each effect's index must equal its position, which reindexEffects
     * restores after every add or remove. Because this is a copy-on-write list, loops such as the
     * one in reorderAssets can call removeTransitionEffect while iterating: the iterator walks a
     * snapshot taken when the loop began.
     */
    public final CopyOnWriteArrayList<HVEEffect> effects = new CopyOnWriteArrayList<>();
    /**
     * Lane-wide canvas set through setLaneCanvas. insertAsset hands it to each new asset, except a
     * tail asset on the main lane.
     */
    public HVECanvas canvas = null;
    /**
     * Copied into the enabledFlag of every video or image asset passed to insertAsset, and saved
     * and restored by convertToData and loadFromData.
     */
    public boolean enabled = false;
    /**
     * The editor is held weakly, so each use calls get() and stops when the editor has been
     * collected.
     */
    public final WeakReference<HuaweiVideoEditor> editorRef;
    /**
     * Used to move an asset to another lane when its new length would overlap the next asset, and
     * to report completed trims.
     */
    public final HVETimeLine timeLine;

    /**
     * Accepts a path only when MediaFormats.checkPath returns 0. Any other result is logged and
     * rejected.
     */
    public static boolean isValidAssetPath(String path) {
        if (MediaFormats.checkPath(path) != 0) {
            LogUtil.logWarn("error asset");
            return false;
        }
        return true;
    }

    /**
     * Sets the output size of the frame that a visible asset produces at time. The frame comes
     * from the export path when exporting and from the preview path otherwise. With a cut, the
     * frame's own size is fitted into the asset's transform size. Without a cut, the asset's
     * stored width and height are used directly. Assets that are not HVEEffectAsset, and a null
     * frame, leave nothing changed. The asset must also implement CutProvider, and Transformable
     * when it has a cut, because it is cast to both.
     */
    public static void applyAssetSize(HVEAsset asset, long time, boolean exporting, ArrayList list) {
        if (!(asset instanceof HVEEffectAsset)) {
            return;
        }
        HVEEffectAsset visibleAsset = (HVEEffectAsset) asset;
        BitmapFrame frame;
        if (exporting) {
            frame = visibleAsset.getExportFrame(time, list);
        } else {
            frame = visibleAsset.getPreviewFrame(time, list);
        }
        if (frame == null) {
            return;
        }
        int outputHeight;
        if (((CutProvider) asset).getCut() != null) {
            float frameWidth = frame.frameWidth;
            float frameHeight = frame.frameHeight;
            Transformable transformable = (Transformable) asset;
            float[] size = BitmapUtil.fitSize(frameWidth, frameHeight, (int) transformable.getSize().width,
                    (int) transformable.getSize().height);
            frame.outputWidth = (int) size[0];
            outputHeight = (int) size[1];
        } else {
            frame.outputWidth = visibleAsset.width;
            outputHeight = visibleAsset.height;
        }
        frame.outputHeight = outputHeight;
    }

    /**
     * Swaps the asset at index for a new one built from path. The new asset keeps the old time
     * range, lane, notifier, serialized settings and, across an image/video switch, copies of the
     * key frames. It also gets either a recomputed cut (adjust) or a transform fitted to the new
     * media. Returns false for a null or empty path or an index outside the list. In that case the
     * list is untouched.
     */
    public final boolean replaceAssetPath(String path, int index, boolean adjust, boolean swapTrim, long trimIn,
            long trimOut) {
        if (path != null && !path.isEmpty()) {
            if (index >= 0) {
                CopyOnWriteArrayList assets = this.assets;
                if (index < assets.size()) {
                    HVEAsset asset = (HVEAsset) assets.get(index);
                    long startTime = asset.startTime;
                    long endTime = asset.endTime;
                    // Media metadata decides the asset kind: a path with metadata becomes a
                    // VideoAsset sized from it, and any other path is loaded as an ImageAsset.
                    MediaMetadata metadata = MediaFormats.getMetadata(path);
                    HVEEffectAsset newAsset;
                    if (metadata != null) {
                        newAsset = new VideoAsset(editorRef, path, metadata.duration, metadata.width, metadata.height);
                    } else {
                        newAsset = new ImageAsset(path, editorRef);
                    }
                    // Size read from the freshly built asset before loadFromData. The adjust
                    // branch falls back to it when there is no metadata, that is, for images.
                    int width = newAsset.width;
                    int height = newAsset.height;
                    newAsset.setStartTime(startTime);
                    newAsset.setEndTime(endTime);
                    newAsset.notifier = assetNotifier;
                    newAsset.laneIndex = this.laneIndex;
                    boolean isVisible = asset instanceof HVEEffectAsset;
                    int lastWidth;
                    int lastHeight;
                    if (isVisible) {
                        HVEEffectAsset oldAsset = (HVEEffectAsset) asset;
                        lastWidth = oldAsset.lastWidth;
                        lastHeight = oldAsset.lastHeight;
                    } else {
                        lastWidth = 0;
                        lastHeight = 0;
                    }
                    // The old asset's serialized state is loaded into the new asset, with only the
                    // path swapped. This carries the old settings over before the trim and size
                    // fixes below.
                    AssetData data = asset.convertToData();
                    data.path = path;
                    newAsset.loadFromData(data);
                    // Key frames are copied over when the asset switches between image and video.
                    if (asset instanceof ImageAsset && newAsset instanceof VideoAsset
                            || asset instanceof VideoAsset && newAsset instanceof ImageAsset) {
                        KeyFrameHolder oldHolder = ((HVEEffectAsset) asset).keyFrameManager;
                        KeyFrameHolder newHolder = newAsset.keyFrameManager;
                        if (oldHolder != null && newHolder != null) {
                            ArrayList oldFrames = oldHolder.keyFrames;
                            ArrayList newFrames = newHolder.keyFrames;
                            // The new holder's frames are cleared and refilled with new key frame
                            // objects that copyFrom the old ones. The two assets therefore do not
                            // share key frame instances.
                            newFrames.clear();
                            for (HVEKeyFrame frame : (ArrayList<HVEKeyFrame>) oldFrames) {
                                HVEKeyFrame copy = newAsset.createKeyFrame(0L);
                                copy.copyFrom(frame);
                                newFrames.add(copy);
                            }
                        }
                    }
                    if (newAsset instanceof VideoAsset && newAsset.trimIn >= 2143883647L
                            && newAsset.trimOut >= 2143883647L) {
                        ((VideoAsset) newAsset).enabledFlag = true;
                    }
                    newAsset.lastWidth = lastWidth;
                    newAsset.lastHeight = lastHeight;
                    // The trim-in is recorded after loadFromData but before the reset below, so
                    // the final key frame shift is measured against the value loaded from the old
                    // asset.
                    long oldTrimIn = newAsset.trimIn;
                    // A video starts from untrimmed source. swapTrim or the explicit trim
                    // arguments can then set the trims again.
                    if (newAsset.getType() == HVEAsset.HVEAssetType.VIDEO) {
                        newAsset.trimIn = 0L;
                        newAsset.trimOut = 0L;
                    }
                    // reverseAsset passes true here. In reversed media, footage cut from the old
                    // start lies at the end, so the old trimIn becomes trimOut and the reverse.
                    if (swapTrim) {
                        newAsset.trimIn = asset.trimOut;
                        newAsset.trimOut = asset.trimIn;
                    }
                    // With adjust, a visible old asset's cut is cleared, and needAdjust is set
                    // when the last known size is -1 or its aspect ratio differs from the new one
                    // by 0.1 or more. For example, a last size of 1920x1080 (1.78) against a new
                    // 1080x1920 (0.56) sets the flag. 1280x720 against 1920x1080 gives the same
                    // ratio, so only a log line is written.
                    if (adjust) {
                        String message;
                        if (!isVisible) {
                            message = "adjustAsset failed";
                            LogUtil.logWarn(message);
                        } else {
                            float ratio = (float) newAsset.width / newAsset.height;
                            newAsset.setCut(null);
                            int previousWidth = newAsset.lastWidth;
                            int previousHeight = newAsset.lastHeight;
                            if (previousHeight == -1 || previousWidth == -1
                                    || !(Math.abs((float) previousWidth / previousHeight - ratio) < 0.1)) {
                                newAsset.needAdjust = true;
                            } else {
                                message = "adjustAsset don't need adjust";
                                LogUtil.logWarn(message);
                            }
                        }
                        // A cut is computed that shows the part of the media matching the
                        // transform's base size, centred. The bound is stretched to the media's
                        // aspect ratio, and the cut is the bound's share of it, clamped to 0..1.
                        // For example, a base of 100x100 with media of 200x100 stretches the width
                        // to 200. That gives left -50 and the cut (0.25, 0, 0.75, 1) with centre
                        // (50, 50): the middle half horizontally. Media of 100x200 instead gives
                        // (0, 0.25, 1, 0.75).
                        CanvasOverlay transform = newAsset.transform;
                        if (transform != null) {
                            Size bound = transform.baseSize;
                            if (bound != null) {
                                if (metadata != null) {
                                    width = metadata.width;
                                    height = metadata.height;
                                }
                                float boundWidth = bound.width;
                                float boundHeight = bound.height;
                                float centerX = boundWidth / 2.0F;
                                float centerY = boundHeight / 2.0F;
                                float mediaWidth = width;
                                float mediaHeight = height;
                                if (mediaWidth / boundWidth > mediaHeight / boundHeight) {
                                    boundWidth = mediaWidth / mediaHeight * boundHeight;
                                } else {
                                    boundHeight = mediaHeight / mediaWidth * boundWidth;
                                }
                                float left = centerX - boundWidth / 2.0F;
                                float cutLeft = (centerX - centerX - left) / boundWidth;
                                float top = boundHeight / 2.0F + centerY - centerY;
                                float cutTop = (top - centerY) / boundHeight;
                                float cutRight = (centerX + centerX - left) / boundWidth;
                                float cutBottom = (top + centerY) / boundHeight;
                                float clampedLeft = cutLeft < 0.0F ? 0.0F : cutLeft;
                                float clampedTop = cutTop < 0.0F ? 0.0F : cutTop;
                                float clampedRight = cutRight > 1.0F ? 1.0F : cutRight;
                                float clampedBottom = cutBottom > 1.0F ? 1.0F : cutBottom;
                                newAsset.setCut(new HVECut(clampedLeft, clampedTop, clampedRight, clampedBottom, centerX,
                                        centerY));
                            }
                        }
                    } else {
                        newAsset.setCut(null);
                        HVEEffectAsset oldAsset = (HVEEffectAsset) asset;
                        CanvasOverlay oldTransform = oldAsset.transform;
                        float[] size = BitmapUtil.fitSize(oldTransform.getSize().width, oldTransform.getSize().height, newAsset.width,
                                newAsset.height);
                        newAsset.transform.setBaseSize(size[0], size[1]);
                        newAsset.transform.setSize(size[0], size[1]);
                        boolean useCustomSize = oldAsset.useCustomSize;
                        int customWidth;
                        // The custom size is taken over only when the old asset used one and that
                        // value is non-zero. Otherwise the old asset's plain width or height is
                        // used, each dimension on its own.
                        if (!useCustomSize || (customWidth = oldAsset.customWidth) == 0) {
                            customWidth = oldAsset.width;
                        }
                        newAsset.customWidth = customWidth;
                        int customHeight;
                        if (!useCustomSize || (customHeight = oldAsset.customHeight) == 0) {
                            customHeight = oldAsset.height;
                        }
                        newAsset.customHeight = customHeight;
                    }
                    // Only positive trim arguments override the trims set above. reverseAsset
                    // passes 0 for both, so its swapped or reset trims stay.
                    if (trimIn > 0L) {
                        newAsset.trimIn = trimIn;
                    }
                    if (trimOut > 0L) {
                        newAsset.trimOut = trimOut;
                    }
                    long newTrimIn = newAsset.trimIn;
                    // Key frames move by the change in trim-in. For example, a loaded trim-in of
                    // 2000 that ends as 500 after swapping shifts every key frame by -1500.
                    if (newTrimIn != oldTrimIn) {
                        KeyFrameHolder holder = newAsset.keyFrameManager;
                        if (holder != null) {
                            holder.shiftTime(newTrimIn - oldTrimIn);
                        }
                    }
                    // The old asset is removed and released before the replacement takes the same
                    // slot and index, so the list size and the positions of other assets do not
                    // change.
                    HVEAsset removed = (HVEAsset) assets.remove(index);
                    if (removed instanceof HVEEffectAsset) {
                        ((HVEEffectAsset) removed).release();
                    }
                    newAsset.index = index;
                    assets.add(index, newAsset);
                    return true;
                }
            }
            LogUtil.logInfo("replaceAssetPath index is invalid");
            return false;
        }
        LogUtil.logInfo("replaceAssetPath path is invalid");
        return false;
    }

    /**
     * Refreshes the render state of assets under time, then sizes their frames. Only one asset, or
     * an overlapping pair during a transition, is sized. With three or more assets under time, the
     * render updates run but no frame is sized.
     */
    public final void updateAssetsAtTime(long time, ArrayList list, boolean exporting) {
        ArrayList current = getAssetsInRange(assets, time, time);
        if (current.isEmpty()) {
            return;
        }
        for (HVEAsset asset : (ArrayList<HVEAsset>) current) {
            if (!(asset instanceof HVEEffectAsset)) {
                continue;
            }
            HVEEffectAsset visibleAsset = (HVEEffectAsset) asset;
            if (!visibleAsset.needsRenderUpdate) {
                continue;
            }
            // Only visible assets flagged needsRenderUpdate are refreshed. The main-lane flag is
            // passed along with the shared render parameters.
            visibleAsset.updateRender(renderParams, isMainLane());
        }
        Object last;
        if (current.size() == 1) {
            last = current.get(0);
        } else {
            if (current.size() != 2) {
                return;
            }
            applyAssetSize((HVEAsset) current.get(0), time, exporting, list);
            last = current.get(1);
        }
        applyAssetSize((HVEAsset) last, time, exporting, list);
    }

    /**
     * Adds an image at time with a fixed length of 3000, through placeImageAsset and its
     * AddAssetAction. Returns null when the path fails validation, when the image has zero width
     * or height, or when the action does not succeed.
     */
    public final ImageAsset appendImageAsset(long time, String path) {
        if (!isValidAssetPath(path)) {
            LogUtil.logWarn("error asset");
            return null;
        }
        int logLevel = LogUtil.level;
        ImageAsset imageAsset = new ImageAsset(path, editorRef);
        if (imageAsset.width != 0 && imageAsset.height != 0) {
            imageAsset.setStartTime(time);
            imageAsset.setEndTime(3000L + time);
            return placeImageAsset(imageAsset, time);
        }
        LogUtil.logInfo("appendImageAsset Image width or height is 0");
        return null;
    }

    /**
     * Appends a video at the lane's current end time, sized from the file's metadata. Returns null
     * when no metadata can be read or when placement fails.
     */
    public final VideoAsset appendVideoAsset(String path) {
        long laneEnd = this.endTime;
        int logLevel = LogUtil.level;
        MediaMetadata metadata = MediaFormats.getMetadata(path);
        VideoAsset videoAsset;
        if (metadata == null) {
            LogUtil.logInfo("appendVideoAsset failed");
            videoAsset = null;
        } else {
            videoAsset = placeVideoAsset(
                    new VideoAsset(editorRef, path, metadata.duration, metadata.width, metadata.height), laneEnd);
        }
        return videoAsset;
    }

    /**
     * Replaces an asset's constant speed with a speed curve, or clears the curve when points is
     * null or empty. The asset's length is recomputed from the curve, and the rest of the lane is
     * adjusted the same way as in setAssetSpeed. Returns true without changes for a non-video
     * asset and false for an out-of-range index. On a secondary lane it also returns false when
     * the asset cannot be moved off an overlap.
     */
    public final boolean setAssetSpeedCurve(int index, String curveName, List<Zoom> points) {
        if (index >= 0) {
            CopyOnWriteArrayList assets = this.assets;
            if (index < assets.size()) {
                HVEAsset asset = (HVEAsset) assets.get(index);
                if (asset.getType() != HVEAsset.HVEAssetType.VIDEO) {
                    return true;
                }
                VideoAsset videoAsset = (VideoAsset) asset;
                AudioEngine audioStream = videoAsset.audioStream;
                // The cached audio adjustment and speed parameters are released and cleared before
                // the timing changes.
                if (audioStream != null) {
                    AudioAdjustment adjustment = audioStream.audioAdjustment;
                    if (adjustment != null) {
                        adjustment.release();
                        audioStream.speedParameters = null;
                        audioStream.audioAdjustment = null;
                    }
                }
                // The constant speed is reset to 1, because the curve's time table now decides
                // playback speed.
                videoAsset.setSpeed(1.0F);
                long oldDuration = videoAsset.endTime - videoAsset.startTime;
                long newDuration;
                if (points != null && points.size() != 0) {
                    // Trimmed source length. The key points and the generated samples are placed
                    // on this time axis.
                    long sourceDuration = videoAsset.originLength - videoAsset.trimIn - videoAsset.trimOut;
                    int size = points.size();
                    ArrayList<Timing> timeList;
                    String message;
                    if (size > 0 && sourceDuration > 0L) {
                        // A cubic curve with control points (0, 0.5) and (1, 0.5). Between two key
                        // points the speed changes fastest near each end and levels off in the
                        // middle, where a fraction of 0.5 still maps to 0.5.
                        PathInterpolator interpolator = new PathInterpolator(0.0F, 0.5F, 1.0F, 0.5F);
                        ArrayList speedList;
                        if (points.size() <= 0) {
                            speedList = null;
                        } else {
                            // Key points closer than 100 ms to the previous one are skipped.
                            ArrayList keyPoints = new ArrayList<>();
                            Timing previous = null;
                            for (int k = 0; k < points.size(); k++) {
                                Zoom point = points.get(k);
                                if (point != null) {
                                    // When the first point does not sit at position 0, a key point
                                    // with its scale is added at position 0, so the curve covers
                                    // the start of the source.
                                    if (k == 0 && point.base > 0.0F) {
                                        previous = new Timing(0.0F, point.scale, sourceDuration);
                                        keyPoints.add(previous);
                                    }
                                    Timing current = new Timing(point, sourceDuration);
                                    // previous moves to each point even when that point is
                                    // skipped. Each gap is therefore measured from the last point
                                    // seen, not the last point kept.
                                    if (previous == null || current.timeUs - previous.timeUs >= 100L) {
                                        keyPoints.add(current);
                                    }
                                    previous = current;
                                }
                            }
                            // When the last key point does not reach sourceDuration, a closing
                            // point at position 1.0 with the same speed is added. A last point
                            // within 100 of that end is dropped first, so the two are not too
                            // close together.
                            if (keyPoints.size() > 0
                                    && ((Timing) keyPoints.get(keyPoints.size() - 1)).timeUs != sourceDuration) {
                                Timing end = new Timing(1.0F, ((Timing) keyPoints.get(keyPoints.size() - 1)).speed,
                                        sourceDuration);
                                Timing lastPoint = (Timing) keyPoints.get(keyPoints.size() - 1);
                                if (end.timeUs - lastPoint.timeUs < 100L) {
                                    keyPoints.remove(keyPoints.size() - 1);
                                }
                                keyPoints.add(end);
                            }
                            // Speeds between key points are interpolated in 40 ms steps.
                            speedList = new ArrayList<>();
                            int k = 0;
                            Timing from = null;
                            while (k < keyPoints.size() - 1) {
                                from = (Timing) keyPoints.get(k);
                                k++;
                                Timing to = (Timing) keyPoints.get(k);
                                float fromSpeed = from.speed;
                                float toSpeed = to.speed;
                                long toTime = to.timeUs;
                                long fromTime = from.timeUs;
                                long span = toTime - fromTime;
                                // One segment gives span/40 - 1 samples, placed evenly. For
                                // example, a span of 400 gives 9 samples at offsets 0, 44, 88 …
                                // 355. A span below 80 gives none, and the loop then breaks before
                                // dividing by zero.
                                long steps = span / 40L - 1L;
                                float speedDelta = toSpeed - fromSpeed;
                                int step = 0;
                                while (true) {
                                    long stepIndex = step;
                                    if (stepIndex >= steps) {
                                        break;
                                    }
                                    long stepTime = stepIndex * span / steps + fromTime;
                                    float stepSpeed = interpolator.getInterpolation((float) step / steps) * speedDelta
                                            + from.speed;
                                    speedList.add(new Timing(stepTime, stepSpeed));
                                    step++;
                                }
                            }
                            // After the loop, from holds the start of the last segment, so the
                            // final sample at sourceDuration repeats that point's speed.
                            if (from != null && from.timeUs != sourceDuration) {
                                speedList.add(new Timing(sourceDuration, from.speed));
                            }
                        }
                        // Playback is simulated in frames of 40. Each frame advances the source
                        // position by 40 × the sampled speed, and the sample is chosen by
                        // position/40, limited to the last sample. For example, a steady speed of
                        // 2 over a source of 1000 advances 80 per frame. It reaches 1040 after 13
                        // frames, so the table has 14 entries.
                        if (speedList != null && speedList.size() != 0) {
                            timeList = new ArrayList<>();
                            long playedTime = 0L;
                            timeList.add(new Timing(0L, 0.0F));
                            int frame = 0;
                            while (playedTime < sourceDuration) {
                                frame++;
                                float speed;
                                if (speedList.size() == 0) {
                                    speed = playedTime;
                                } else {
                                    speed = ((Timing) speedList.get(
                                            Math.min((int) (playedTime / 40L), speedList.size() - 1))).speed;
                                }
                                playedTime = (long) (40.0F * speed + playedTime);
                                timeList.add(new Timing(frame * 40L, playedTime, speed));
                            }
                        } else {
                            message = "getTime2timeList error :params empty";
                            LogUtil.logInfo(message);
                            timeList = null;
                        }
                    } else {
                        message = "init error, wrong params";
                        LogUtil.logInfo(message);
                        timeList = null;
                    }
                    // The length defaults to the trimmed source length and becomes (entries - 1) ×
                    // 40 when the table is usable. The example above gives 13 × 40 = 520.
                    newDuration = videoAsset.originLength - videoAsset.trimIn - videoAsset.trimOut;
                    if (timeList != null && timeList.size() > 1) {
                        newDuration = (timeList.size() - 1) * 40L;
                    } else {
                        LogUtil.logInfo("getCurveDuration error :params empty");
                    }
                    videoAsset.curveTimeList = timeList;
                    videoAsset.setCurvePoints(points);
                    videoAsset.setSpeedCurve(curveName, points);
                } else {
                    newDuration = videoAsset.originLength - videoAsset.trimIn - videoAsset.trimOut;
                    videoAsset.curveTimeList = null;
                    videoAsset.setCurvePoints(null);
                    videoAsset.setSpeedCurve(null, null);
                }
                // On the main lane, later assets move by old length minus new length. For example,
                // shrinking from 1000 to 520 moves them 480 earlier. On another lane, a new end
                // past the next asset's start sends the asset to a lane found by
                // LaneFactory.findOverlapLane for its current range. If that move fails, the end
                // time is restored.
                long oldEndTime = videoAsset.endTime;
                long newEndTime = videoAsset.startTime + newDuration;
                if (isMainLane()) {
                    long delta = oldDuration - newDuration;
                    for (int k = index + 1; k < assets.size(); k++) {
                        ((HVEAsset) assets.get(k)).moveBy(-1L * delta);
                    }
                } else {
                    int next = index + 1;
                    if (next < assets.size() && newEndTime > ((HVEAsset) assets.get(next)).startTime) {
                        Reference ref = editorRef;
                        if (ref == null) {
                            return false;
                        }
                        HVELane lane = LaneFactory.findOverlapLane((HuaweiVideoEditor) ref.get(), asset.startTime,
                                asset.endTime);
                        if (lane == null) {
                            return false;
                        }
                        videoAsset.setEndTime(newEndTime);
                        HVETimeLine timeLine = this.timeLine;
                        HVELane.HVELaneType type = lane.getType();
                        int assetLane = asset.laneIndex;
                        int assetIndex = asset.index;
                        int targetLane = lane.laneIndex;
                        long assetStart = asset.startTime;
                        if (!timeLine.moveAsset(type, assetLane, assetIndex, targetLane, assetStart,
                                asset.endTime - assetStart)) {
                            videoAsset.setEndTime(oldEndTime);
                            return false;
                        }
                        updateDuration();
                        return true;
                    }
                }
                videoAsset.setEndTime(newEndTime);
                updateDuration();
                updateTransitionTimes();
                return true;
            }
        }
        return false;
    }

    /**
     * Creates a transition joining fromIndex and fromIndex + 1 and returns it, or null when an
     * index or asset is invalid or the factory returns nothing. Any transition already starting at
     * fromIndex is removed first, so a factory failure leaves the pair with no transition.
     */
    public final HVEEffect bindTransitionEffect(HVEEffect.EffectOptions options, int fromIndex, long duration) {
        String message;
        if (fromIndex >= 0) {
            int toIndex = fromIndex + 1;
            CopyOnWriteArrayList assets = this.assets;
            if (toIndex < assets.size()) {
                int logLevel = LogUtil.level;
                HVEAsset fromAsset = (HVEAsset) assets.get(fromIndex);
                HVEAsset toAsset = (HVEAsset) assets.get(toIndex);
                if (fromAsset == null || toAsset == null) {
                    return null;
                }
                // A transition may last at most half the shorter of the two assets, and never more
                // than 4000. For example, lengths of 3000 and 5000 cap a request of 2000 at 1500.
                // Lengths of 10000 and 12000 cap it at 4000.
                long maxDuration = Math.min(Math.min(fromAsset.endTime - fromAsset.startTime,
                        toAsset.endTime - toAsset.startTime) / 2L, 4000L);
                if (duration > maxDuration) {
                    duration = maxDuration;
                }
                int position = 0;
                CopyOnWriteArrayList<HVEEffect> effects;
                while (true) {
                    effects = this.effects;
                    if (position >= effects.size()) {
                        break;
                    }
                    if (effects.get(position).getIntVal("from") == fromIndex) {
                        removeTransitionEffect(position);
                        break;
                    }
                    position++;
                }
                HVEEffect effect = EffectFactory.create(editorRef, options);
                if (effect != null) {
                    effect.setIntVal(fromIndex, "from");
                    effect.setIntVal(toIndex, "to");
                    // A TRANSITION covers the last duration of the from asset, and every asset
                    // from toIndex on moves earlier by duration, so the two assets overlap.
                    // removeTransitionEffect reverses this shift.
                    if (effect.type == HVEEffect.HVEEffectType.TRANSITION) {
                        effect.setStartTime(fromAsset.endTime - duration);
                        effect.setEndTime(fromAsset.endTime);
                        effect.setDuration(duration);
                        for (; toIndex < assets.size(); toIndex++) {
                            ((HVEAsset) assets.get(toIndex)).moveBy(-1L * duration);
                        }
                    }
                    // A TRANSITION_NORMAL is centred on the cut, half of the duration on each
                    // side, and moves no asset.
                    if (effect.type == HVEEffect.HVEEffectType.TRANSITION_NORMAL) {
                        long half = duration / 2L;
                        effect.setStartTime(fromAsset.endTime - half);
                        effect.setEndTime(toAsset.startTime + half);
                        effect.setDuration(duration);
                    }
                    effects.add(effect);
                    reindexEffects();
                    updateDuration();
                    return effect;
                }
                message = "bindTransitionEffect can't crate effect";
            } else {
                message = "bindTransitionEffect invalid param";
            }
        } else {
            message = "bindTransitionEffect invalid param";
        }
        LogUtil.logInfo(message);
        return null;
    }

    /**
     * Sets a constant speed and clears any speed curve. The index must be inside the list, because
     * get() throws otherwise; changeAssetSpeed checks it before running its command. Returns false
     * for a non-video asset. On a secondary lane it also returns false when an overlap cannot be
     * resolved by moving the asset to another lane.
     */
    public final boolean setAssetSpeed(float speed, int index) {
        CopyOnWriteArrayList assets = this.assets;
        HVEAsset asset = (HVEAsset) assets.get(index);
        if (asset.getType() != HVEAsset.HVEAssetType.VIDEO) {
            return false;
        }
        VideoAsset videoAsset = (VideoAsset) asset;
        videoAsset.curveTimeList = null;
        videoAsset.setCurvePoints(null);
        videoAsset.setSpeedCurve(null, null);
        long oldEndTime = videoAsset.endTime;
        long assetStart = videoAsset.startTime;
        long oldDuration = oldEndTime - assetStart;
        // New length = trimmed source length / speed. For example, a source of 6000 with trims of
        // 1000 and 1000 at speed 2 gives 2000.
        long newDuration = (long) ((videoAsset.originLength - videoAsset.trimIn - videoAsset.trimOut) / speed);
        long newEndTime = assetStart + newDuration;
        float oldSpeed = videoAsset.speed;
        if (isMainLane()) {
            long delta = oldDuration - newDuration;
            for (int k = index + 1; k < assets.size(); k++) {
                ((HVEAsset) assets.get(k)).moveBy(-1L * delta);
            }
        } else {
            int next = index + 1;
            // If the longer asset would reach into the next one, the asset is handed to another
            // lane with its new end and speed. Both values are rolled back if the timeline refuses
            // the move.
            if (next < assets.size() && newEndTime > ((HVEAsset) assets.get(next)).startTime) {
                Reference ref = editorRef;
                if (ref == null) {
                    return false;
                }
                HVELane lane = LaneFactory.findOverlapLane((HuaweiVideoEditor) ref.get(), asset.startTime,
                        asset.endTime);
                if (lane == null) {
                    return false;
                }
                videoAsset.setEndTime(newEndTime);
                videoAsset.setSpeed(speed);
                HVETimeLine timeLine = this.timeLine;
                HVELane.HVELaneType type = lane.getType();
                int assetLane = asset.laneIndex;
                int assetIndex = asset.index;
                int targetLane = lane.laneIndex;
                long start = asset.startTime;
                if (!timeLine.moveAsset(type, assetLane, assetIndex, targetLane, start, asset.endTime - start)) {
                    videoAsset.setEndTime(oldEndTime);
                    videoAsset.setSpeed(oldSpeed);
                    return false;
                }
                updateDuration();
                return true;
            }
        }
        videoAsset.setEndTime(newEndTime);
        videoAsset.setSpeed(speed);
        updateDuration();
        updateTransitionTimes();
        return true;
    }

    /**
     * Saves the lane as type 1 with its time range, enabled flag, each asset's data and each
     * transition's data, in list order.
     */
    @Override
    public final LaneData convertToData() {
        LaneData data = new LaneData();
        data.type = Integer.valueOf(1);
        data.startTime = Long.valueOf(startTime);
        data.endTime = Long.valueOf(endTime);
        data.enabled = enabled;
        ArrayList<AssetData> assetDataList = new ArrayList<>();
        for (HVEAsset asset : (CopyOnWriteArrayList<HVEAsset>) assets) {
            assetDataList.add(asset.convertToData());
        }
        data.assets = assetDataList;
        ArrayList<EffectData> effectDataList = new ArrayList<>();
        for (HVEEffect effect : effects) {
            effectDataList.add(effect.convertToData());
        }
        data.effects = effectDataList;
        return data;
    }

    /**
     * Releases the visible assets inside the lane's range right away. The effect release is posted
     * to the render thread as a LaneEffectsReleaser. Without a render handler, that step is only
     * logged.
     */
    public final void releaseAssets() {
        for (HVEAsset asset : (ArrayList<HVEAsset>) getAssetsInRange(assets, startTime, endTime)) {
            if (asset instanceof HVEEffectAsset) {
                ((HVEEffectAsset) asset).release();
            }
        }
        LaneEffectsReleaser releaser = new LaneEffectsReleaser(this);
        Handler handler = getRenderHandler();
        if (handler != null) {
            handler.post(releaser);
        } else {
            LogUtil.logInfo("postToRenderHandler no render handler");
        }
    }

    /**
     * Returns null when there is no editor reference, when the editor has been collected, or when
     * it has no render manager.
     */
    public final Handler getRenderHandler() {
        Handler handler = null;
        Reference ref = editorRef;
        if (ref == null) {
            return null;
        }
        HuaweiVideoEditor editor = (HuaweiVideoEditor) ref.get();
        if (editor == null) {
            return null;
        }
        RenderManager renderManager = editor.renderManager;
        return renderManager != null ? renderManager.getRenderHandler() : handler;
    }

    /**
     * Makes each effect's index match its list position. removeTransitionEffect and
     * findTransitionEffect callers rely on this after effects are added or removed.
     */
    public final void reindexEffects() {
        int position = 0;
        while (true) {
            CopyOnWriteArrayList<HVEEffect> effects = this.effects;
            if (position >= effects.size()) {
                return;
            }
            effects.get(position).index = position;
            position++;
        }
    }

    /**
     * Realigns every transition to the current asset times after lengths change. A
     * TRANSITION_NORMAL is recentred on the cut. Any other type is placed to end at its from
     * asset's end and keeps its duration.
     */
    public final void updateTransitionTimes() {
        for (HVEEffect effect : effects) {
            int fromIndex = effect.getIntVal("from");
            long duration = effect.getDuration();
            if (effect.type == HVEEffect.HVEEffectType.TRANSITION_NORMAL) {
                long half = duration / 2L;
                effect.setStartTime(getAsset(effect.getFromIndex()).endTime - half);
                effect.setEndTime(getAsset(effect.getToIndex()).startTime + half);
                effect.setDuration(duration);
                continue;
            }
            HVEAsset asset = getAsset(fromIndex);
            effect.setStartTime(asset.endTime - effect.getDuration());
            effect.setEndTime(asset.endTime);
        }
    }

    /**
     * Rebuilds the lane in the order given. order holds old indexes, so [2, 0, 1] puts the old
     * third asset first. All transitions are removed (undoing TRANSITION shifts) and kept as
     * copies. The assets are copied, and each transition's "from" is rewritten to the new position
     * of its from asset. The assets are laid out back to back from 0, and the transitions are
     * bound again.
     */
    public final void reorderAssets(List order) {
        ArrayList oldEffects = new ArrayList<>();
        ArrayList newEffects = new ArrayList<>();
        for (HVEEffect effect : effects) {
            oldEffects.add(effect.copy());
            newEffects.add(effect.copy());
            // Removing by effect.index works inside this loop, because the iterator walks a
            // snapshot and reindexEffects keeps each remaining effect's index equal to its current
            // position.
            removeTransitionEffect(effect.index);
        }
        CopyOnWriteArrayList reordered = new CopyOnWriteArrayList<>();
        int position = 0;
        int orderIndex = 0;
        CopyOnWriteArrayList assets;
        while (true) {
            int size = order.size();
            assets = this.assets;
            if (orderIndex >= size) {
                break;
            }
            int oldIndex = (Integer) order.get(orderIndex);
            HVEAsset asset = ((HVEAsset) assets.get(oldIndex)).copy();
            asset.index = orderIndex;
            // Only the first copied transition starting at the old index is remapped. Its "to" is
            // not changed, because bindTransitionEffect derives the pair from "from" alone.
            for (int k = 0; k < oldEffects.size(); k++) {
                if (((HVEEffect) oldEffects.get(k)).getIntVal("from") == oldIndex) {
                    ((HVEEffect) newEffects.get(k)).setIntVal(asset.index, "from");
                    break;
                }
            }
            reordered.add(asset);
            orderIndex++;
        }
        // Assets are laid out back to back in their new order.
        for (; position < reordered.size(); position++) {
            HVEAsset asset = (HVEAsset) reordered.get(position);
            long length = asset.endTime - asset.startTime;
            long newStart;
            if (position == 0) {
                asset.setEndTime(length);
                newStart = 0L;
            } else {
                HVEAsset previous = (HVEAsset) reordered.get(position - 1);
                asset.setEndTime(previous.endTime + length);
                newStart = previous.endTime;
            }
            asset.setStartTime(newStart);
        }
        assets.clear();
        assets.addAll(reordered);
        for (HVEEffect effect : (ArrayList<HVEEffect>) newEffects) {
            long duration = effect.getDuration();
            int fromIndex = effect.getIntVal("from");
            bindTransitionEffect(effect.options, fromIndex, duration);
        }
        refreshAssetIndexes();
        updateDuration();
    }

    /**
     * Removes the transition at list position index. A TRANSITION first moves every asset from its
     * "to" index on later by its duration, undoing the overlap that bindTransitionEffect created.
     * GPU resources are released on the render thread. The list entry is removed at once even when
     * no handler exists and the release is skipped. An invalid index is logged and returns false.
     */
    public final boolean removeTransitionEffect(int index) {
        if (index >= 0) {
            CopyOnWriteArrayList<HVEEffect> effects = this.effects;
            if (index < effects.size()) {
                int logLevel = LogUtil.level;
                HVEEffect effect = effects.get(index);
                int toIndex = effect.getIntVal("to");
                long duration = effect.getDuration();
                if (effect.type == HVEEffect.HVEEffectType.TRANSITION) {
                    while (true) {
                        CopyOnWriteArrayList assets = this.assets;
                        if (toIndex >= assets.size()) {
                            break;
                        }
                        ((HVEAsset) assets.get(toIndex)).moveBy(duration);
                        toIndex++;
                    }
                }
                // EffectNode effects are released with the render handler, FrameRenderer effects
                // without it. Other effect types have nothing released here.
                Runnable releaseTask = new Runnable() {
                    @Override
                    public final void run() {
                        HVEEffect removed = effect;
                        if (removed instanceof EffectNode) {
                            ((EffectNode) removed).release(VideoLane2.this.getRenderHandler());
                        } else if (removed instanceof FrameRenderer) {
                            ((FrameRenderer) removed).release();
                        } else {
                            int level = LogUtil.level;
                        }
                    }
                };
                Handler handler = getRenderHandler();
                if (handler != null) {
                    handler.post(releaseTask);
                } else {
                    LogUtil.logInfo("postToRenderHandler no render handler");
                }
                effects.remove(index);
                reindexEffects();
                updateDuration();
                return true;
            }
        }
        com.google.common.primitives.a_2.x("removeTransitionEffect unValid index: ", index);
        return false;
    }

    /**
     * Runs a CanvasTask that applies canvas to the asset at index. canvas must be non-null,
     * because its type is read for the log line.
     */
    public final void setAssetCanvas(int index, HVECanvas canvas) {
        LogUtil.logDebug(c1_2.e("setAssetCanvas index: ", index, " canvas: ").append(canvas.getType()).toString());
        new CanvasTask(this, index, canvas).execute();
    }

    /**
     * Removes the asset at index after releasing and pausing it. On the main lane, later assets
     * close the gap. The transition that started at the removed asset is dropped, and the others
     * are rebound with renumbered indexes. For example, with A, B and C joined by A→B and B→C,
     * removing B keeps A→B and rebinds it as A→C. On other lanes the asset is simply removed.
     * Returns false for an index outside the list.
     */
    @Override
    public final boolean removeAsset(int index) {
        if (index >= 0) {
            CopyOnWriteArrayList assets = this.assets;
            if (index < assets.size()) {
                HVEAsset asset = (HVEAsset) assets.get(index);
                if (asset instanceof HVEEffectAsset) {
                    ((HVEEffectAsset) asset).release();
                }
                if (asset instanceof EditorStateSource) {
                    ((EditorStateSource) asset).pause();
                }
                if (isMainLane()) {
                    // Transitions that do not start at the removed asset are kept for rebinding.
                    CopyOnWriteArrayList kept = new CopyOnWriteArrayList<>();
                    CopyOnWriteArrayList<HVEEffect> effects = this.effects;
                    for (HVEEffect effect : effects) {
                        if (effect.getIntVal("from") != index) {
                            kept.add(effect);
                        }
                    }
                    // Every transition is then taken off through removeTransitionEffect, so
                    // TRANSITION overlaps are undone before the lengths are measured.
                    for (int k = 0; k < assets.size(); k++) {
                        HVEEffect effect = findTransitionEffect(k);
                        if (effect != null) {
                            removeTransitionEffect(effect.index);
                        }
                    }
                    effects.clear();
                    HVEAsset removed = (HVEAsset) assets.get(index);
                    long length = removed.endTime - removed.startTime;
                    for (int k = index + 1; k < assets.size(); k++) {
                        ((HVEAsset) assets.get(k)).moveBy(-1L * length);
                    }
                    assets.remove(index);
                    // Transitions after the removed asset move down one position. A transition
                    // ending at the removed asset keeps its "from" and is later rebound to
                    // whatever asset now follows.
                    for (int k = 0; k < kept.size(); k++) {
                        HVEEffect effect = (HVEEffect) kept.get(k);
                        if (effect.getFromIndex() > index) {
                            int newFrom = effect.getFromIndex() - 1;
                            HashMap fromValues = effect.intValues;
                            if (fromValues != null) {
                                fromValues.put("from", newFrom);
                            }
                            int newTo = effect.getToIndex() - 1;
                            HashMap toValues = effect.intValues;
                            if (toValues != null) {
                                toValues.put("to", newTo);
                            }
                        }
                    }
                    reindexEffects();
                    updateDuration();
                    refreshAssetIndexes();
                    for (int k = 0; k < kept.size(); k++) {
                        HVEEffect effect = (HVEEffect) kept.get(k);
                        bindTransitionEffect(effect.options, effect.getFromIndex(), effect.getDuration());
                    }
                } else {
                    assets.remove(index);
                    updateDuration();
                    refreshAssetIndexes();
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Trims the asset's in or out point to time, scaled by the asset's speed. The change is tried
     * on a copy first, so a rejected trim leaves the asset as it was. On the main lane the later
     * assets are shifted. On other lanes the trim fails if the copy would overlap the previous or
     * the next asset. After a real change, the timeline is notified and the transitions are
     * realigned.
     */
    @Override
    public final boolean trimAsset(int index, long time, HVELane.HVETrimType type) {
        CopyOnWriteArrayList assets = this.assets;
        HVEAsset asset = (HVEAsset) assets.get(index);
        float speed;
        if (asset.getType() == HVEAsset.HVEAssetType.VIDEO) {
            speed = ((VideoAsset) asset).speed;
        } else {
            speed = 1.0F;
        }
        long assetStart = asset.startTime;
        long assetEnd = asset.endTime;
        // The trim is tried on a copy first to check it against the neighbours.
        HVEAsset trial = asset.copy();
        HVELane.HVETrimType trimInType = HVELane.HVETrimType.TRIM_IN;
        if (type == trimInType ? !trial.changeTrimInPoint(time, speed) : !trial.changeTrimOutPoint(time, speed)) {
            LogUtil.logInfo("cutAsset failed");
            return false;
        }
        // On the main lane, the inner isMainLane checks are true. The shift is therefore the
        // asset's current end minus the copy's end, applied from the next asset on. For example,
        // an end of 5000 trimmed to 4000 moves later assets 1000 earlier.
        if (isMainLane()) {
            long newEdge;
            long oldEdge;
            if (type == trimInType && !isMainLane()) {
                newEdge = trial.startTime;
                oldEdge = asset.startTime;
            } else {
                newEdge = asset.endTime;
                oldEdge = trial.endTime;
            }
            long delta = newEdge - oldEdge;
            if (type != trimInType || isMainLane()) {
                index++;
            }
            for (; index < assets.size(); index++) {
                ((HVEAsset) assets.get(index)).moveBy(delta * -1L);
            }
        } else {
            if (index >= 1) {
                HVEAsset previous = (HVEAsset) assets.get(index - 1);
                if (trial.startTime < previous.endTime) {
                    return false;
                }
            }
            int next = index + 1;
            if (next <= assets.size() - 1) {
                HVEAsset nextAsset = (HVEAsset) assets.get(next);
                if (trial.endTime > nextAsset.startTime) {
                    return false;
                }
            }
        }
        if (type == HVELane.HVETrimType.TRIM_IN ? asset.changeTrimInPoint(time, speed) : asset.changeTrimOutPoint(time, speed)) {
            timeLine.onAssetTrimmed(assetStart, assetEnd, asset, time, type);
            updateTransitionTimes();
            return true;
        }
        return false;
    }

    /**
     * Places asset at startTime with the given duration and returns whether it was added. A null
     * asset or a negative duration is rejected, and a negative start is clamped to 0. Other lanes
     * refuse any overlap and keep a tail asset last. On the main lane, the asset is inserted after
     * the asset covering startTime, the later assets and transitions shift by duration, and a
     * transition it splits is rebound. loadFromData also restores saved assets through this
     * method.
     */
    @Override
    public final boolean insertAsset(HVEAsset asset, long startTime, long duration) {
        boolean inserted = false;
        if (asset != null && duration >= 0L) {
            if (asset instanceof VideoAsset) {
                ((VideoAsset) asset).enabledFlag = enabled;
            }
            if (asset instanceof ImageAsset) {
                ((ImageAsset) asset).enabledFlag = enabled;
            }
            if (startTime < 0L) {
                LogUtil.logWarn("insertVideoAssetImpl invalid startTime");
                startTime = 0L;
            }
            boolean mainLane = isMainLane();
            CopyOnWriteArrayList assets = this.assets;
            HVETimeLine.LaneCallback assetNotifier = this.assetNotifier;
            if (!mainLane) {
                if (isAssetOverlap(startTime, duration)) {
                    LogUtil.logInfo("insertImageAssetImpl isAssetOverlap failed");
                } else {
                    asset.setStartTime(startTime);
                    asset.setEndTime(startTime + duration);
                    asset.notifier = assetNotifier;
                    asset.laneIndex = laneIndex;
                    HVECanvas laneCanvas = this.canvas;
                    if (laneCanvas != null) {
                        ((HVEEffectAsset) asset).canvas = laneCanvas;
                    }
                    // A tail asset must stay last, so a new asset goes just before it.
                    if (!assets.isEmpty() && ((HVEAsset) assets.get(assets.size() - 1)).isTail) {
                        assets.add(assets.size() - 1, asset);
                    } else {
                        assets.add(asset);
                    }
                    updateDuration();
                    refreshAssetIndexes();
                    inserted = true;
                }
                return inserted;
            }
            // On the main lane the asset goes right after the asset that covers the start time.
            int insertIndex;
            if (startTime > 0L) {
                int position = 0;
                while (true) {
                    if (position < assets.size()) {
                        HVEAsset current = (HVEAsset) assets.get(position);
                        if (startTime <= current.startTime || startTime > current.endTime) {
                            position++;
                            continue;
                        }
                        insertIndex = current.index + 1;
                    } else {
                        insertIndex = -1;
                    }
                    if (insertIndex == -1) {
                        insertIndex = assets.size();
                    }
                    break;
                }
            } else {
                insertIndex = 0;
            }
            if (insertIndex <= assets.size() && insertIndex >= 0) {
                // Appending after a tail asset instead goes before it, and the start moves back by
                // the tail's length.
                if (insertIndex == assets.size() && assets.size() >= 1
                        && ((HVEAsset) assets.get(assets.size() - 1)).isTail) {
                    insertIndex--;
                    HVEAsset tail = (HVEAsset) assets.get(assets.size() - 1);
                    startTime -= tail.endTime - tail.startTime;
                }
                int previousIndex = insertIndex - 1;
                // A transition starting at the previous asset would join the wrong pair. It is
                // removed, and the new asset starts at the previous asset's end, which that
                // removal may have moved. The transition is rebound after insertion.
                HVEEffect transition = findTransitionEffect(previousIndex);
                if (transition != null) {
                    removeTransitionEffect(transition.index);
                    startTime = ((HVEAsset) assets.get(previousIndex)).endTime;
                }
                for (int k = insertIndex; k < assets.size(); k++) {
                    HVEAsset following = (HVEAsset) assets.get(k);
                    following.setStartTime(following.startTime + duration);
                    following.setEndTime(following.endTime + duration);
                }
                asset.setStartTime(startTime);
                asset.setEndTime(startTime + duration);
                asset.laneIndex = laneIndex;
                asset.notifier = assetNotifier;
                HVECanvas laneCanvas = this.canvas;
                if (laneCanvas != null && !asset.isTail) {
                    ((HVEEffectAsset) asset).canvas = laneCanvas;
                }
                assets.add(insertIndex, asset);
                refreshAssetIndexes();
                // Transitions at or after the slot move up one position, and their windows are
                // recomputed from the shifted assets in the same way as updateTransitionTimes.
                for (HVEEffect effect : effects) {
                    int fromIndex = effect.getFromIndex();
                    long effectDuration = effect.getDuration();
                    if (fromIndex >= insertIndex) {
                        int toIndex = effect.getToIndex();
                        fromIndex++;
                        int newToIndex = toIndex + 1;
                        HashMap toValues = effect.intValues;
                        if (toValues != null) {
                            toValues.put("to", newToIndex);
                        }
                        HashMap fromValues = effect.intValues;
                        if (fromValues != null) {
                            fromValues.put("from", fromIndex);
                        }
                        HVEAsset fromAsset = getAsset(fromIndex);
                        if (effect.type == HVEEffect.HVEEffectType.TRANSITION_NORMAL) {
                            long half = effectDuration / 2L;
                            effect.setStartTime(getAsset(effect.getFromIndex()).endTime - half);
                            effect.setEndTime(getAsset(effect.getToIndex()).startTime + half);
                            effect.setDuration(effectDuration);
                            continue;
                        }
                        effect.setStartTime(fromAsset.endTime - effect.getDuration());
                        effect.setEndTime(fromAsset.endTime);
                    }
                }
                updateDuration();
                refreshAssetIndexes();
                if (transition != null) {
                    bindTransitionEffect(transition.options, previousIndex, transition.getDuration());
                }
                inserted = true;
            } else {
                LogUtil.logInfo("insertAsset invalid parameter,index: " + insertIndex + ",asset:" + asset);
            }
            return inserted;
        }
        LogUtil.logInfo("insertVideoAssetImpl invalid param");
        return false;
    }

    /**
     * Sets the lane end to start + the latest asset end. For example, a start of 0 with assets
     * ending at 1000 and 3500 gives 3500. An empty lane ends at its start. The notifier, if any,
     * is told afterwards.
     */
    @Override
    public final void updateDuration() {
        long maxEnd = 0L;
        for (HVEAsset asset : (CopyOnWriteArrayList<HVEAsset>) assets) {
            long assetEnd = asset.endTime;
            if (assetEnd > maxEnd) {
                maxEnd = assetEnd;
            }
        }
        this.endTime = startTime + maxEnd;
        HVETimeLine.LaneCallback notifier = this.assetNotifier;
        if (notifier != null) {
            notifier.notifyUpdate();
        }
    }

    /**
     * Rejects an out-of-range index, an empty path or a file that does not exist. Otherwise it
     * runs AnimationCommand, which requires the asset to be an HVEEffectAsset.
     */
    @Override
    public final boolean splitAsset(int index, long time) {
        CopyOnWriteArrayList assets = this.assets;
        if (index < assets.size() && index >= 0) {
            int logLevel = LogUtil.level;
            HVEAsset asset = (HVEAsset) assets.get(index);
            String path = asset.path;
            if (TextUtils.isEmpty(path) ? true : !AudioFileChecker.exists(path)) {
                LogUtil.logInfo("splitAsset invalid path");
                return false;
            }
            return new AnimationCommand(this, (HVEEffectAsset) asset, time).perform();
        }
        LogUtil.logWarn("splitAsset invalid param: " + index);
        return false;
    }

    /**
     * Sets a constant speed as setAssetSpeed does, but with no overlap check, no lane move and no
     * transition realignment. Non-main lanes only change the asset's own end. splitAssetAtTime
     * uses it to work at speed 1 and then restore the speed. An index outside the list, or a
     * non-video asset, changes nothing.
     */
    public final void setSpeedDirectly(float speed, int index) {
        if (index >= 0) {
            CopyOnWriteArrayList assets = this.assets;
            if (index < assets.size()) {
                HVEAsset asset = (HVEAsset) assets.get(index);
                if (asset.getType() != HVEAsset.HVEAssetType.VIDEO) {
                    return;
                }
                VideoAsset videoAsset = (VideoAsset) asset;
                videoAsset.curveTimeList = null;
                videoAsset.setCurvePoints(null);
                videoAsset.setSpeedCurve(null, null);
                long oldEndTime = videoAsset.endTime;
                long assetStart = videoAsset.startTime;
                long oldDuration = oldEndTime - assetStart;
                long newDuration = (long) ((videoAsset.originLength - videoAsset.trimIn - videoAsset.trimOut) / speed);
                long newEndTime = assetStart + newDuration;
                if (isMainLane()) {
                    long delta = oldDuration - newDuration;
                    while (true) {
                        index++;
                        if (index >= assets.size()) {
                            break;
                        }
                        ((HVEAsset) assets.get(index)).moveBy(-1L * delta);
                    }
                }
                videoAsset.setEndTime(newEndTime);
                videoAsset.setSpeed(speed);
                updateDuration();
            }
        }
    }

    /**
     * Toggles reversal of the video at index. A reversed asset switches back to its original path
     * and reports onCancel. Otherwise a reversed file in the cache is used, or created in the
     * background. A missing or non-video asset reports onFailure. If the editor is gone, it returns
     * with no callback.
     */
    public final void reverseAsset(int index, app.callback.ReverseCallback listener) throws IOException {
        HVEAsset asset = getAsset(index);
        if (asset == null) {
            if (listener != null) {
                listener.onFailure();
            }
            return;
        }
        if (asset.getType() != HVEAsset.HVEAssetType.VIDEO) {
            if (listener != null) {
                listener.onFailure();
            }
            return;
        }
        HuaweiVideoEditor editor = editorRef.get();
        if (editor == null) {
            return;
        }
        VideoAsset videoAsset = (VideoAsset) asset;
        // A reversed asset is switched back to its original source.
        if (videoAsset.isReversed) {
            if (replaceAssetPath(videoAsset.originalPath, index, false, true, 0L, 0L)) {
                editor.seekTimeLine(timeLine.currentTime);
                if (listener != null) {
                    listener.onCancel();
                }
                HVEAsset replaced = getAsset(index);
                if (replaced instanceof VideoAsset) {
                    VideoAsset restored = (VideoAsset) replaced;
                    restored.isReversed = false;
                    restored.originalPath = "";
                }
            }
            return;
        }
        String sourcePath = asset.path;
        // The cached reversed file is named by the SHA-256 of the source file, under the cache
        // directory, the configured root path and "reverse". The same source therefore reuses one
        // cache file.
        String cacheDir = HVEEditorLibraryApplication.getContext().getCacheDir().getCanonicalPath();
        String separator = File.separator;
        ConfigManager.init();
        String reversePath = cacheDir + separator + ConfigManager.getRootPath() + "reverse" + separator
                + EditorHelper.getFileSha256(new File(asset.path)) + ".mp4";
        // A cached file with no video track is deleted so it gets rebuilt. If it cannot be opened,
        // the delete runs as part of building the log text.
        try {
            HmcMediaExtractor extractor = new HmcMediaExtractor();
            extractor.j(reversePath);
            if (MediaFormats.selectTrack(extractor, "video/", false) == null) {
                new File(reversePath).delete();
            }
        } catch (IOException e) {
            com.google.common.primitives.a_2.v("exits reverse delete :").append(new File(reversePath).delete());
        }
        // A usable cached file is swapped in with trims swapped, marked reversed and tagged with
        // the source path. The editor then seeks to the current time so the new media is shown.
        if (AudioFileChecker.exists(reversePath)) {
            if (replaceAssetPath(reversePath, index, false, true, 0L, 0L)) {
                editor.seekTimeLine(timeLine.currentTime);
                HVEAsset replaced = getAsset(index);
                if (replaced instanceof VideoAsset) {
                    VideoAsset reversed = (VideoAsset) replaced;
                    reversed.isReversed = true;
                    reversed.originalPath = sourcePath;
                }
                if (listener != null) {
                    listener.onSuccess();
                }
            } else if (listener != null) {
                listener.onFailure();
            }
            return;
        }
        // Without a cached file, reversal runs as a background task that writes reversePath.
        // ReverseCallback receives the listener, path, index and source path to finish the swap
        // when the task ends.
        EffectCurve reverseTask = new EffectCurve(sourcePath, reversePath);
        downloadTask = reverseTask;
        reverseTask.resultCallback = new ReverseCallback(this, listener, reversePath, index, sourcePath);
        ThreadPoolExecutor pool = TaskExecutor.pool;
        TaskExecutor executor = TaskExecutor.Holder.INSTANCE;
        g_2 runnable = new g_2(reverseTask, 3);
        TaskExecutor.submit(runnable);
    }

    /**
     * Renders the lane's assets at time into params. With one asset, it is drawn and any
     * TRANSITION_NORMAL whose window covers time is applied to the input texture; the last such
     * match wins. With two assets, both are drawn to textures, and the transition starting at the
     * first asset blends them. With more than two assets, nothing is drawn.
     */
    public final void drawFrame(long time, List<HVEEffect> effectList, RenderParams params) {
        CopyOnWriteArrayList assets = this.assets;
        ArrayList current = getAssetsInRange(assets, time, time);
        if (current.isEmpty()) {
            return;
        }
        int size = current.size();
        CopyOnWriteArrayList<HVEEffect> effects = this.effects;
        int toTexture = 0;
        int inputTexture = params.inputTexture;
        if (size == 1) {
            HVEAsset asset = (HVEAsset) current.get(0);
            if (asset instanceof HVEEffectAsset) {
                ((HVEEffectAsset) asset).draw(time, effectList, params);
                HVEEffect active = null;
                for (HVEEffect effect : effects) {
                    if (effect.type == HVEEffect.HVEEffectType.TRANSITION_NORMAL && time >= effect.getStartTime()
                            && time < effect.getEndTime()) {
                        active = effect;
                    }
                }
                if (active != null && active instanceof BaseEffect && active instanceof TextureTransitionEffect) {
                    TextureTransitionEffect transition = (TextureTransitionEffect) active;
                    params.targetTexture = inputTexture;
                    try {
                        transition.u(time, params);
                    } catch (RuntimeException e) {
                        com.google.common.primitives.a_2.q(e, "onDrawFrame failed :");
                    }
                }
            }
        }
        if (current.size() == 2) {
            HVEAsset fromAsset = (HVEAsset) current.get(0);
            int fromTexture;
            if (fromAsset instanceof HVEEffectAsset) {
                ((HVEEffectAsset) fromAsset).draw(time, effectList, params);
                // A video or image asset yields a texture id. Other visible kinds leave 0.
                int videoTexture = fromAsset instanceof VideoAsset
                        ? ((VideoAsset) fromAsset).drawToTexture(inputTexture) : 0;
                fromTexture = fromAsset instanceof ImageAsset
                        ? ((ImageAsset) fromAsset).drawToTexture(inputTexture) : videoTexture;
            } else {
                fromTexture = 0;
            }
            HVEAsset toAsset = (HVEAsset) current.get(1);
            if (toAsset instanceof HVEEffectAsset) {
                ((HVEEffectAsset) toAsset).draw(time, effectList, params);
                if (toAsset instanceof VideoAsset) {
                    toTexture = ((VideoAsset) toAsset).drawToTexture(inputTexture);
                }
                if (toAsset instanceof ImageAsset) {
                    toTexture = ((ImageAsset) toAsset).drawToTexture(inputTexture);
                }
            }
            ArrayList overlapping = getAssetsInRange(assets, time, time);
            if (!overlapping.isEmpty() && overlapping.size() != 1) {
                if (effects.isEmpty()) {
                    LogUtil.logWarn("onDrawFrame TransitionEffects is empty");
                } else {
                    HVEEffect effect = findTransitionEffect(fromAsset.index);
                    if (effect == null) {
                        LogUtil.logInfo("There can be only one transition effect at a time.");
                    } else if (effect instanceof BaseEffect) {
                        if (effect instanceof TextureTransitionEffect) {
                            TextureTransitionEffect transition = (TextureTransitionEffect) effect;
                            transition.fromTexture = fromTexture;
                            transition.toTexture = toTexture;
                            transition.setTexture(fromTexture, "from");
                            transition.setTexture(toTexture, "to");
                            params.targetTexture = inputTexture;
                            try {
                                transition.u(time, params);
                            } catch (RuntimeException e) {
                                com.google.common.primitives.a_2.q(e, "onDrawFrame failed :");
                            }
                        }
                    } else {
                        FrameRenderer renderer = (FrameRenderer) effect;
                        renderer.setSize(fromTexture, toTexture);
                        renderer.drawFrame(time, params);
                    }
                }
            }
        }
    }

    /**
     * Restores the lane from data. Type 104 entries become videos, whose source length is the
     * saved range plus both trims. For example, 0–4000 with trims of 500 and 1500 gives 6000.
     * Other entries become images of the range's length. Each asset gets its id and data only if
     * insertAsset accepts it.
     */
    @Override
    public final void loadFromData(LaneData data) {
        enabled = data.enabled;
        for (AssetData assetData : data.assets) {
            HVEEffectAsset asset;
            if (assetData.getType() == 104) {
                WeakReference<HuaweiVideoEditor> ref = editorRef;
                String path = assetData.path;
                long trimIn = assetData.trimIn;
                long trims = assetData.trimOut + trimIn;
                long sourceDuration = assetData.endTime - assetData.startTime + trims;
                int width = assetData.width;
                int height = assetData.height;
                asset = new VideoAsset(ref, path, sourceDuration, width, height);
            } else {
                WeakReference<HuaweiVideoEditor> ref = editorRef;
                String path = assetData.path;
                long duration = assetData.endTime - assetData.startTime;
                int width = assetData.width;
                int height = assetData.height;
                asset = new ImageAsset(ref, path, duration, width, height);
            }
            long assetStart = assetData.startTime;
            if (insertAsset(asset, assetStart, assetData.endTime - assetStart)) {
                asset.assetId = assetData.assetId;
                asset.loadFromData(assetData);
            }
        }
        // Effects are appended with their saved data as-is. They are not passed through
        // bindTransitionEffect, so no assets are shifted.
        for (EffectData effectData : data.effects) {
            HVEEffect.EffectOptions options = effectData.options;
            HVEEffect effect = EffectFactory.create(editorRef, options);
            if (effect != null) {
                effect.loadFromData(effectData);
                effects.add(effect);
            }
        }
        // The saved range replaces the one that updateDuration computed during the inserts.
        startTime = data.startTime;
        endTime = data.endTime;
    }

    /**
     * Gives one visible asset its own canvas. A null canvas or a bad index is logged and returns
     * false. A non-visual asset returns false without logging.
     */
    public final boolean setCanvasForAsset(int index, HVECanvas canvas) {
        String message;
        if (canvas == null) {
            message = "setLaneCanvas: canvas is null";
        } else {
            if (index >= 0) {
                CopyOnWriteArrayList assets = this.assets;
                if (index < assets.size()) {
                    HVEAsset asset = (HVEAsset) assets.get(index);
                    if (!(asset instanceof HVEEffectAsset)) {
                        return false;
                    }
                    ((HVEEffectAsset) asset).canvas = canvas;
                    return true;
                }
            }
            message = "setLaneCanvas: index is inValid";
        }
        LogUtil.logWarn(message);
        return false;
    }

    /**
     * Splits a visible asset at time, which is measured from the asset's start at its current
     * speed. Transitions are removed and kept as copies, and the asset is set to speed 1 so cut
     * points are in source time. The second half is a copy placed after the first; then the speed
     * is restored on both and the transitions are rebound. For example, 0–2000 at speed 2 over a
     * source of 4000, split at 500, gives 0–500 and 500–2000.
     */
    public final boolean splitAssetAtTime(HVEEffectAsset asset, long time) {
        if (asset == null) {
            return false;
        }
        long assetStart = asset.startTime;
        long assetEnd = asset.endTime;
        float speed;
        if (asset instanceof VideoAsset) {
            speed = asset.getSpeed();
        } else {
            speed = 1.0F;
        }
        ArrayList copies = new ArrayList<>();
        for (HVEEffect effect : effects) {
            copies.add(effect.copy());
            removeTransitionEffect(effect.index);
        }
        setSpeedDirectly(1.0F, asset.index);
        long oldEnd = asset.endTime;
        long oldStart = asset.startTime;
        long trimIn = asset.trimIn;
        long trimOut = asset.trimOut;
        // The offset is converted to source time and truncated to int. In the example: 500 × 2 =
        // 1000.
        long splitOffset = (int) (time * speed);
        HVEAsset second = asset.copy();
        asset.setEndTime(oldStart + splitOffset);
        asset.trimIn = trimIn;
        // The first part keeps its trim-in. Its trim-out grows by everything after the cut: 4000 -
        // 1000 = 3000 in the example.
        asset.trimOut = oldEnd - oldStart - splitOffset + trimOut;
        asset.setSourceEnd(asset.endTime - asset.startTime + trimIn);
        second.setStartTime(asset.endTime);
        second.setEndTime(oldEnd);
        // The second part starts in the source at the old trim-in + offset, 1000 in the example.
        // It keeps the old trim-out.
        long secondTrimIn = second.trimIn = trimIn + splitOffset;
        second.trimOut = trimOut;
        if (second instanceof KeyFrameAsset) {
            ((KeyFrameAsset) second).onTrimInChanged(secondTrimIn);
        }
        CopyOnWriteArrayList assets = this.assets;
        assets.add(asset.index + 1, second);
        for (int k = 0; k < copies.size(); k++) {
            HVEEffect effect = (HVEEffect) copies.get(k);
            // Transitions from the split asset onward move up one, so a transition that ended the
            // original asset now starts at the second half.
            if (effect.getIntVal("from") >= asset.index) {
                effect.setIntVal(effect.getIntVal("from") + 1, "from");
                effect.setIntVal(effect.getIntVal("to") + 1, "to");
            }
        }
        // Restoring the speed shortens the first part and shifts the later assets. The second part
        // is then placed right after the first and set to the same speed: 500 and 1500 long in the
        // example.
        setSpeedDirectly(speed, asset.index);
        HVEAsset first = (HVEAsset) assets.get(asset.index);
        HVEAsset next = (HVEAsset) assets.get(asset.index + 1);
        long length = next.endTime - next.startTime;
        next.setStartTime(first.endTime);
        next.setEndTime(first.endTime + length);
        setSpeedDirectly(speed, asset.index + 1);
        // The in animation stays on the first part and the out animation moves to the second.
        if (asset.hasOutAnimation() && !asset.hasInAnimation()) {
            asset.removeOutAnimation();
            second.restoreAnimation(assetStart, assetEnd);
        }
        if (asset.hasInAnimation() && !asset.hasOutAnimation()) {
            second.removeInAnimation();
            asset.restoreAnimation(assetStart, assetEnd);
        }
        if (asset.hasInAnimation() && asset.hasOutAnimation()) {
            asset.removeOutAnimation();
            second.removeInAnimation();
            asset.restoreAnimation(assetStart, assetEnd);
            second.restoreAnimation(assetStart, assetEnd);
        }
        for (int k = 0; k < copies.size(); k++) {
            HVEEffect effect = (HVEEffect) copies.get(k);
            bindTransitionEffect(effect.options, effect.getFromIndex(), effect.getDuration());
        }
        updateDuration();
        refreshAssetIndexes();
        return true;
    }

    /**
     * Sets the lane canvas and pushes it to every visible, non-tail asset on the main lane. The
     * canvas is stored even on other lanes, although the call then logs a warning and returns
     * false.
     */
    public final boolean setLaneCanvas(HVECanvas canvas) {
        String message;
        if (canvas == null) {
            message = "setLaneCanvas: canvas is null";
        } else {
            this.canvas = canvas;
            if (isMainLane()) {
                for (HVEAsset asset : (CopyOnWriteArrayList<HVEAsset>) assets) {
                    if (asset instanceof HVEEffectAsset && !asset.isTail) {
                        ((HVEEffectAsset) asset).canvas = this.canvas;
                    }
                }
                return true;
            }
            message = "setLaneCanvas: Canvas can be set only for the main lane";
        }
        LogUtil.logWarn(message);
        return false;
    }

    /**
     * Registers the callback with the base lane and marks the lane type as VIDEO.
     */
    public VideoLane2(HVETimeLine.LaneCallback callback, HVETimeLine timeLine, WeakReference editorRef) {
        super(callback);
        this.editorRef = editorRef;
        laneType = HVELane.HVELaneType.VIDEO;
        this.timeLine = timeLine;
    }

    /**
     * Adds an image of known size and duration at time. A non-positive duration, width or height
     * returns null without creating anything.
     */
    public final ImageAsset addImageAsset(int width, String path, long duration, long time, int height) {
        if (duration > 0L && width > 0 && height > 0) {
            return placeImageAsset(new ImageAsset(editorRef, path, duration, width, height), time);
        }
        LogUtil.logInfo("appendImageAsset invalid param");
        return null;
    }

    /**
     * Returns the asset only when its AddAssetAction succeeds, and null otherwise.
     */
    public final ImageAsset placeImageAsset(ImageAsset imageAsset, long time) {
        if (new AddAssetAction(this, imageAsset, time).perform()) {
            return imageAsset;
        }
        return null;
    }

    /**
     * Adds a video of known size and duration at time. A non-positive duration, width or height
     * returns null.
     */
    public final VideoAsset addVideoAsset(int width, String path, long duration, long time, int height) {
        if (duration > 0L && width > 0 && height > 0) {
            return placeVideoAsset(new VideoAsset(editorRef, path, duration, width, height), time);
        }
        LogUtil.logInfo("appendVideoAsset invalid param");
        return null;
    }

    /**
     * A negative time is rejected before the AddAssetAction runs.
     */
    public final VideoAsset placeVideoAsset(VideoAsset videoAsset, long time) {
        if (time < 0L) {
            LogUtil.logInfo("appendVideoAsset invalid");
            return null;
        }
        if (new AddAssetAction(this, videoAsset, time).perform()) {
            return videoAsset;
        }
        return null;
    }

    /**
     * Runs LaneValueCommand only for an in-range video asset and a speed above 0. Anything else is
     * logged and returns false.
     */
    public final boolean changeAssetSpeed(float speed, int index) {
        CopyOnWriteArrayList assets = this.assets;
        if (index < assets.size() && index >= 0 && !(speed <= 0.0F) && assets.get(index) instanceof VideoAsset) {
            return new LaneValueCommand(this, index, speed).perform();
        }
        com.google.common.primitives.a_2.x("changeAssetSpeed invalid param: ", index);
        return false;
    }

    /**
     * Runs LaneUpdateAction only for an in-range video asset. Anything else is logged and returns
     * false.
     */
    public final boolean changeAssetSpeedCurve(int index, String curveName, List<Zoom> points) {
        CopyOnWriteArrayList assets = this.assets;
        if (index < assets.size() && index >= 0 && assets.get(index) instanceof VideoAsset) {
            return new LaneUpdateAction(this, index, curveName, points).perform();
        }
        com.google.common.primitives.a_2.x("changeAssetSpeed invalid param: ", index);
        return false;
    }

    /**
     * Returns the first transition whose "from" equals index, or null.
     */
    public final HVEEffect findTransitionEffect(int index) {
        for (HVEEffect effect : effects) {
            if (effect.getIntVal("from") == index) {
                return effect;
            }
        }
        return null;
    }

    /**
     * Lane index 0 is the main lane. Length changes there shift later assets, and canvases can be
     * set lane-wide.
     */
    public final boolean isMainLane() {
        return laneIndex == 0;
    }

    /**
     * Runs a CanvasTask for the whole lane. canvas must be non-null, because its type is read for
     * the log line.
     */
    public final void setMainCanvas(HVECanvas canvas) {
        LogUtil.logDebug(com.google.common.primitives.a_2.v("setLaneCanvas:").append(canvas.getType()).toString());
        new CanvasTask(this, canvas).execute();
    }
}
