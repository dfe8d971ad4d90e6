// Stands in for the video editor kit's material page model of the media picker (R8 name Ua, not in this repository): the
// requested column and page (d), loaded through the kit's page model (pages).
package com.huawei.hms.videoeditor.ui.material;

public class Ua {
    public String column;
    public Integer page;
    public MaterialPageViewModel pages;

    /** Asks for the given page of the column's materials. */
    public void d(String column, Integer page) {
        this.column = column;
        this.page = page;
        material.MaterialItem item = new material.MaterialItem();
        item.id = column;
        pages.loadPage(item, page);
    }
}
