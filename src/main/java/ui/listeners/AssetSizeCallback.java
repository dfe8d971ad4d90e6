/*
 * Callback whose a() reads the editor render manager's a and b fields, passes them to asset.B0,
 * sets the asset's R, T, S and U flags to true, then calls menu.w() and menu.n.b().
 */
package ui.listeners;

import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.huawei.hms.videoeditor.sdk.asset.c_2;
import com.huawei.hms.videoeditor.ui.mediaeditor.menu.P;

public final class AssetSizeCallback implements HuaweiVideoEditor.i_2 {
    public final P menu;
    public final HuaweiVideoEditor editor;
    public final c_2 asset;

    public AssetSizeCallback(P menu, HuaweiVideoEditor editor, c_2 asset) {
        this.menu = menu;
        this.editor = editor;
        this.asset = asset;
    }

    @Override
    public void a() {
        int modelWidth = editor.renderManager.a;
        int modelHeight = editor.renderManager.b;
        asset.B0(modelWidth, modelHeight);
        // The four flags are set after B0 and before the menu calls, so w() and n.b() run with
        // them already true.
        asset.R = true;
        asset.T = true;
        asset.S = true;
        asset.U = true;
        menu.w();
        menu.n.b();
    }
}
