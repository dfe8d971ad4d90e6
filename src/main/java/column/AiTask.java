package column;

import gate.TaskGate;
import app.materials2.MaterialServer;
import app.net.event.ResultListener;

/** Sends column-list queries; submit answers 0 when sent, 9 when the gate is closed. */
public final class AiTask {
    public final ResultListener listener;

    public AiTask(ResultListener listener) {
        this.listener = listener;
    }

    public int submit(AiRequest request) {
        if (!TaskGate.canRun()) {
            return 9;
        }
        MaterialServer.post("/v1/videoeditor/query/columnList", new Body(request.id()), request, ColumnResponse.class, listener);
        return 0;
    }

    static final class Body {
        final String columnId;

        Body(String columnId) {
            this.columnId = columnId;
        }
    }
}
