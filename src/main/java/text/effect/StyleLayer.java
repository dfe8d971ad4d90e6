/*
 * Settings for one drawing pass of a text effect: the alpha and stroke width used when its glyphs
 * are rasterised, a shift in font-size units, shader sources and uniforms, and named frame
 * animators. release frees every animator and empties the map.
 */
package text.effect;

import app.render.gl.FrameAnimator;
import app.render.gl.Releasable;

import com.huawei.hms.videoeditor.sdk.effect.scriptable.d_2;

import graphics.Vector2;

import java.util.HashMap;

public final class StyleLayer implements Releasable {

    public float baseAlpha = 0f;
    public float strokeAlpha = 0f;
    public int strokeWidth = 0;
    public Vector2 offset = new Vector2();
    public d_2 uniforms = new d_2();

    public final HashMap<String, FrameAnimator> textures = new HashMap<>();

    public String vertexShader = WordSpriteEffect.VS;
    public String fragmentShader = WordSpriteEffect.FS;

    public boolean skipWhenEmpty = false;

    @Override
    public final void release() {
        for (FrameAnimator frameAnimator : textures.values()) {
            frameAnimator.release();
        }
        textures.clear();
    }
}
