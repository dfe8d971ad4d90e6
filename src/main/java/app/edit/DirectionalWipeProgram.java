/*
 * Compiles a GLSL transition that slides between two textures. Each texture coordinate is shifted
 * by an eased progress times the sign of a direction vector and then wrapped with fract. The
 * result is sampled from inTexture while the shifted point stays inside the unit square, and from
 * outTexture outside it. onCreated() fills the location fields that a renderer uses to bind the
 * samplers, the attributes and the uniforms.
 */
package app.edit;

import android.opengl.GLES20;

public final class DirectionalWipeProgram extends ShaderProgram {
    public int inTextureLocation;
    public int outTextureLocation;
    public int positionLocation;
    public int textureCoordLocation;

    public int progressLocation;

    public int directionXLocation;

    public int directionYLocation;

    /**
     * Easing example: u_progress 0.5 gives 1+16*(-0.5)^5 = 0.5, and 0.25 gives 16*0.25^5 ≈ 0.016.
     * Only sign(direction) is used, so directionx 0.3 and 1.0 shift alike.
     */
    public DirectionalWipeProgram() {
        super("attribute vec4 aPosition;\nattribute vec4 aTextureCoord;\nvarying vec2 vTextureCoord;\nvoid main() {\n    gl_Position = aPosition;\n    vTextureCoord = aTextureCoord.xy;\n}\n",
            "precision highp float;\nvarying vec2 vTextureCoord;\nuniform sampler2D inTexture;\nuniform sampler2D outTexture;\nuniform float u_progress; //唯一需改变值范围0.0-1.0\nuniform float directionx;\nuniform float directiony;\nfloat easeInOutQuint(float t) \n{ \n    return t<0.5 ? 16.0*t*t*t*t*t : 1.0+16.0*(--t)*t*t*t*t; \n}\nvoid main()\n{\n    vec2 direction = vec2(directionx, directiony);\n    vec2 p = vTextureCoord + easeInOutQuint(u_progress) * sign(direction);\n    vec2 f = fract(p);\n    gl_FragColor = mix(texture2D(outTexture, f),texture2D(inTexture, f),step(0.0, p.y) * step(p.y, 1.0) * step(0.0, p.x) * step(p.x, 1.0));\n}");
    }

    // Looks up the uniform and attribute locations of the linked program.
    @Override
    public final void onCreated() {
        this.inTextureLocation = GLES20.glGetUniformLocation(this.programId, "inTexture");
        this.outTextureLocation = GLES20.glGetUniformLocation(this.programId, "outTexture");
        this.positionLocation = GLES20.glGetAttribLocation(this.programId, "aPosition");
        this.textureCoordLocation = GLES20.glGetAttribLocation(this.programId, "aTextureCoord");
        this.progressLocation = GLES20.glGetUniformLocation(this.programId, "u_progress");
        this.directionXLocation = GLES20.glGetUniformLocation(this.programId, "directionx");
        this.directionYLocation = GLES20.glGetUniformLocation(this.programId, "directiony");
    }
}
