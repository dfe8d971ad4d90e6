// Stands in for the HMS video editor SDK, which is not served: an image clip, as plain data.
package com.huawei.hms.videoeditor.sdk.asset;

import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;

import java.lang.ref.WeakReference;

public class ImageAsset extends HVEEffectAsset {
    public boolean enabledFlag;

    public ImageAsset(String path, WeakReference<HuaweiVideoEditor> editor) {
        super(path, editor);
        w = HVEAssetType.IMAGE;
        endTime = 3000L;
    }

    public ImageAsset(WeakReference<HuaweiVideoEditor> editor, String path, long duration, int width, int height) {
        this(path, editor);
        this.width = width;
        this.height = height;
        endTime = duration;
    }

    @Override
    public ImageAsset copy() {
        ImageAsset copy = copyVisible(new ImageAsset(path, timeline));
        copy.enabledFlag = enabledFlag;
        return copy;
    }
}
