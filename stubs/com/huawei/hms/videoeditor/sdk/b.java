// Stands in for the HMS video editor SDK, which is not served: the export controller, holding the
// editors whose export is running (b_3).
package com.huawei.hms.videoeditor.sdk;

import java.util.concurrent.CopyOnWriteArrayList;

public class b {
    public final CopyOnWriteArrayList<HuaweiVideoEditor> b_3 = new CopyOnWriteArrayList<>();
}
