package task;

import app.column.MenuTree;
import app.materials2.MaterialServer;
import app.net.event.InnerEvent;
import app.net.event.InnerResponse;
import app.net.event.ResultListener;
import app.network.HttpRequest;
import app.network.HttpResponse;
import app.network.RequestCallback;
import gate.TaskGate;

/** Sends the audio kit's column-list queries; execute answers 0 when sent, 9 when the gate is closed. */
public final class RequestRunner {
    public final RequestCallback callback;

    public RequestRunner(RequestCallback callback) {
        this.callback = callback;
    }

    public int execute(TaskRequest request) {
        if (!TaskGate.canRun()) {
            return 9;
        }
        MaterialServer.post("/v1/videoeditor/query/columnList", new Body(request.keyword), request, MenuTree.class,
                new ResultListener<InnerEvent, InnerResponse>() {
                    @Override
                    public void onSuccess(InnerEvent event, InnerResponse response) {
                        callback.onSuccess((HttpRequest) event, (HttpResponse) response);
                    }

                    @Override
                    public void onError(InnerEvent event, int code, String message) {
                        callback.onError((HttpRequest) event, code, message);
                    }
                });
        return 0;
    }

    static final class Body {
        final String columnId;

        Body(String columnId) {
            this.columnId = columnId;
        }
    }
}
