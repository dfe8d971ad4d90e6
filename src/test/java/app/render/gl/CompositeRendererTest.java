package app.render.gl;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.editor.preload.RenderParams;

/** A composite draws its renderers in order and releases the ones holding GL objects. */
public class CompositeRendererTest {
    static final class Layer implements Renderer, Releasable {
        final String name;
        final List<String> log;

        Layer(String name, List<String> log) {
            this.name = name;
            this.log = log;
        }

        @Override
        public void draw(long timeUs, RenderParams params) {
            log.add("draw " + name + " " + timeUs);
        }

        @Override
        public void release() {
            log.add("release " + name);
        }
    }

    @Test
    public void drawsInOrderThenReleases() {
        List<String> log = new ArrayList<>();
        CompositeRenderer composite = new CompositeRenderer();
        composite.renderers.add(new Layer("shadow", log));
        composite.renderers.add(new Layer("text", log));
        composite.renderers.add((timeUs, params) -> log.add("draw plain"));

        composite.draw(40, new RenderParams(10, 10));
        composite.release();

        assertEquals(Arrays.asList("draw shadow 40", "draw text 40", "draw plain", "release shadow", "release text"), log);
    }
}
