package app.edit;

/** A renderer drawing TextureFactory's quad; the stages keep the texture of their current pass. */
public class BaseRenderer extends TextureFactory {
    /** The quad whose size check a stage asks for before a pass. */
    public final TextureFactory sizeValidator = this;
    /** The texture the current pass reads. */
    public int outputTexture;
}
