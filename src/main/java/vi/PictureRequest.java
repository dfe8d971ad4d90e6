package vi;

/** The crop screen's options for a picture pick. */
public final class PictureRequest {
    /** Round crop (1:1, no frame). */
    public boolean c;
    /** Show the crop grid. */
    public boolean d;
    /** Free-form crop frame. */
    public boolean e;
    /** Hide the bottom controls. */
    public boolean f;
}
