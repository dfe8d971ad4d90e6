// Stands in for the HMS video editor SDK's display size (not served): the preview surface's width and height.
package display;

public final class DisplaySize {
    public float width;
    public float height;
}
