/*
 * Builds a thumbnail request for a time range and queues it with the shared ThumbnailManager2
 * instance under this submitter's session id. Under the manager's lock, an existing record for the
 * id gets a new request whose worker starts at once. Otherwise manager.createRequest opens the
 * session. Each request is kept in tasks, and its id is returned to the caller.
 */
package app.edit;

import callback.ImageCallback;
import app.log.LogUtil;
import media.frames.ThumbnailExtractor;
import media.frames.ThumbnailManager2;
import media.frames.TrimConfig;

import java.util.ArrayList;
import java.util.HashMap;

public final class TaskSubmitter {

    public final String sessionId;

    public final ArrayList<ThumbnailManager2.ThumbnailRequest> tasks = new ArrayList<>();

    public TaskSubmitter(String sessionId) {
        this.sessionId = sessionId;
    }

    public String submitTask(int width, int height, int frames, final long startTime, long endTime, final ImageCallback callback) {
        ThumbnailManager2.ThumbnailRequest task;

        // The request always asks for bitmaps in the callback and starts uncancelled; frames goes
        // into spaceFrame.
        final TrimConfig request = new TrimConfig();
        request.startTime = startTime;
        request.endTime = endTime;
        request.spaceFrame = frames;
        request.callBitmapBack = true;
        request.width = width;
        request.height = height;
        request.cancelled = false;

        Object lock = ThumbnailManager2.lock;
        ThumbnailManager2 manager = ThumbnailManager2.InstanceHolder.INSTANCE;
        HashMap<String, Object> params = request.toParams();
        // Holding the lock makes the record lookup, counter increment and request registration a
        // single step for every submitter using the same lock.
        synchronized (ThumbnailManager2.lock) {
            ThumbnailManager2.ThumbnailRecord session;
            // reuse a running session for this id, otherwise open a new one
            if (manager.records.containsKey(sessionId) && (session = manager.records.get(sessionId)) != null) {
                // Only this reuse path passes params through convertFramesToTime; the worker
                // itself receives request, not params.
                ThumbnailExtractor.convertFramesToTime(params);
                task = new ThumbnailManager2.ThumbnailRequest();
                // Ids are the counter after increment, in decimal: a counter at 4 yields "5".
                task.id = "" + (manager.requestCounter += 1L);
                task.worker = manager.new ThumbnailThread();
                int level = LogUtil.level;
                session.requests.add(task);
                task.worker.start2(session, request, callback);
            } else {
                task = manager.createRequest(sessionId, params, request, callback);
            }
        }
        // Added after the lock is released, on both paths; tasks only grows.
        tasks.add(task);

        return task.id;
    }
}
