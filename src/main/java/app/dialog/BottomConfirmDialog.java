/*
 * Shows a full-width dialog pinned to the bottom over a half-dimmed screen, with a title hint and
 * two buttons. Window styling and view lookup happen in onCreate, so the TextView fields stay null
 * until the dialog is first created. Each button gets a debounced listener built from this dialog
 * and a selector. The confirmListener field is public for callers to assign; this class does not
 * read it.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.huawei.hms.videoeditor.ui.R;

import app.binding3.DebouncedClickListener;

import com.welsalia.common.module.mine.shortcut.FragmentClickListener;
import com.welsalia.common.module.mine.shortcut.PanelClickListener;

public final class BottomConfirmDialog extends Dialog {

    /**
     * Filled in onCreate; null before the dialog has been created.
     */
    public TextView tvTitleHint;
    public TextView tvCancel;
    public TextView tvAllow;
    public ConfirmListener confirmListener;

    public BottomConfirmDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_common_utils);
        // A transparent window background lets the layout's own shape show, while the 0.5 dim
        // darkens the screen behind it.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setDimAmount(0.5f);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // These width and height values only take effect once passed back through setAttributes
        // below.
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        getWindow().setAttributes(attributes);

        // Tapping outside dismisses the dialog without running either button's action.
        setCanceledOnTouchOutside(true);

        ConstraintLayout clParent = findViewById(R.id.cl_parent);
        tvTitleHint = findViewById(R.id.tv_title_hint);
        tvCancel = findViewById(R.id.tv_cancel);
        tvAllow = findViewById(R.id.tv_allow);
        findViewById(R.id.view_line);
        // Selectors 7 and 3 pick the behaviour inside the shared listener classes, so they must
        // stay in step with those classes.
        tvAllow.setOnClickListener(new DebouncedClickListener(new FragmentClickListener(this, 7)));
        tvCancel.setOnClickListener(new DebouncedClickListener(new PanelClickListener(this, 3)));

    }

    /**
     * Callback pair matching the cancel and allow buttons; callers implement it and store it in
     * confirmListener.
     */
    public interface ConfirmListener {
        void onCancel();

        void onConfirm();
    }

}
