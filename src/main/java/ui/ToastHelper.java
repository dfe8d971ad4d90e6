package ui;

/** The toast helper under the name the editor observers import; everything is in ToastUtils. */
public final class ToastHelper extends app.common.ToastUtils {
    private ToastHelper() {
    }
}
