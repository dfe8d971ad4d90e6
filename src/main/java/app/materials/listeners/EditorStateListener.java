/*
 * Editor callback whose a() calls X() on the stored Oa instance, forwarding the signal with no
 * checks or arguments.
 */
package app.materials.listeners;

import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.huawei.hms.videoeditor.ui.material.Oa;

public final class EditorStateListener implements HuaweiVideoEditor.i_2 {

    public final Oa editorOps;

    public EditorStateListener(Oa editorOps) {
        this.editorOps = editorOps;
    }

    @Override
    public void a() {
        editorOps.X();
    }

}
