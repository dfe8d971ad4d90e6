// Stands in for the video editor kit's text template row listener (TextTemplateItemFragment$b, not in this repository):
// it leads back to the page; a(position) (onDownload) selects and fetches a template the device lacks.
package com.huawei.hms.videoeditor.ui.mediaeditor.texts.texttemplate.fragment;

import material.MaterialItem;

public class TextTemplateItemFragment$b implements TextTemplateItemFragment.TemplateItemListener {
    public final TextTemplateItemFragment this$0;

    public TextTemplateItemFragment$b(TextTemplateItemFragment page) {
        this.this$0 = page;
    }

    public void a(int position) {
        MaterialItem item = (MaterialItem) this$0.G.get(position);
        this$0.D.contentViews.put(item.id, position);
        this$0.D.selectedPosition = position;
        if (this$0.pages != null) {
            this$0.pages.downloadMaterial(position, position, position, item);
        }
    }

    @Override
    public void onDownload(int position) {
        a(position);
    }
}
