package app.separation;

import java.io.IOException;

import app.bravevel.gateway.CacheHolder;
import app.net.event.ResultListener;
import downloadurl.QueryUrlClient;
import downloadurl.QueryUrlRequest;
import downloadurl.QueryUrlResponse;
import ixleza.MaterialsDownLoadUrlResp;
import task.RequestRunner;

/** The audio kit's material client: the runner of the latest column query. */
public final class MaterialsClient {
    public static RequestRunner taskRunner;
    /** Set by the pages that query the materials server. */
    public static boolean enabled;

    /**
     * Asks the materials server for the download address of the holder's material; the callback
     * gets a MaterialsDownLoadUrlResp, or the error, on the main thread.
     */
    public static void requestDownloadUrl(CacheHolder holder, MaterialsCallback callback) {
        QueryUrlRequest request = new QueryUrlRequest();
        request.contentId = holder.materialId;
        new QueryUrlClient(new ResultListener<QueryUrlRequest, QueryUrlResponse>() {
            @Override
            public void onSuccess(QueryUrlRequest event, QueryUrlResponse response) {
                MaterialsDownLoadUrlResp resp = new MaterialsDownLoadUrlResp();
                resp.downloadUrl = response.downloadUrl;
                callback.onSuccess(resp);
            }

            @Override
            public void onError(QueryUrlRequest event, int errorCode, String message) {
                callback.onError(new IOException(errorCode + ": " + message));
            }
        }).send(request);
    }

    private MaterialsClient() {
    }
}
