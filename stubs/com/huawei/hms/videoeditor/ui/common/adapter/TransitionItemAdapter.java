// Stands in for the HMS video editor UI kit's transition row adapter (the kit is not served): the
// rows (o), the downloading ones (p), the chosen row (q) and whether a download ended (s).
package com.huawei.hms.videoeditor.ui.common.adapter;

import com.huawei.hms.videoeditor.ui.common.KitRowsAdapter;

import java.util.List;
import java.util.Map;

public class TransitionItemAdapter extends KitRowsAdapter {
    public final Map<String, Object> p = downloading;
    public List<Object> o = rows;
    public int q = -1;
    public boolean s;
}
