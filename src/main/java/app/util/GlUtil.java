package app.util;

/** The GL and general helpers under another import name; everything is in app.render.gl2.GlUtil. */
public final class GlUtil extends app.render.gl2.GlUtil {
    private GlUtil() {
    }
}
