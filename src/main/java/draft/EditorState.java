package draft;

import geom.Ratio;
import geom.Size;

/**
 * A clip's canvas geometry as saved in a draft: ratios of the canvas and of the base size, the
 * base size, rotation and mirroring.
 */
public final class EditorState {
    public Ratio basePosRatio;
    public Ratio baseRatio;
    public Ratio sizeRatio;
    public Ratio positionRatio;
    public Size baseSize;
    public float rotation;
    public boolean mirrored;
}
