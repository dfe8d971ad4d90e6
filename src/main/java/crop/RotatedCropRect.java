/*
 * Keeps a crop area as four corner points in an unrotated frame and an axis-aligned bounds
 * rectangle in the rotated frame, both tied to a rotation about baseRect's centre. The constructor
 * inverse-rotates the given bounds' corners into points. If those bounds are not wholly inside
 * baseRect, it calls updateBounds, which passes the points to CommonUtils.clampPointsToRect,
 * rotates a copy forward and takes that copy's bounding box as the new bounds.
 */
package crop;

import android.graphics.Matrix;
import android.graphics.RectF;

import app.utils2.CommonUtils;

import java.util.Arrays;

public final class RotatedCropRect {
    public float rotation;
    public final RectF baseRect;
    public float[] points;
    public RectF bounds;

    public RotatedCropRect(float rotation, RectF baseRect, RectF bounds) {
        this.rotation = rotation;
        this.baseRect = new RectF(baseRect);

        this.bounds = new RectF(bounds);
        // isInside and updateBounds both read eight floats from rectToPoints, x then y for each of
        // four corners.
        points = CommonUtils.rectToPoints(this.bounds);
        inverseRotationMatrix().mapPoints(points);
        if (!isInside(this.bounds, this.baseRect)) {
            updateBounds();
        }
    }

    /**
     * Returns true only when every one of rect's four corners passes containsPoint against bounds,
     * and returns false at the first corner that fails.
     */
    public static boolean isInside(RectF rect, RectF bounds) {
        float[] rectPoints = CommonUtils.rectToPoints(rect);
        for (int i = 0; i < 8; i += 2) {
            if (!CommonUtils.containsPoint(bounds, rectPoints[i], rectPoints[i + 1])) {
                return false;
            }
        }
        return true;
    }

    public final Matrix inverseRotationMatrix() {
        Matrix matrix = new Matrix();
        // With rotation 0, as CropController passes, both this matrix and rotationMatrix are the
        // identity.
        matrix.setRotate(-this.rotation, this.baseRect.centerX(), this.baseRect.centerY());
        return matrix;
    }

    public final Matrix rotationMatrix() {
        Matrix matrix = new Matrix();
        matrix.setRotate(this.rotation, this.baseRect.centerX(), this.baseRect.centerY());
        return matrix;
    }

    public final void updateBounds() {
        CommonUtils.clampPointsToRect(this.baseRect, this.points);

        Matrix rotationMatrix = rotationMatrix();
        // Only the copy is rotated, so points stays in the unrotated frame for the next call.
        float[] rotatedPoints = Arrays.copyOf(this.points, 8);
        rotationMatrix.mapPoints(rotatedPoints);

        // 旋转后各点的外接矩形
        RectF rotatedBoundingBox = new RectF(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.NEGATIVE_INFINITY,
                Float.NEGATIVE_INFINITY);
        // Each pair is read as x at i-1 and y at i. For example, rotated corners (0,0), (10,5),
        // (5,15) and (-5,10) give left -5, top 0, right 10 and bottom 15.
        for (int i = 1; i < rotatedPoints.length; i += 2) {
            float y = rotatedPoints[i];
            float x = rotatedPoints[i - 1];
            rotatedBoundingBox.left = x < rotatedBoundingBox.left ? x : rotatedBoundingBox.left;
            rotatedBoundingBox.top = y < rotatedBoundingBox.top ? y : rotatedBoundingBox.top;
            rotatedBoundingBox.right = x > rotatedBoundingBox.right ? x : rotatedBoundingBox.right;
            rotatedBoundingBox.bottom = y > rotatedBoundingBox.bottom ? y : rotatedBoundingBox.bottom;
        }
        rotatedBoundingBox.sort();
        this.bounds = rotatedBoundingBox;
    }
}
