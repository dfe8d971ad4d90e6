/*
 * Holds a crop rectangle that starts with rotation 0, the corner and edge touch radii, and a
 * selected edge value that setSelectedEdge checks against a fixed set before storing it.
 */
package crop;

import android.graphics.RectF;

public final class CropController {
    public boolean cornerOnly = false;
    public final RotatedCropRect cropRect;
    public float cornerRadius = 45.0f;
    public float edgeRadius = 20.0f;
    public int selectedEdge = 0;

    public CropController(RectF initialCrop, RectF cropBounds) {
        cropRect = new RotatedCropRect(0, initialCrop, cropBounds);
    }

    public final void setSelectedEdge(int edge) {
        // Accepted values are 0, 16, the single bits 1, 2, 4 and 8, and the adjacent-bit pairs 3
        // (1|2), 6 (2|4), 12 (4|8) and 9 (8|1).
        boolean valid = edge == 0 || edge == 16 || edge == 1 || edge == 2 || edge == 4 ||
            edge == 8 || edge == 3 || edge == 6 || edge == 12 || edge == 9;
        if (!valid) {
            throw new IllegalArgumentException("bad edge selected");
        }
        // In corner-only mode the single bits are refused as well, so 4 throws while 12 is stored.
        if (this.cornerOnly && !(edge == 3 || edge == 6 || edge == 12 || edge == 9 ||
            edge == 16 || edge == 0)) {
            throw new IllegalArgumentException("bad corner selected");
        }
        this.selectedEdge = edge;
    }
}
