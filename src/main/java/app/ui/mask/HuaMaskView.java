/*
 * Mask view that differs from its base view only by the drawable resource ic_icon_mask_hua set in
 * the constructor.
 */
package app.ui.mask;

import android.content.Context;

import com.huawei.hms.videoeditor.ui.R;
import com.huawei.hms.videoeditor.ui.mediaeditor.preview.view.f_2;

public final class HuaMaskView extends f_2 {
    public HuaMaskView(Context context) {
        super(context);
        this.y = R.drawable.ic_icon_mask_hua;
    }
}
