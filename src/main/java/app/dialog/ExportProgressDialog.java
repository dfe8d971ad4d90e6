/*
 * Shows a fixed-height export progress panel near the bottom of the screen with a tip line, a
 * progress text, a progress bar and a close icon. The close icon and the back key both reach the
 * export listener: the icon goes through ActionClickListener mode 0, which cancels the dialog and
 * then notifies the listener, while onBackPressed notifies the listener itself before the default
 * back handling.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.camera.core.impl.l_2;

import com.huawei.hms.videoeditor.ui.R;

import app.binding3.DebouncedClickListener;

import app.log.LogUtil;

import util.DimenUtil;

public final class ExportProgressDialog extends Dialog {

    public final TextView tipsView;
    public final TextView progressTextView;
    public final ProgressBar progressBar;

    /**
     * Kept so the back handler can reach the same callback the close icon was given; it may be
     * null.
     */
    public final ExportListener listener;

    public interface ExportListener {
    }

    public ExportProgressDialog(Context context, l_2 exportCallback) {
        super(context, R.style.DialogTheme);
        View inflate = getLayoutInflater().inflate(R.layout.simple_export_dialog, null, false);
        setContentView(inflate);
        this.listener = exportCallback;
        ImageView iv_close = inflate.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(new DebouncedClickListener(
                new ActionClickListener(0, this, exportCallback)));

        tipsView = inflate.findViewById(R.id.tv_export_tips);
        progressTextView = inflate.findViewById(R.id.tv_export_progress);
        progressBar = inflate.findViewById(R.id.progress_bar);
        Window window = getWindow();
        // All final view fields are assigned above this point, as Java requires before the
        // constructor can return early.
        if (window == null) {
            int level = LogUtil.level;
            return;
        }
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.gravity = Gravity.BOTTOM;
        window.setAttributes(windowParams);
        int screenWidth = DimenUtil.getScreenWidth(context);
        // Height is fixed at 88dp rather than wrapping content, and width leaves a 32dp margin in
        // total.
        window.setLayout(screenWidth - DimenUtil.dp2px(context, 32.0F), DimenUtil.dp2px(context, 88.0F));
        getWindow().getDecorView().setPaddingRelative(0, 0, 0, DimenUtil.dp2px(context, 16.0F));
    }

    @Override
    public void onBackPressed() {
        // The listener is only notified while the dialog is visible; super.onBackPressed then
        // closes the dialog if it is cancelable.
        if (isShowing()) {
            if (listener != null) {
                ((l_2) listener).b();
            }
        }
        super.onBackPressed();
    }
}
