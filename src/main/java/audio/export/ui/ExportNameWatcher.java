/*
 * Limits the export name field w to 127 characters by rolling back any edit that goes over.
 * beforeTextChanged saves the text and cursor start into P and Q while the text still fits.
 * afterTextChanged restores them and shows a length toast when an edit passes the limit, so it
 * relies on TextWatcher calling before and then after for each edit.
 */
package audio.export.ui;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;

import com.huawei.hms.audioeditor.ui.R;
import com.huawei.hms.audioeditor.ui.editor.export.AudioExportActivity;

import toast.ToastMaker;

import java.util.Locale;

/*
 * 限制导出文件名长度
 */
public final class ExportNameWatcher implements TextWatcher
{
    public final AudioExportActivity activity;

    public ExportNameWatcher(AudioExportActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable editable)
    {
        // Example: pasting 10 characters into a 120-character name gives 130, so w is reset to the
        // saved 120-character text and the cursor goes back to Q.
        if (editable.toString().length() > 127)
        {
            // setText fires this watcher again, but the restored text has at most 127 characters,
            // so the nested call does not roll back a second time.
            activity.w.setText(activity.P);
            Selection.setSelection(activity.w.getText(), activity.Q);
            String message = String.format(Locale.getDefault(),
                    activity.getResources().getString(R.string.export_name_max_length),
                    127);
            activity.R_2 = ToastMaker.makeText(activity, message);
            activity.R_2.show();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after)
    {
        // Text and cursor are saved whenever the text holds at most 127 characters, the last valid
        // state before overflow.
        if (charSequence.toString().length() <= 127)
        {
            activity.P = charSequence.toString();
            activity.Q = start;
        }
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {}
}
