/*
 * Builds a bottom-anchored two-button dialog whose confirm and cancel buttons each get a debounced
 * action holding this dialog and the caller's callback. All setup runs in the constructor: inflate
 * the layout, attach both listeners, then size the window to the screen width less a 32dp margin,
 * with 16dp of bottom padding.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.welsalia.common.module.mine.httplog.HttpLogClickAction;
import com.welsalia.common.widget.WidgetClickAction;
import com.huawei.hms.videoeditor.ui.R;

import app.binding3.DebouncedClickListener;

import app.aldatro.listeners.ActivityCallback;

import app.log.LogUtil;

import util.DimenUtil;

public final class AdvanceExitDialog extends Dialog {
    public static final int DEFAULT_STATE;

    static {
        DEFAULT_STATE = 0;
    }

    public AdvanceExitDialog(Context context, ActivityCallback exitCallback) {
        super(context, R.style.DialogTheme);
        LayoutInflater inflater = getLayoutInflater();
        View inflate = inflater.inflate(R.layout.advance_exit_dialog, null, false);
        setContentView(inflate);
        TextView cancelTv = inflate.findViewById(R.id.cancel_tv);
        TextView confirmTv = inflate.findViewById(R.id.confirm_tv);
        confirmTv.setOnClickListener(new DebouncedClickListener(new HttpLogClickAction(2, this, exitCallback)));
        // Both actions are built with selector 2 plus this dialog and the callback; what each
        // button does is decided inside those action classes.
        cancelTv.setOnClickListener(new DebouncedClickListener(new WidgetClickAction(2, this, exitCallback)));
        Window dialogWindow = getWindow();
        // Without a window the dialog keeps its theme's default placement and size, but the
        // buttons already have their listeners and still work.
        if (dialogWindow == null) {
            int level = LogUtil.level;
            return;
        }
        WindowManager.LayoutParams windowParams = dialogWindow.getAttributes();
        windowParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        dialogWindow.setAttributes(windowParams);
        int screenWidth = DimenUtil.getScreenWidth(context);
        // Width is the screen width less 32dp, which splits into 16dp on each side once centred
        // horizontally; height follows the content.
        dialogWindow.setLayout(screenWidth - DimenUtil.dp2px(context, 32.0F), WindowManager.LayoutParams.WRAP_CONTENT);
        // The gravity pins the window to the bottom edge, so this padding is what lifts the
        // content 16dp above it.
        getWindow().getDecorView().setPaddingRelative(0, 0, 0, DimenUtil.dp2px(context, 16.0F));
    }

    public interface ExitCallback {
    }
}
