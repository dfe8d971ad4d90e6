// Stand-in for the HMS audio editor SDK's shrunk name of its audio clip (com.huawei.hms.audioeditor.sdk.asset.a_2):
// the kit's own AudioAsset under the name, and with the shrunk setters, its callers use.
package com.huawei.hms.audioeditor.sdk.asset;

public class a_2 extends AudioAsset {
    public a_2(String path) {
        super(path);
    }

    /** Sets the volume. */
    public void l(float volume) {
        setVolume(volume);
    }

    /** Whether the clip's engine has been prepared for export. */
    public boolean B;

    /** Prepares the clip's engine for export. */
    public void f() {
        A.prepare2();
        B = true;
    }
}
