package app.render.gl;

/** Where an animation draws: the target a text animation was made for. */
public class RenderTarget {
}
