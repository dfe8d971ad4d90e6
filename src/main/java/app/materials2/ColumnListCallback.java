/*
 * Receives the replies to one column-list query and decides whether to deliver each one, send the
 * same request again or give up. Errors and empty lists are each resent at most twice through this
 * listener's own client. A non-empty list is checked against the time stored in
 * MaterialsManager.updateTimeStore under the original request key. When that time is more than ten
 * minutes old, the list is delivered and then refreshed once, and the refreshed list arrives
 * through onResult instead of onSuccess.
 */
package app.materials2;

import analytics2.Settings2;
import column.AiRequest;
import column.AiTask;
import column.ColumnResponse;
import app.log.LogUtil;
import model.ColumnItem;
import model.ColumnListResult;
import app.net.event.InnerEvent;
import app.net.event.InnerResponse;
import app.net.event.ResultListener;
import app.prefs.PreferenceCache;

import java.util.ArrayList;
import java.util.Objects;

public final class ColumnListCallback implements ResultListener {
    /**
     * Two counters owned by this query: index 0 counts errors and index 1 counts empty replies.
     * Both are checked with a post-increment, so each one allows two resubmissions.
     */
    public final int[] retryCount;
    public final MaterialCallback callback;
    public final AiRequest request;
    public final String requestKey;
    /**
     * flags[0] is set when a refresh is sent after a stale list has been delivered, so the next
     * non-empty reply goes to onResult, which clears it.
     */
    public final boolean[] flags;
    /** This query's own sender; retries go through it, not through a newer query's. */
    public final AiTask client = new AiTask(this);

    public ColumnListCallback(int[] iArr, MaterialCallback materialCallback, AiRequest aiRequest, String str, boolean[] zArr) {
        this.retryCount = iArr;
        this.callback = materialCallback;
        this.request = aiRequest;
        this.requestKey = str;
        this.flags = zArr;
    }

    @Override
    public final void onError(InnerEvent innerEvent, int i, String str) {
        AiRequest aiRequest = (AiRequest) innerEvent;
        com.google.common.primitives.a_2.x("column lists return error: ", i);
        // With retryCount[0] at 0 and then 1, the request is sent again. The third error sees 2
        // and stops, passing the message and codes to a_2.s.
        if (retryCount[0]++ >= 2) {
            com.google.common.primitives.a_2.s(str, 2, callback, i);
            return;
        }
        // The same request object is reused with its type switched to 1003, and the send time is
        // stored under the key derived from that changed request.
        request.requestType = 1003;
        String newKey = com.google.gson.internal.d_2.b(request.toString());
        client.submit(request);
        MaterialsManager.updateTimeStore.putLong(System.currentTimeMillis(), newKey);
        LogUtil.logDebug("queryColumnListEvent value is : " + aiRequest);
    }

    @Override
    public final void onSuccess(InnerEvent innerEvent, InnerResponse innerResponse) {
        AiRequest aiRequest = (AiRequest) innerEvent;
        ColumnResponse columnResponse = (ColumnResponse) innerResponse;
        LogUtil.logDebug("column lists return");
        Objects.toString(aiRequest);
        Objects.toString(columnResponse);
        if (columnResponse != null) {
            Settings2.InstanceHolder.INSTANCE.enabled = columnResponse.cancelled;
            ColumnListResult columnListResult = new ColumnListResult();
            ArrayList<ColumnItem> arrayList = new ArrayList<>();
            if (columnResponse.columnList != null) {
                arrayList.addAll(columnResponse.columnList);
            }
            columnListResult.items = arrayList;
            // An empty list is resent twice, and after that the empty result is delivered through
            // onSuccess.
            if (arrayList.size() == 0) {
                if (retryCount[1]++ >= 2) {
                    callback.onSuccess(columnListResult);
                    return;
                }
                request.requestType = 1003;
                String newKey = com.google.gson.internal.d_2.b(request.toString());
                client.submit(request);
                MaterialsManager.updateTimeStore.putLong(System.currentTimeMillis(), newKey);
                Objects.toString(aiRequest);
            } else {
                long currentTimeMillis = System.currentTimeMillis();
                PreferenceCache updateTimeStore = MaterialsManager.updateTimeStore;
                long j = currentTimeMillis - updateTimeStore.getLong(requestKey);
                LogUtil.logDebug(requestKey + " time is:" + j);
                // 600000 ms is ten minutes. A list whose key was last stamped 11 minutes ago is
                // shown at once and a refresh is sent; a list stamped 5 minutes ago is only
                // delivered.
                if (j > 600000L) {
                    callback.onSuccess(columnListResult);
                    request.requestType = 1003;
                    String newKey = com.google.gson.internal.d_2.b(request.toString());
                    client.submit(request);
                    flags[0] = true;
                    updateTimeStore.putLong(System.currentTimeMillis(), newKey);
                } else if (flags[0]) {
                    callback.onResult(columnListResult);
                    flags[0] = false;
                } else {
                    callback.onSuccess(columnListResult);
                }
            }
            LogUtil.logDebug("response return success");
            return;
        }
        // A null response ends the query with code 14 and no retry.
        LogUtil.logInfo("response is null");
        com.google.common.primitives.a_2.s("father column result is null", 14, callback, 14);
    }
}
