// Stands in for the HMS video editor UI kit (not served): a clip picked on the preview, with its
// kind.
package com.huawei.hms.videoeditor.ui.mediaeditor.materialedit;

import com.huawei.hms.videoeditor.sdk.asset.HVEAsset;

public class a_2 {
    public enum a_3 { MAIN_LANE, PIP, STICKER, WORD, SPECIAL, WORD_TAIL, WORD_TEMPLATE, PIP_LANE }

    public final HVEAsset a;
    public final a_3 b;

    public a_2(HVEAsset asset, a_3 kind) {
        this.a = asset;
        this.b = kind;
    }
}
