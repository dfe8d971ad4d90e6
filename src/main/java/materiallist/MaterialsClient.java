package materiallist;

import gate.TaskGate;
import app.materials2.MaterialServer;
import app.net.event.ResultListener;

/** Sends materials page queries; submit answers 0 when sent, 9 when the gate is closed. */
public final class MaterialsClient {
    public final ResultListener listener;

    public MaterialsClient(ResultListener listener) {
        this.listener = listener;
    }

    public int submit(MaterialsRequest request) {
        if (!TaskGate.canRun()) {
            return 9;
        }
        MaterialServer.post("/v1/videoeditor/query/contentList",
                new Body(request.columnId, request.offset, request.count), request, MaterialsResponse.class, listener);
        return 0;
    }

    static final class Body {
        final String columnId;
        final int offset;
        final int count;

        Body(String columnId, int offset, int count) {
            this.columnId = columnId;
            this.offset = offset;
            this.count = count;
        }
    }
}
