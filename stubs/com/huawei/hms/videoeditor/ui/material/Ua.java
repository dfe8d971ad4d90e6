// Stands in for the video editor kit's material page model of the media picker (R8 name Ua, not in this repository): the
// requested column and page (d).
package com.huawei.hms.videoeditor.ui.material;

public class Ua {
    public String column;
    public Integer page;

    /** Asks for the given page of the column's materials. */
    public void d(String column, Integer page) {
        this.column = column;
        this.page = page;
    }
}
