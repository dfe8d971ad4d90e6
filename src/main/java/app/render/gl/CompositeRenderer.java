/*
 * Fans one draw out to each child in list order, passing the same time and params to every child.
 * Release reaches only children implementing Releasable and leaves the list itself unchanged.
 */
package app.render.gl;

import java.util.ArrayList;

import app.editor.preload.RenderParams;

/** Draws its renderers in order and releases those that hold GL objects. */
public final class CompositeRenderer implements Renderer, Releasable {
    public final ArrayList<Renderer> renderers = new ArrayList<>();

    public CompositeRenderer() {
    }

    @Override
    public final void draw(long timeUs, RenderParams params) {
        for (Renderer renderer : renderers) {
            renderer.draw(timeUs, params);
        }
    }

    @Override
    public final void release() {
        for (Renderer renderer : renderers) {
            if (renderer instanceof Releasable) {
                ((Releasable) renderer).release();
            }
        }
    }
}
