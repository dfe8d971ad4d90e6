/*
 * Handles replies to the column-list query. A reply becomes a two-level IxleZaColumn list. An
 * error or an empty list leads to resending the stored event. A non-empty list is delivered, and
 * the event is resent once the saved time has expired. A resend changes the shared event to type
 * 1003, sends it through DownloadHelper.eventSender, and records the send time in
 * DownloadHelper.preferences. The counters and flags arrays carry the retry counts and the refresh
 * mark from one reply to the next.
 */
package app.separation;

import app.column.MenuTree;
import task.TaskRequest;
import app.cut.CutColumn;
import app.materials.model.IxleZaColumn;
import app.network.HttpRequest;
import app.network.HttpResponse;
import app.network.RequestCallback;
import app.preference.PreferenceStore;
import app.utils.AppUtils;
import ixleza.IxleZaColumnResp;
import app.log.LogUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Converts the column-list response into a tree of IxleZaColumn and re-sends the inner event
 * on errors or empty results. counters[0] counts errors and counters[1] counts empty results;
 * flags[0] marks that a refresh was just sent.
 */
public final class ColumnListCallback implements RequestCallback
{
    public final int[] counters;

    public final MaterialsCallback callback;

    public final TaskRequest event;

    public final String key;

    public final boolean[] flags;

    /**
     * The arrays are stored by reference, so the caller's copies see every increment and flag
     * change made here.
     */
    public ColumnListCallback(int[] counters, MaterialsCallback callback, TaskRequest event, String key, boolean[] flags)
    {
        this.counters = counters;
        this.callback = callback;
        this.event = event;
        this.key = key;
        this.flags = flags;
    }

    @Override
    public void onError(HttpRequest request, int code, String message)
    {
        TaskRequest columnRequest = (TaskRequest) request;
        AppUtils.logWithCode("column lists return error: ", code);
        // The slot is read and then incremented. The first error reads 0 and the second reads 1,
        // and both resend. The third reads 2 and reports the failure instead.
        if (counters[0]++ >= 2)
        {
            AppUtils.notifyMaterialsError(message, code, callback);
            return;
        }
        TaskRequest event = this.event;
        // The stored event object itself is changed to type 1003, so this.event keeps that type
        // after the resend.
        event.requestType = 1003;
        String eventKey = AppUtils.buildEventKey("[InnerEvent]");
        DownloadHelper.eventSender.send(event);
        PreferenceStore preferences = DownloadHelper.preferences;
        long currentTimeMillis = System.currentTimeMillis();
        // The resend time is stored under the inner-event key, not under this.key.
        preferences.editor.putLong(eventKey, currentTimeMillis).apply();
        LogUtil.info("queryColumnListEvent value is : " + columnRequest);
    }

    @Override
    public void onSuccess(HttpRequest request, HttpResponse response)
    {
        TaskRequest columnRequest = (TaskRequest) request;
        MenuTree col = (MenuTree) response;
        LogUtil.info("column lists return");
        Objects.toString(col);
        if (col != null)
        {
            IxleZaColumnResp result = new IxleZaColumnResp();
            ArrayList<IxleZaColumn> columns = new ArrayList<>();
            // Only top-level columns and their direct children are copied. Deeper descendants are
            // dropped, and contentType is mapped to type.
            List<CutColumn> oldColumns = col.columns;
            if (oldColumns != null)
            {
                for (CutColumn oldColumn : oldColumns)
                {
                    IxleZaColumn fatherColumn = new IxleZaColumn();
                    fatherColumn.columnId = oldColumn.columnId;
                    fatherColumn.columnName = oldColumn.columnName;
                    fatherColumn.type = oldColumn.contentType;
                    ArrayList<IxleZaColumn> sonColumns = new ArrayList<>();
                    List<CutColumn> oldChildren = oldColumn.children;
                    // When a column has no child list, its children field is not assigned here.
                    if (oldChildren != null)
                    {
                        for (CutColumn oldChild : oldChildren)
                        {
                            IxleZaColumn sonColumn = new IxleZaColumn();
                            sonColumn.columnId = oldChild.columnId;
                            sonColumn.columnName = oldChild.columnName;
                            sonColumn.type = oldChild.contentType;
                            sonColumns.add(sonColumn);
                        }
                        fatherColumn.children = sonColumns;
                    }
                    columns.add(fatherColumn);
                }

            }
            result.columnList = columns;
            TaskRequest event = this.event;
            // The list is also empty when col.columns is null.
            if (columns.size() == 0)
            {
                // Works like the error count. The first two empty replies resend the event, and
                // the third delivers the empty result through onSuccess.
                if (counters[1]++ >= 2)
                {
                    callback.onSuccess(result);
                    return;
                }
                event.requestType = 1003;
                String eventKey = AppUtils.buildEventKey("[InnerEvent]");
                DownloadHelper.eventSender.send(event);
                PreferenceStore preferences = DownloadHelper.preferences;
                long currentTimeMillis = System.currentTimeMillis();
                preferences.editor.putLong(eventKey, currentTimeMillis).apply();
                int logLevel = LogUtil.level;
            }
            else
            {
                PreferenceStore preferences = DownloadHelper.preferences;
                String key = this.key;
                long lastSaved;
                try
                {
                    // A missing key reads as -1, which skips the age check, so the result is
                    // delivered without a resend.
                    lastSaved = preferences.sharedPreferences.getLong(key, -1L);
                }
                catch (Exception exception)
                {
                    LogUtil.error("get long value failed, key=" + key);
                    lastSaved = -1L;
                }
                // the event is sent again when the saved time is more than ten minutes old
                boolean expired = false;
                if (-1L != lastSaved)
                {
                    long currentTimeMillis = System.currentTimeMillis();
                    long savedTime = -1L;
                    try
                    {
                        // If this second read throws, savedTime stays -1. The difference is then
                        // larger than ten minutes, so the result counts as expired.
                        savedTime = preferences.sharedPreferences.getLong(key, -1L);
                    }
                    catch (Exception exception)
                    {
                        LogUtil.error("get long value failed, key=" + key);
                    }
                    expired = currentTimeMillis - savedTime > 600000L;
                }
                if (!expired)
                {
                    // A set flag means this reply follows a resend triggered by expiry. The reply
                    // goes to onResponse once and the flag is cleared.
                    if (flags[0])
                    {
                        callback.onResponse(result);
                        flags[0] = false;
                    }
                    else
                    {
                        callback.onSuccess(result);
                    }
                }
                else
                {
                    // On expiry the caller still gets the current result first. Then the event is
                    // resent, and flags[0] marks the next reply as the refresh.
                    callback.onSuccess(result);
                    event.requestType = 1003;
                    String eventKey = AppUtils.buildEventKey("[InnerEvent]");
                    DownloadHelper.eventSender.send(event);
                    flags[0] = true;
                    long currentTimeMillis = System.currentTimeMillis();
                    preferences.editor.putLong(eventKey, currentTimeMillis).apply();
                }
            }
            LogUtil.info("response return success");
            return;
        }
        LogUtil.error("response is null");
        // A null response gets no retries and reports error code 14 at once.
        AppUtils.notifyMaterialsError("father column result is null", 14, callback);
    }

}
