// Stand-in for the HMS audio editor SDK's export-finished callback (com.huawei.hms.audioeditor.sdk.d_2):
// reports the export, puts the play position back and tells the export screen.
package com.huawei.hms.audioeditor.sdk;

import report.ExportResultReporter;
import stats.ExportInfo;

public class d_2 {
    private final HuaweiAudioEditor editor;
    private final String path;
    private final long compileStart;
    private final ExportInfo info;

    public d_2(HuaweiAudioEditor editor, String path, long compileStart, ExportInfo info) {
        this.editor = editor;
        this.path = path;
        this.compileStart = compileStart;
        this.info = info;
    }

    /** The file is written (or not). */
    public void a(boolean written) {
        info.endTime = System.currentTimeMillis();
        info.resultCode = written ? "0" : "1001";
        ExportResultReporter.report(info, written);
        editor.e.currentTime = compileStart;
        if (editor.a.a == HuaweiAudioEditor.State.COMPILE) {
            editor.a.a = HuaweiAudioEditor.State.IDLE;
        }
        HuaweiAudioEditor.b listener = editor.i;
        if (listener != null) {
            editor.i = null;
            if (written) {
                listener.a(path);
            } else {
                listener.b(1001, "encode failed");
            }
        }
    }
}
