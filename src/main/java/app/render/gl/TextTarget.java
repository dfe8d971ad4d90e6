package app.render.gl;

/** The target a text animation draws its text into. */
public class TextTarget extends RenderTarget {
}
