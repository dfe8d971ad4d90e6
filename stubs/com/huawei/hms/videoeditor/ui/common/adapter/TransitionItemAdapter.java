// Stands in for the HMS video editor UI kit's transition row adapter (the kit is not served): the
// rows (o), the downloading ones (p), the chosen row (q) and whether a download ended (s).
package com.huawei.hms.videoeditor.ui.common.adapter;

import com.huawei.hms.videoeditor.ui.common.KitRowsAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TransitionItemAdapter extends KitRowsAdapter {
    public final Map<String, Object> p = new HashMap<>();
    public List<Object> o = new ArrayList<>();
    public int q = -1;
    public boolean s;
}
