// Stands in for the video editor kit's sticker row adapter (R8 name ja_2, not in this repository): the row listener B
// (a download.DownloadHandler) and the downloading ids v.
package com.huawei.hms.videoeditor.ui.material;

import com.huawei.hms.videoeditor.ui.common.KitRowsAdapter;

import java.util.Map;

public class ja_2 extends KitRowsAdapter {
    public Object B;
    public final Map<String, Object> v = downloading;
}
