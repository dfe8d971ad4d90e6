// Stands in for the HMS video editor SDK, which is not served: an image clip, as plain data.
package com.huawei.hms.videoeditor.sdk.asset;

import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;

import java.lang.ref.WeakReference;

public class b extends e_2 {
    public boolean o0;

    public b(String path, WeakReference<HuaweiVideoEditor> editor) {
        super(path, editor);
        w = HVEAssetType.IMAGE;
        o = 3000L;
    }

    public b(WeakReference<HuaweiVideoEditor> editor, String path, long duration, int width, int height) {
        this(path, editor);
        this.width = width;
        this.height = height;
        o = duration;
    }

    @Override
    public b A() {
        b copy = copyVisible(new b(u, C));
        copy.o0 = o0;
        return copy;
    }
}
