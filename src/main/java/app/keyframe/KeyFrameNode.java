package app.keyframe;

/** A key frame of a visible asset: its geometry and opacity (data) and one value at a time. */
public class KeyFrameNode {
    public long timestamp;
    public CanvasOverlay data = new CanvasOverlay();
    public float value;

    /** An x/y pair of the asset's geometry. */
    public static final class Pair {
        public float x;
        public float y;

        Pair(float x, float y) {
            this.x = x;
            this.y = y;
        }
    }

    /** The asset's geometry at a key frame; a component left null is not key-framed. */
    public static final class CanvasOverlay {
        public Pair position;
        public Pair scale;
        public Pair shear;
        public float opacity = 1f;
        private Pair anchor;
        private Pair offset;
        private Pair size;

        public Pair getAnchor() {
            return anchor;
        }

        public Pair getOffset() {
            return offset;
        }

        public Pair getSize() {
            return size;
        }

        public void setPosition(float x, float y) {
            position = new Pair(x, y);
        }

        public void setScale(float x, float y) {
            scale = new Pair(x, y);
        }

        public void setAnchor(float x, float y) {
            anchor = new Pair(x, y);
        }

        public void setOffset(float x, float y) {
            offset = new Pair(x, y);
        }

        public void setSize(int width, int height) {
            size = new Pair(width, height);
        }

        public void setShear(float x, float y) {
            shear = new Pair(x, y);
        }

        public void copyFrom(CanvasOverlay other) {
            position = other.position;
            scale = other.scale;
            shear = other.shear;
            opacity = other.opacity;
            anchor = other.anchor;
            offset = other.offset;
            size = other.size;
        }
    }
}
