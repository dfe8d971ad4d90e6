package app.render.gl;

import vector.Vec3;

/**
 * One quad an AtlasRenderer draws: centre (x, y) and size in pixels, rotation in radians about the
 * pivot axis, opacity, and the atlas entry (name) it samples; text is the glyph it shows.
 */
public class GlSprite {
    public float x;
    public float y;
    public float width;
    public float height;
    public float scale = 1F;
    public float opacity = 1F;
    public float rotation;
    /** The rotation axis; the z axis turns the quad in the screen plane. */
    public Vec3 pivot = new Vec3(0F, 0F, 1F);
    public String name;
    public String text;
}
