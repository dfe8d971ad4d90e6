// Stands in for the HMS video editor SDK, which is not served: a sticker clip, as plain data.
package com.huawei.hms.videoeditor.sdk.asset;

import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;

import java.lang.ref.WeakReference;

public class c_2 extends HVEEffectAsset {
    /** Set when the sticker's size was fitted to the canvas. */
    public boolean R;
    public boolean S;
    public boolean T;
    public boolean U;
    /** Opacity in percent, as the material screens set it. */
    public int h0;

    public c_2(String path, WeakReference<HuaweiVideoEditor> editor) {
        super(path, editor);
        w = HVEAssetType.STICKER;
        endTime = 3000L;
    }

    @Override
    public c_2 copy() {
        c_2 copy = copyVisible(new c_2(path, timeline));
        copy.R = R;
        copy.S = S;
        copy.T = T;
        copy.U = U;
        copy.h0 = h0;
        return copy;
    }
}
