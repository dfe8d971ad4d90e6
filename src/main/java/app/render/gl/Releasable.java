package app.render.gl;

/** Frees the GL objects it holds. */
public interface Releasable {
    void release();
}
