/*
 * Export button handler. It logs the click first. Only when the shared editor exists does it build
 * an intent for VideoExportActivity carrying the editor's id, an optional cover path and the
 * source extra of the launching intent, then starts it for a result with request code 1010. When
 * there is no editor it only logs, and no screen opens.
 */
package app.aldatro.listeners;

import android.content.Intent;
import android.view.View;

import com.huawei.hms.videoeditor.HVEEditorLibraryApplication;
import com.huawei.hms.videoeditor.sdk.HVETimeLine;
import com.huawei.hms.videoeditor.sdk.asset.HVEAsset;
import com.huawei.hms.videoeditor.ui.mediaeditor.VideoClipsActivity;
import com.huawei.hms.videoeditor.ui.mediaexport.VideoExportActivity;

import app.log.LogUtil;
import app.safeintent.SafeIntent;
import manager.EditorManager;
import utils.FileUtils;

/**
 * 跳转导出回调
 */
public final class ExportClickListener implements View.OnClickListener {

    public final VideoClipsActivity activity;

    public ExportClickListener(VideoClipsActivity activity) {
        this.activity = activity;
    }

    /**
     * Jump to Export Activity
     */
    @Override
    public void onClick(View v) {
        FileUtils.onEvent(" Preview area", "Export", null, null);
        final Intent intent = new Intent(HVEEditorLibraryApplication.getContext(), VideoExportActivity.class);
        if (EditorManager.Holder.INSTANCE.getEditor() != null) {
            intent.putExtra("editor_uuid", EditorManager.Holder.INSTANCE.getEditor().a);
            // All four checks must pass before get(0) is called: a null timeline, a null u, null
            // assets or an empty list skips the cover extra without throwing.
            if (EditorManager.Holder.INSTANCE.getTimeLine() != null && EditorManager.Holder.INSTANCE.getTimeLine().u != null && EditorManager.Holder.INSTANCE.getTimeLine().u.assets != null && EditorManager.Holder.INSTANCE.getTimeLine().u.assets.size() > 0) {
                final HVEAsset videoLane = (HVEAsset) EditorManager.Holder.INSTANCE.getTimeLine().u.assets.get(0);
                // The first asset's path is sent as coverUrl unless the timeline's y equals
                // NO_COVER; a null first asset also leaves the extra out.
                if (videoLane != null && EditorManager.Holder.INSTANCE.getTimeLine().y != HVETimeLine.HVECoverType.NO_COVER) {
                    intent.putExtra("coverUrl", videoLane.path);
                }
            }
            intent.putExtra("source", new SafeIntent(activity.getIntent()).getStringExtra("source"));
            activity.startActivityForResult(intent, 1010);
        } else {
            LogUtil.logInfo("Export Clicked but editor is null");
        }
    }

}
