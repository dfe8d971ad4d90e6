/*
 * Shows a lightly dimmed tips dialog at the bottom of the screen, with a title, a content text and
 * a close button; outside taps do not close it. All setup runs in onCreate, which puts message
 * into the content view only when message is non-empty and otherwise leaves the text the layout
 * defines.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.huawei.hms.videoeditor.ui.R;

import app.binding3.DebouncedClickListener;

import app.click.DispatchingClickListener;

public final class TipsDialog extends Dialog {

    public static final int DEFAULT_STATE;
    public TextView contentView;
    public final String message = "";

    static {
        DEFAULT_STATE = 0;
    }

    public TipsDialog(@NonNull Context context) {
        super(context, R.style.LaunchDialog);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_tips);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setGravity(Gravity.BOTTOM);
        // This dim of 0.20 is lighter than the 0.5 used by the other bottom dialogs here.
        getWindow().setDimAmount(0.20f);

        // Only outside taps are blocked; the back key can still cancel the dialog.
        setCanceledOnTouchOutside(false);
        contentView = findViewById(R.id.tv_content);
        TextView titleView = findViewById(R.id.tv_title);
        TextView closeView = findViewById(R.id.tv_close);
        // A null or empty message leaves the content text as the layout defines it.
        if (!TextUtils.isEmpty(message)) {
            contentView.setText(message);
        }
        // The close action receives this dialog with selector 9; its behaviour lives in
        // DispatchingClickListener.
        closeView.setOnClickListener(new DebouncedClickListener(new DispatchingClickListener(this, 9)));
    }
}
