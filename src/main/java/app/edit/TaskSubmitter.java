package app.edit;

import callback.ImageCallback;
import app.log.LogUtil;
import media.frames.ThumbnailExtractor;
import frames.ThumbnailManager;
import frames.ThumbnailParams;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Sends thumbnail requests under one session id and keeps every request it has submitted.
 */
public final class TaskSubmitter {

    public final String sessionId;

    public final ArrayList<ThumbnailManager.ThumbnailRequest> tasks = new ArrayList<>();

    public TaskSubmitter(String sessionId) {
        this.sessionId = sessionId;
    }

    public String submitTask(int width, int height, int frames, final long startTime, long endTime, final ImageCallback callback) {
        ThumbnailManager.ThumbnailRequest task;

        final ThumbnailParams request = new ThumbnailParams();
        request.startTime = startTime;
        request.endTime = endTime;
        request.count = frames;
        request.enabled = true;
        request.width = width;
        request.height = height;
        // A new request always starts not cancelled.
        request.cancelled = false;

        Object lock = ThumbnailManager.LOCK;
        ThumbnailManager manager = ThumbnailManager.Holder.INSTANCE;
        HashMap<String, Object> params = request.toMap();
        // Lookup, counter increment and registration all run under the manager lock. This way two
        // callers cannot open two sessions for one id or get the same request id.
        synchronized (ThumbnailManager.LOCK) {
            ThumbnailManager.Session session;
            // reuse a running session for this id, otherwise open a new one
            if (manager.sessions.containsKey(sessionId) && (session = manager.sessions.get(sessionId)) != null) {
                ThumbnailExtractor.applyParams(params);
                task = new ThumbnailManager.ThumbnailRequest();
                task.id = "" + (manager.requestCounter += 1L);
                task.worker = new ThumbnailManager.ThumbnailWorker();
                int level = LogUtil.level;
                // Registered with the session before its worker starts.
                session.requests.add(task);
                task.worker.bind(session, request, callback);
                task.worker.start();
            } else {
                task = manager.openSession(sessionId, params, request, callback);
            }
        }
        // Recorded after leaving the lock, whichever branch created the task.
        tasks.add(task);

        return task.id;
    }
}
