package androidx.constraintlayout.core.state;

import com.huawei.hms.audioeditor.ui.common.widget.dialog.ProgressDialogFragment;

/** The progress dialog's listener: with one given, cancelling the dialog also cancels the editor's running task. */
public final class b implements ProgressDialogFragment.ProgressListener {
}
