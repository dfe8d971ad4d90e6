/*
 * Forwards each call of a() to D() on the text template panel fragment it was built with.
 */
package texttemplate;

import com.huawei.hms.videoeditor.ui.mediaeditor.VideoClipsActivity;
import com.huawei.hms.videoeditor.ui.mediaeditor.texts.texttemplate.fragment.TextTemplatePanelFragment;

public final class BackPressListener implements VideoClipsActivity.b {
    public final TextTemplatePanelFragment fragment;

    public BackPressListener(TextTemplatePanelFragment textTemplatePanelFragment) {
        this.fragment = textTemplatePanelFragment;
    }

    @Override
    public final void a() {
        int i = TextTemplatePanelFragment.V;
        this.fragment.D();
    }
}
