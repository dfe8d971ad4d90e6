// Stands in for the video editor kit's audio material row adapter (R8 name c_2, not in this repository): the row listener
// x, the downloading ids v and whether a fetch shows its progress view (y).
package com.huawei.hms.videoeditor.ui.mediaeditor.audio.adapter;

import com.huawei.hms.videoeditor.ui.common.KitRowsAdapter;

import java.util.HashMap;
import java.util.Map;

public class c_2 extends KitRowsAdapter {
    /** a: fetch the row's material; b: use the downloaded one; c: the row's extra action. */
    public interface a_2 {
        void a(int position, int index);

        void b(int position, int index);

        void c(int position);
    }

    public a_2 x;
    public final Map<String, Object> v = new HashMap<>();
    public boolean y;
}
