/*
 * Observer for TextStyleHolder changes that builds a "progress:" message from the holder's style.
 */
package texttemplate;

import androidx.lifecycle.Observer;

import app.log.LogUtil;
import app.media.TextStyleHolder;

import com.huawei.hms.videoeditor.ui.mediaeditor.texts.texttemplate.fragment.TextTemplateItemFragment;

public final class ProgressObserver implements Observer {
    @Override
    public final void onChanged(Object obj) {
        // A value of another type throws ClassCastException, and a null value throws
        // NullPointerException when style is read.
        TextStyleHolder textStyleHolder = (TextStyleHolder) obj;
        int i = TextTemplateItemFragment.N;
        new StringBuilder("progress:").append(textStyleHolder.style);
        int logLevel = LogUtil.logLevel;
    }
}
