/*
 * Applies a new rotation, position and size to an effect asset as one undoable step, keeping the
 * prior values and a pair of keyframe snapshots. execute() must run first: it fills
 * savedTransform, savedAlpha, savedSize and savedPosition, which undo() and redo() read back. It
 * also stores the before and after keyframe lists under "5_0", which restoreSnapshot and
 * applySnapshot later use. When canMergeWith() gets another command of this type, it takes over
 * that command's targets and snapshots.
 */
package app.edit;

import com.huawei.hms.videoeditor.sdk.asset.HVEEffectAsset;

import java.util.List;

import callback.CanvasOverlay;
import history.Action;
import app.log.LogUtil;
import geom.Point2F;
import geom.Ratio;
import geom.Size;

/**
 * Sets an asset's transform.rotation, position and size as one step. It records keyframe lists before and
 * after the change under the key "5_0".
 */
public final class AssetTransformCommand extends Action {

    public final HVEEffectAsset asset;

    /**
     * Target value written to transform.rotation by execute and redo.
     */
    public float newAlpha;

    public Size newSize;

    public Point2F newPosition;

    /**
     * Copy of the whole transform taken by execute; undo reads its baseSize and baseRatio back
     * when the size was changed.
     */
    public CanvasOverlay savedTransform;

    /**
     * Rotation before execute; it is compared with the result to decide on a keyframe refresh, and
     * undo restores it.
     */
    public float savedAlpha;

    public Size savedSize;

    public Point2F savedPosition;

    public AssetTransformCommand(HVEEffectAsset asset, float newAlpha, Point2F newPosition, Size newSize) {
        super(5, asset.timeline);
        this.asset = asset;
        this.newAlpha = newAlpha;
        this.newPosition = newPosition;
        this.newSize = newSize;
    }

    @Override
    public final boolean execute() {
        HVEEffectAsset asset = this.asset;
        // These two are captured before the null check, so they are set even when execute returns
        // false.
        this.savedTransform = asset.transform.copy();
        this.savedAlpha = asset.transform.rotation;
        Point2F position = asset.p0();
        Size size = asset.getSize();
        // Without both a position and a size, nothing on the asset is changed and the command
        // reports failure.
        if (position != null && size != null) {
            // Copies the values into new objects so the saved state does not share the instances
            // returned by the asset.
            this.savedSize = new Size(size.width, size.height);
            this.savedPosition = new Point2F(position.pointX, position.pointY);
            // The before snapshot is taken ahead of any change, so undo can restore the original
            // keyframes.
            List before = KeyFrameSnapshot.capture(asset);
            asset.transform.rotation = this.newAlpha;
            asset.U(this.newPosition.pointX, this.newPosition.pointY);
            // Exact float comparison: when the target equals the saved size, B0 and its debug log
            // are skipped.
            if (this.newSize.width != this.savedSize.width || this.newSize.height != this.savedSize.height) {
                StringBuilder message = com.google.common.primitives.a_2.v("setSizeImpl: ");
                message.append(this.newSize.width);
                message.append("/");
                message.append(this.newSize.height);
                LogUtil.logDebug(message.toString());
                asset.B0(this.newSize.width, this.newSize.height);
            }

            // Reads back the size and position after the change, falling back to the saved values
            // when a getter returns null, so missing data counts as no difference below.
            float width = this.savedSize.width;
            float height = this.savedSize.height;
            Size currentSize = asset.getSize();
            if (currentSize != null) {
                width = currentSize.width;
                height = currentSize.height;
            }

            float x = this.savedPosition.pointX;
            float y = this.savedPosition.pointY;
            Point2F currentPosition = asset.p0();
            if (currentPosition != null) {
                x = currentPosition.pointX;
                y = currentPosition.pointY;
            }

            float rotation = asset.transform.rotation;
            com.huawei.hms.videoeditor.sdk.keyframe.KeyFrameHolder keyFrames = asset.keyFrameManager;
            // Keyframes are only refreshed when the transform actually changed
            if (keyFrames != null && (Math.abs(this.savedAlpha - rotation) > 0.1F
                    || Math.abs(this.savedSize.width - width) > 0.1F
                    || Math.abs(this.savedSize.height - height) > 0.1F
                    || Math.abs(this.savedPosition.pointX - x) > 0.1F
                    || Math.abs(this.savedPosition.pointY - y) > 0.1F)) {
                // Differences of 0.1 or less count as none; for example, rotation going from 30.0
                // to 30.08 with the same size and position skips o().
                keyFrames.o();
            }

            // Taken after the refresh, so redo's applySnapshot reproduces the refreshed keyframes.
            List after = KeyFrameSnapshot.capture(asset);
            this.putSnapshot("5_0", new KeyFrameSnapshot(before, after));
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final boolean undo() {
        // Still null when execute returned early; undo then takes these values from the asset's
        // current state.
        if (this.savedPosition == null) {
            HVEEffectAsset asset = this.asset;
            this.savedPosition = new Point2F(asset.p0().pointX, this.asset.p0().pointY);
        }

        if (this.savedSize == null) {
            HVEEffectAsset asset = this.asset;
            this.savedSize = new Size(asset.getSize().width, this.asset.getSize().height);
        }

        HVEEffectAsset asset = this.asset;
        Point2F position = this.savedPosition;
        asset.U(position.pointX, position.pointY);
        asset.transform.rotation = this.savedAlpha;
        Size size = this.newSize;
        Size previousSize = this.savedSize;
        // Same test as in execute, so the base size and ratio are reset only when execute actually
        // resized.
        if (size.width != previousSize.width || size.height != previousSize.height) {
            asset.B0(previousSize.width, previousSize.height);
            CanvasOverlay transform = asset.transform;
            Size baseSize = this.savedTransform.baseSize;
            transform.setBaseSize(baseSize.width, baseSize.height);
            Ratio baseRatio = this.savedTransform.baseRatio;
            transform.setBaseRatio(baseRatio.xRatio, baseRatio.yRatio);
        }

        // Restores the keyframe list captured before execute changed anything.
        this.restoreSnapshot(asset, "5_0");
        return true;
    }

    @Override
    public final boolean redo() {
        HVEEffectAsset asset = this.asset;
        Point2F position = this.newPosition;
        asset.U(position.pointX, position.pointY);
        asset.transform.rotation = this.newAlpha;
        Size size = this.newSize;
        float width = size.width;
        Size previousSize = this.savedSize;
        if (width != previousSize.width || size.height != previousSize.height) {
            asset.B0(size.width, size.height);
        }

        this.applySnapshot("5_0", asset);
        return true;
    }

    @Override
    public final boolean canMergeWith(Action other) {
        if (other instanceof AssetTransformCommand) {
            AssetTransformCommand next = (AssetTransformCommand) other;
            // Copies the other command's targets into new objects so later edits to that command
            // do not affect this one.
            this.newAlpha = next.newAlpha;
            Size size = next.newSize;
            this.newSize = new Size(size.width, size.height);
            Point2F position = next.newPosition;
            this.newPosition = new Point2F(position.pointX, position.pointY);
            this.mergeSnapshots(other);
        }

        this.merged = true;
        return true;
    }
}
